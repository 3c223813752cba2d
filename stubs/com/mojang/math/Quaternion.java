// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.math;

/**
 * Equality is identity here, unlike the game's Quaternion, whose equals and hashCode use i, j, k
 * and r.
 */
public final class Quaternion {

    private float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) {
        this.i = i; this.j = j; this.k = k; this.r = r;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle = (float) Math.toRadians(angle);
        float s = (float) Math.sin(angle / 2);
        this.i = axis.m_122239_() * s;
        this.j = axis.m_122260_() * s;
        this.k = axis.m_122269_() * s;
        this.r = (float) Math.cos(angle / 2);
    }

    public Quaternion(Quaternion other) {
        this(other.i, other.j, other.k, other.r);
    }

    public float m_80140_() { return i; }
    public float m_80150_() { return j; }
    public float m_80153_() { return k; }
    public float m_80156_() { return r; }

    public void m_80148_(Quaternion o) {
        float ni = r * o.i + i * o.r + j * o.k - k * o.j;
        float nj = r * o.j - i * o.k + j * o.r + k * o.i;
        float nk = r * o.k + i * o.j - j * o.i + k * o.r;
        float nr = r * o.r - i * o.i - j * o.j - k * o.k;
        i = ni; j = nj; k = nk; r = nr;
    }

    public void m_80143_(float i, float j, float k, float r) {
        this.i = i; this.j = j; this.k = k; this.r = r;
    }

    @Override
    public String toString() { return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
