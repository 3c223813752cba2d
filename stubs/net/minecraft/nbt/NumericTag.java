// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract int m_7047_();

    public byte m_7063_() { return (byte) m_7047_(); }

    /**
     * Gives plain digits, so a byte 5 gives 5, unlike the game's text form, which adds a type
     * suffix such as 5b.
     */
    @Override
    public String m_7916_() { return String.valueOf(m_7047_()); }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.m_7060_() == m_7060_() && n.m_7047_() == m_7047_();
    }

    @Override
    public int hashCode() { return m_7047_() * 31 + m_7060_(); }

    @Override
    public String toString() { return m_7916_(); }
}
