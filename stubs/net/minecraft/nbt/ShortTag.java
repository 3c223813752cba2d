// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short value;

    private ShortTag(short value) { this.value = value; }

    public static ShortTag m_129258_(short value) { return new ShortTag(value); }

    @Override
    public byte m_7060_() { return 2; }

    @Override
    public int m_7047_() { return value; }
}
