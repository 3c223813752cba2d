// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.math;

/**
 * Equality is identity here, since equals and hashCode are not overridden, unlike the game's
 * Matrix4f, whose equals compares all sixteen entries.
 */
public final class Matrix4f {
    private final float[] m = new float[16];

    public Matrix4f() {}

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        float x = q.m_80140_(), y = q.m_80150_(), z = q.m_80153_(), w = q.m_80156_();
        set(0, 0, 1 - 2 * (y * y + z * z)); set(0, 1, 2 * (x * y - z * w));     set(0, 2, 2 * (x * z + y * w));
        set(1, 0, 2 * (x * y + z * w));     set(1, 1, 1 - 2 * (x * x + z * z)); set(1, 2, 2 * (y * z - x * w));
        set(2, 0, 2 * (x * z - y * w));     set(2, 1, 2 * (y * z + x * w));     set(2, 2, 1 - 2 * (x * x + y * y));
        set(3, 3, 1);
    }

    float get(int row, int col) { return m[row * 4 + col]; }

    private void set(int row, int col, float v) { m[row * 4 + col] = v; }

    public void m_27624_() {
        java.util.Arrays.fill(m, 0);
        set(0, 0, 1); set(1, 1, 1); set(2, 2, 1); set(3, 3, 1);
    }

    public void m_27644_(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                float s = 0;
                for (int k = 0; k < 4; k++) s += get(i, k) * other.get(k, j);
                r[i * 4 + j] = s;
            }
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void m_27646_(Quaternion q) {
        m_27644_(new Matrix4f(q));
    }

    public void m_162199_(float x, float y, float z) {
        for (int i = 0; i < 4; i++) set(i, 3, get(i, 0) * x + get(i, 1) * y + get(i, 2) * z + get(i, 3));
    }

    public Matrix4f m_27658_() {
        return new Matrix4f(this);
    }

    public static Matrix4f m_27632_(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.set(0, 0, x); r.set(1, 1, y); r.set(2, 2, z); r.set(3, 3, 1);
        return r;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Matrix4f:\n");
        for (int i = 0; i < 4; i++) sb.append(get(i, 0)).append(' ').append(get(i, 1)).append(' ').append(get(i, 2)).append(' ').append(get(i, 3)).append('\n');
        return sb.toString();
    }
}
