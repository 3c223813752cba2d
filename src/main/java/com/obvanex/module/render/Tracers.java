package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.EntitySweep;
import com.obvanex.util.FriendManager;
import com.obvanex.util.RenderUtils;
import com.obvanex.util.TargetFilter;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Tracers — a thin line from view-center to the matching entities.
 */
public class Tracers extends com.obvanex.core.Module {

    private static final int MAX_LINES = 200;

    private final Minecraft mc = Minecraft.m_91087_();
    private final SliderSetting range =
            addSetting(new SliderSetting("Range", 48, 16, 96, 8));
    private final ModeSetting targets = addSetting(TargetFilter.targets("All"));

    public Tracers() {
        super("Tracers", "Lines to nearby entities", Category.LEGIT, -1);
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        final double rSq = range.getValue() * range.getValue();
        final PoseStack pose = event.getPoseStack();
        final Camera cam = event.getCamera();
        final Vec3 camPos = cam.m_90583_();
        final Vector3f look = cam.m_90596_();

        // start line just in front of the camera
        float sx = (float) (camPos.f_82479_ + look.m_122239_() * 0.5);
        float sy = (float) (camPos.f_82480_ + look.m_122260_() * 0.5 - 0.3); // drop below crosshair
        float sz = (float) (camPos.f_82481_ + look.m_122269_() * 0.5);

        pose.m_85836_();
        try {
            pose.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            Matrix4f mat = pose.m_85850_().m_85861_();

            RenderUtils.beginLines();
            try {
                int count = 0;
                for (Entity e : EntitySweep.candidates()) {
                    if (!(e instanceof LivingEntity le)) continue;
                    if (e.m_20280_(mc.f_91074_) > rSq) continue;
                    if (!TargetFilter.matches(e, targets, false)) continue;
                    float cr, cg, cb;
                    if (FriendManager.isFriend(e)) { cr = 0.2f; cg = 0.9f; cb = 1.0f; }
                    else if (e instanceof Monster) { cr = 1.0f; cg = 0.25f; cb = 0.25f; }
                    else if (e instanceof Player) { cr = 1.0f; cg = 0.55f; cb = 0.1f; }
                    else { cr = 0.35f; cg = 1.0f; cb = 0.35f; }
                    // aim at the entity's center-mass
                    RenderUtils.segment(mat, sx, sy, sz,
                            (float) e.m_20185_(), (float) (e.m_20186_() + le.m_20206_() * 0.5), (float) e.m_20189_(),
                            cr, cg, cb, 0.85f);
                    if (++count >= MAX_LINES) break;
                }
            } finally {
                RenderUtils.endLines();
            }
        } finally {
            pose.m_85849_();
        }
    }
}
