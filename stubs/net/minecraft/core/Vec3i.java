// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class Vec3i implements Comparable<Vec3i> {
    private int f_123285_;
    private int f_123286_;
    private int f_123289_;

    public Vec3i(int x, int y, int z) {
        this.f_123285_ = x;
        this.f_123286_ = y;
        this.f_123289_ = z;
    }

    public Vec3i(double x, double y, double z) {
        this(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public int m_123341_() { return f_123285_; }

    public int m_123342_() { return f_123286_; }

    public int m_123343_() { return f_123289_; }

    protected Vec3i m_142451_(int x) { f_123285_ = x; return this; }

    protected Vec3i m_142448_(int y) { f_123286_ = y; return this; }

    protected Vec3i m_142443_(int z) { f_123289_ = z; return this; }

    public Vec3i m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public Vec3i m_7494_() { return m_5484_(Direction.UP, 1); }

    public Vec3i m_7495_() { return m_5484_(Direction.DOWN, 1); }

    public Vec3i m_121945_(Direction d) { return m_5484_(d, 1); }

    public Vec3i m_5484_(Direction d, int n) {
        return n == 0 ? this : new Vec3i(m_123341_() + d.m_122429_() * n, m_123342_() + d.m_122430_() * n, m_123343_() + d.m_122431_() * n);
    }

    public double m_123331_(Vec3i o) {
        double dx = m_123341_() - o.m_123341_(), dy = m_123342_() - o.m_123342_(), dz = m_123343_() - o.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_203193_(Position p) {
        return m_203198_(p.m_7096_(), p.m_7098_(), p.m_7094_());
    }

    public double m_203198_(double x, double y, double z) {
        double dx = m_123341_() + 0.5 - x, dy = m_123342_() + 0.5 - y, dz = m_123343_() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i v)) return false;
        return m_123341_() == v.m_123341_() && m_123342_() == v.m_123342_() && m_123343_() == v.m_123343_();
    }

    @Override
    public int hashCode() {
        return (m_123342_() + m_123343_() * 31) * 31 + m_123341_();
    }

    @Override
    public int compareTo(Vec3i o) {
        if (m_123342_() != o.m_123342_()) return m_123342_() - o.m_123342_();
        if (m_123343_() != o.m_123343_()) return m_123343_() - o.m_123343_();
        return m_123341_() - o.m_123341_();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + m_123341_() + ", y=" + m_123342_() + ", z=" + m_123343_() + "}";
    }
}
