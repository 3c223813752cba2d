package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.util.ChatNotify;
import com.obvanex.util.EntitySweep;
import com.obvanex.util.FriendManager;
import com.obvanex.util.RenderCompat;
import com.obvanex.util.RenderUtils;
import com.obvanex.util.TargetFilter;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Outlines entities through walls using vanilla glowing outlines.
 *
 * <p>When vanilla entity outlines are unavailable (e.g. under an active Oculus/Iris shader
 * pack), world-space boxes are drawn instead if the fallback setting is enabled.
 */
public class GlowESP extends Module {

    private static final double MAX_DIST = 64.0;

    private final ModeSetting targets = addSetting(TargetFilter.targets("All"));
    private final BooleanSetting fallback = addSetting(new BooleanSetting("BoxFallback", true));

    private boolean noticeShown = false;

    public GlowESP() {
        super("GlowESP", "Vanilla glowing outlines through walls (box fallback under shaders)", Category.LEGIT, GLFW.GLFW_KEY_Y);
    }

    public boolean isTarget(Entity e) {
        if (!isEnabled()) return false;
        return TargetFilter.matches(e, targets, false);
    }

    /** True when vanilla entity outlines are unavailable. */
    private boolean outlinesBroken() {
        return !RenderCompat.entityOutlinesAvailable();
    }

    @Override
    public void onEnable() {
        noticeShown = false;
    }

    @Override
    public void onDisable() {
        noticeShown = false;
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (!outlinesBroken()) return;
        if (!noticeShown) {
            noticeShown = true;
            if (fallback.getValue()) {
                ChatNotify.send("§eGlowESP: Vanilla-Outlines sind deaktiviert (Oculus/Iris-Shader aktiv). "
                    + "Es wird auf Box-Outlines ausgewichen.");
            } else {
                ChatNotify.send("§cGlowESP: Vanilla-Outlines funktionieren unter aktivem Shaderpack nicht. "
                    + "Aktiviere §fBoxFallback§c in den Settings oder nutze Hitboxes/Tracers.");
            }
        }
        if (!fallback.getValue()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer me = mc.f_91074_;
        if (me == null || mc.f_91073_ == null) return;

        PoseStack pose = event.getPoseStack();
        Vec3 camPos = event.getCamera().m_90583_();

        pose.m_85836_();
        try {
            pose.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            Matrix4f mat = pose.m_85850_().m_85861_();

            RenderUtils.beginLines();
            try {
                int drawn = 0;
                for (Entity e : EntitySweep.candidates()) {
                    if (!isTarget(e) || e.m_20280_(me) > MAX_DIST * MAX_DIST) continue;
                    float[] c = colorFor(e);
                    AABB box = e.m_20191_().m_82400_(0.05);
                    RenderUtils.box(mat, box, c[0], c[1], c[2], 0.9f);
                    if (++drawn >= 200) break;
                }
            } finally {
                RenderUtils.endLines();
            }
        } finally {
            pose.m_85849_();
        }
    }

    private float[] colorFor(Entity e) {
        if (FriendManager.isFriend(e)) return new float[] {0.2f, 0.9f, 1.0f};
        if (e instanceof Player) return new float[] {1.0f, 0.3f, 0.3f};
        if (e instanceof Monster) return new float[] {1.0f, 0.6f, 0.0f};
        return new float[] {0.3f, 1.0f, 0.3f};
    }
}
