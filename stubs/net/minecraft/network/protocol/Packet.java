// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.protocol;

/** A packet for a listener of type T (the game bounds T by PacketListener). */
public interface Packet<T> {
}
