// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.nbt;

public interface Tag {
    /** getId: 1 byte, 2 short, 3 int, 8 string, 9 list, 10 compound */
    byte m_7060_();

    /** copy */
    Tag m_6426_();

    /** getAsString */
    String m_7916_();
}
