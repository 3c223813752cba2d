// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.platform;

public final class Window {
    private final long handle;
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    /** Set-up (tests, example). */
    public Window(long handle, int width, int height, int guiScale) {
        this.handle = handle;
        this.guiScaledWidth = (int) Math.ceil(width / (double) guiScale);
        this.guiScaledHeight = (int) Math.ceil(height / (double) guiScale);
    }

    public long m_85439_() { return handle; }

    public int m_85445_() { return guiScaledWidth; }

    public int m_85446_() { return guiScaledHeight; }
}
