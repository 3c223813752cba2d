package com.obvanex.util;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.AABB;

/**
 * Coloured lines drawn through walls with the game's own line drawing:
 * {@link #beginLines()}, any number of boxes and segments, {@link #endLines()}.
 * Coordinates are in the space of the matrix handed in (the modules pass a
 * camera-relative pose).
 */
public final class RenderUtils {

    private static BufferBuilder buffer;

    private RenderUtils() {}

    /** Starts a batch of lines, depth test off so they show through walls. */
    public static void beginLines() {
        // A batch left open by a failed frame is drawn before a new one starts.
        if (buffer != null) endLines();
        RenderSystem.m_69465_(); // disableDepthTest
        RenderSystem.m_69478_(); // enableBlend
        RenderSystem.m_69453_(); // defaultBlendFunc
        RenderSystem.m_157427_(GameRenderer::m_172811_); // position-colour shader
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);
        buffer = builder;
    }

    /** The box's 12 edges. */
    public static void box(Matrix4f m, AABB box, float r, float g, float b, float a) {
        float x1 = (float) box.f_82288_, y1 = (float) box.f_82289_, z1 = (float) box.f_82290_;
        float x2 = (float) box.f_82291_, y2 = (float) box.f_82292_, z2 = (float) box.f_82293_;
        // bottom
        segment(m, x1, y1, z1, x2, y1, z1, r, g, b, a);
        segment(m, x2, y1, z1, x2, y1, z2, r, g, b, a);
        segment(m, x2, y1, z2, x1, y1, z2, r, g, b, a);
        segment(m, x1, y1, z2, x1, y1, z1, r, g, b, a);
        // top
        segment(m, x1, y2, z1, x2, y2, z1, r, g, b, a);
        segment(m, x2, y2, z1, x2, y2, z2, r, g, b, a);
        segment(m, x2, y2, z2, x1, y2, z2, r, g, b, a);
        segment(m, x1, y2, z2, x1, y2, z1, r, g, b, a);
        // uprights
        segment(m, x1, y1, z1, x1, y2, z1, r, g, b, a);
        segment(m, x2, y1, z1, x2, y2, z1, r, g, b, a);
        segment(m, x2, y1, z2, x2, y2, z2, r, g, b, a);
        segment(m, x1, y1, z2, x1, y2, z2, r, g, b, a);
    }

    /** One line from (x1, y1, z1) to (x2, y2, z2); ignored outside a batch. */
    public static void segment(Matrix4f m, float x1, float y1, float z1, float x2, float y2, float z2,
                               float r, float g, float b, float a) {
        if (buffer == null) return;
        buffer.m_85982_(m, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_85982_(m, x2, y2, z2).m_85950_(r, g, b, a).m_5752_();
    }

    /** Draws the batch and restores the depth test and blending. */
    public static void endLines() {
        boolean open = buffer != null;
        buffer = null;
        try {
            if (open) Tesselator.m_85913_().m_85914_();
        } finally {
            RenderSystem.m_69461_(); // disableBlend
            RenderSystem.m_69482_(); // enableDepthTest
        }
    }
}
