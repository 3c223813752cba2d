// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

/**
 * Holds only a name, while the game's format lists vertex elements.
 */
public class VertexFormat {
    private final String name;

    /** Set-up (tests, example). */
    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "format: " + name; }

    public enum Mode {
        LINES, LINE_STRIP, DEBUG_LINES, DEBUG_LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS
    }
}
