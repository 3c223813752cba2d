// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(VertexFormat.Mode mode, float x, float y, float z, float r, float g, float b, float a) {}

    /** Set-up (tests, example). */
    public final List<Vertex> vertices = new ArrayList<>();

    private boolean building;
    private VertexFormat.Mode mode;
    private double x, y, z;
    private int r = 255, g = 255, b = 255, a = 255;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.mode = mode;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        return this;
    }

    @Override
    public void m_5752_() {
        if (!building) throw new IllegalStateException("Not building!");
        // Appends to the public list instead of writing a byte buffer as the game's builder does.
        // An unset position repeats the previous one, and colour falls back to white.
        vertices.add(new Vertex(mode, (float) x, (float) y, (float) z, r / 255f, g / 255f, b / 255f, a / 255f));
        r = g = b = a = 255;
    }

    void finish() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }
}
