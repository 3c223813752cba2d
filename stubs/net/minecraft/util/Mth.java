// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.util;

public class Mth {

    public static float m_14031_(float rad) { return (float) Math.sin(rad); }

    public static float m_14089_(float rad) { return (float) Math.cos(rad); }

    public static float m_14116_(float f) { return (float) Math.sqrt(f); }

    public static int m_14107_(double d) { return (int) Math.floor(d); }

    public static int m_14143_(float f) { return (int) Math.floor(f); }

    public static int m_14165_(double d) { return (int) Math.ceil(d); }

    public static float m_14154_(float f) { return Math.abs(f); }

    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** wrapDegrees(float): into [-180, 180) */
    public static float m_14177_(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** wrapDegrees(double): into [-180, 180) */
    public static double m_14175_(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    /** degreesDifference: wrapped b - a */
    public static float m_14118_(float a, float b) { return m_14177_(b - a); }

    /** lerp(delta, start, end) */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** atan2(y, x) */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** frac */
    public static double m_14185_(double d) { return d - Math.floor(d); }
}
