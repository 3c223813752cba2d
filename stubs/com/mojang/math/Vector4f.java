// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.math;

/**
 * Equality is identity here, unlike the game's Vector4f, whose equals compares all four
 * components.
 */
public class Vector4f {
    private float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) {
        this.x = x; this.y = y; this.z = z; this.w = w;
    }

    public float m_123601_() { return x; }
    public float m_123615_() { return y; }
    public float m_123616_() { return z; }

    public void m_123607_(Matrix4f mat) {
        float nx = mat.get(0, 0) * x + mat.get(0, 1) * y + mat.get(0, 2) * z + mat.get(0, 3) * w;
        float ny = mat.get(1, 0) * x + mat.get(1, 1) * y + mat.get(1, 2) * z + mat.get(1, 3) * w;
        float nz = mat.get(2, 0) * x + mat.get(2, 1) * y + mat.get(2, 2) * z + mat.get(2, 3) * w;
        float nw = mat.get(3, 0) * x + mat.get(3, 1) * y + mat.get(3, 2) * z + mat.get(3, 3) * w;
        x = nx; y = ny; z = nz; w = nw;
    }

    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + ", " + w + "]"; }
}
