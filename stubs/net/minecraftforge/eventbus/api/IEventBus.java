// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the public @SubscribeEvent methods of an object (or the static ones of a Class). */
    void register(Object target);

    void unregister(Object target);

    /** Posts to every handler whose parameter type accepts the event; true when it ended cancelled. */
    boolean post(Event event);
}
