// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;
import java.util.ArrayList;
import java.util.List;

public abstract class GuiComponent {
    public record Fill(float x1, float y1, float x2, float y2, int color) {}

    /** Set-up (tests, example). */
    public static final List<Fill> fills = new ArrayList<>();

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        Matrix4f m = poseStack.m_85850_().m_85861_();
        Vector4f a = new Vector4f(x1, y1, 0, 1);
        Vector4f b = new Vector4f(x2, y2, 0, 1);
        a.m_123607_(m);
        b.m_123607_(m);
        // Records the transformed rectangle instead of drawing it.
        fills.add(new Fill(Math.min(a.m_123601_(), b.m_123601_()), Math.min(a.m_123615_(), b.m_123615_()),
                Math.max(a.m_123601_(), b.m_123601_()), Math.max(a.m_123615_(), b.m_123615_()), color));
    }

}
