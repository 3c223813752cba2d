/*
 * Predicts the flight of the held projectile once per tick and draws it every frame. onTick
 * empties path and impact, takes a speed and gravity from Projectiles.launchParams for the main
 * hand or else the offhand, and steps a simulated shot from the eye position, raycasting each step
 * against blocks until one hits or MAX_STEPS runs out. onRender3D only reads those two fields: it
 * draws a segment between each pair of consecutive points and a marker when impact was set.
 */
package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.util.Projectiles;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Draws a parabolic prediction of held projectiles, raycasted against blocks,
 * with a marker at the impact point.
 */
public class Trajectories extends com.obvanex.core.Module {

    private static final int MAX_STEPS = 60;
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * A shot that hits nothing gives the start point plus 60 step endpoints, 61 entries, hence the
     * MAX_STEPS + 1 capacity.
     */
    private final List<Vec3> path = new ArrayList<>(MAX_STEPS + 1);
    private Vec3 impact = null;

    public Trajectories() {
        super("Trajectories", "Shows the flight path of the held projectile", Category.QOL, -1);
    }

    @Override
    public void onDisable() {
        path.clear();
        impact = null;
    }

    @Override
    public void onTick() {
        // Cleared before any early return, so switching to a non-projectile item or losing the
        // player or level leaves nothing to draw.
        path.clear();
        impact = null;
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91073_ == null) return;
        ItemStack held = p.m_21205_();
        double[] params = Projectiles.launchParams(p, held);
        if (params == null) {
            // Try the offhand if the main hand isn't a projectile.
            params = Projectiles.launchParams(p, p.m_21206_());
            if (params == null) return;
        }
        // launchParams returns null for items it does not handle; otherwise index 0 is the launch
        // speed and index 1 the per-step gravity.
        double speed = params[0];
        double gravity = params[1];

        // Start at the player's eye position
        Vec3 pos = p.m_20299_(1.0f);
        // Launch direction from the view yaw/pitch
        float yaw = p.m_5675_(1.0f) * ((float) Math.PI / 180F);
        float pitch = p.m_5686_(1.0f) * ((float) Math.PI / 180F);
        Vec3 vel = new Vec3(-Mth.m_14031_(yaw) * Mth.m_14089_(pitch),
                -Mth.m_14031_(pitch),
                Mth.m_14089_(yaw) * Mth.m_14089_(pitch)).m_82490_(speed);
        path.add(pos);

        for (int i = 0; i < MAX_STEPS; i++) {
            Vec3 next = pos.m_82549_(vel);
            HitResult hr = mc.f_91073_.m_45547_(new ClipContext(
                    pos, next, ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE, p));
            boolean hit = hr.m_6662_() != HitResult.Type.MISS;
            // On a hit the segment is cut at the hit location, so the line ends on the surface and
            // impact equals the last path point.
            Vec3 end = hit ? hr.m_82450_() : next;
            path.add(end);
            if (hit) { impact = end; return; }
            pos = next;
            // The velocity changes only after the segment is recorded: it is scaled by 0.99 and
            // gravity is taken off its y component, which bends later steps into the arc.
            vel = vel.m_82490_(0.99).m_82492_(0, gravity, 0);
        }
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (path.size() < 2) return;
        Vec3 camPos = event.getCamera().m_90583_();
        PoseStack mat = event.getPoseStack();
        mat.m_85836_();
        try {
            // Shifting by minus the camera position lets the world coordinates in path go to
            // RenderUtils unchanged.
            mat.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            Matrix4f m = mat.m_85850_().m_85861_();
            RenderUtils.beginLines();
            try {
                for (int i = 0; i < path.size() - 1; i++) {
                    Vec3 a = path.get(i);
                    Vec3 b = path.get(i + 1);
                    RenderUtils.segment(m, (float) a.f_82479_, (float) a.f_82480_, (float) a.f_82481_,
                            (float) b.f_82479_, (float) b.f_82480_, (float) b.f_82481_,
                            0.30f, 0.90f, 1.00f, 0.80f);
                }
                if (impact != null) {
                    AABB box = new AABB(impact, impact).m_82400_(0.25);
                    RenderUtils.box(m, box, 1.00f, 0.30f, 0.30f, 0.90f);
                }
            } finally {
                // Both finally blocks keep beginLines/endLines and the pose push/pop paired even
                // if drawing throws.
                RenderUtils.endLines();
            }
        } finally {
            mat.m_85849_();
        }
    }
}
