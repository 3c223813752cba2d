// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;

public class Font {
    public record Drawn(String text, float x, float y, int color) {}

    public final int f_92710_ = 9;

    /** Set-up (tests, example). */
    public final List<Drawn> drawn = new ArrayList<>();

    /** Set-up (tests, example). */
    public Font() {}

    /**
     * Counts every character as 6 pixels wide, unlike the game's font, which measures each glyph,
     * so narrow letters such as i come out smaller.
     */
    public int m_92895_(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else w += 6;
        }
        return w;
    }

    public String m_92834_(String text, int maxWidth) {
        for (int end = text.length(); end > 0; end--) {
            if (m_92895_(text.substring(0, end)) <= maxWidth) return text.substring(0, end);
        }
        return "";
    }

    public int m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        return record(text, x, y, color, poseStack.m_85850_().m_85861_()) + 1;
    }

    public int m_92811_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
                        MultiBufferSource buffers, boolean seeThrough, int backgroundColor, int packedLight) {
        return record(text, x, y, color, matrix) + (dropShadow ? 1 : 0);
    }

    private int record(String text, float x, float y, int color, Matrix4f matrix) {
        Vector4f at = new Vector4f(x, y, 0, 1);
        at.m_123607_(matrix);
        drawn.add(new Drawn(text, at.m_123601_(), at.m_123615_(), color));
        return (int) x + m_92895_(text);
    }
}
