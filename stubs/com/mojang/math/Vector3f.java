// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.math;

/**
 * Equality is identity here, unlike the game's Vector3f, whose equals compares x, y and z.
 */
public final class Vector3f {
    public static Vector3f f_122223_ = new Vector3f(1, 0, 0);
    public static Vector3f f_122225_ = new Vector3f(0, 1, 0);

    private float x, y, z;

    public Vector3f() {}

    public Vector3f(float x, float y, float z) {
        this.x = x; this.y = y; this.z = z;
    }

    public float m_122239_() { return x; }
    public float m_122260_() { return y; }
    public float m_122269_() { return z; }

    public void m_122245_(float x, float y, float z) {
        this.x = x; this.y = y; this.z = z;
    }

    public void m_122251_(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.m_80148_(new Quaternion(x, y, z, 0));
        r.m_80148_(new Quaternion(-q.m_80140_(), -q.m_80150_(), -q.m_80153_(), q.m_80156_()));
        m_122245_(r.m_80140_(), r.m_80150_(), r.m_80153_());
    }

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
