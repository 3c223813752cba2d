// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    /**
     * Makes a new tag on every call, unlike the game, which returns a cached instance for each
     * byte value.
     */
    public static ByteTag m_128266_(byte value) { return new ByteTag(value); }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public int m_7047_() { return value; }
}
