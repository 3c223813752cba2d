// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static Tesselator instance = new Tesselator();

    private final BufferBuilder builder = new BufferBuilder();

    /** Set-up (tests, example). */
    public int draws;

    public static Tesselator m_85913_() {
        return instance;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    /**
     * Only ends the batch and counts it, whereas the game uploads and draws it.
     */
    public void m_85914_() {
        builder.finish();
        draws++;
    }

    /** Set-up (tests, example). */
    public static void reset() {
        instance = new Tesselator();
    }
}
