// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.util;

/**
 * Sine and cosine use exact Math calls, while the game reads a precomputed table and gives
 * slightly different values.
 */
public class Mth {

    public static float m_14031_(float rad) { return (float) Math.sin(rad); }

    public static float m_14089_(float rad) { return (float) Math.cos(rad); }

    public static int m_14107_(double d) { return (int) Math.floor(d); }

    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float m_14177_(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static double m_14185_(double d) { return d - Math.floor(d); }
}
