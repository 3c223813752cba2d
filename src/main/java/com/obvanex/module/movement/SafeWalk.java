package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.util.KeyDriver;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * SafeWalk — holds the sneak key while walking on the ground so the player
 * does not walk off block edges.
 *
 * It sneaks whenever the player is on the ground, not flying, not in water,
 * no screen is open, and the next horizontal step along the current motion
 * would carry them over empty space.
 */
public class SafeWalk extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    // Minimum distance probed ahead of the player's bounding box.
    private static final double MIN_LOOK_AHEAD = 0.3;

    public SafeWalk() { super("SafeWalk", "Auto-sneaks at block edges so you don't fall", Category.LEGIT, -1); }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        boolean active = mc.f_91080_ == null
                && mc.f_91074_.m_20096_()
                && !mc.f_91074_.m_150110_().f_35935_    // not flying
                && !mc.f_91074_.m_20069_()              // not in water
                && edgeAhead();
        if (active) KeyDriver.claim(mc.f_91066_.f_92090_, true, 20);
    }

    /**
     * Probes the ground slab just past the player's box along each axis of the
     * horizontal motion and returns true if there is nothing to stand on there.
     * Returns false when the player is not moving horizontally.
     */
    private boolean edgeAhead() {
        Vec3 v = mc.f_91074_.m_20184_();
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        if (h < 1.0E-4) return false;
        double look = Math.max(MIN_LOOK_AHEAD, h * 2.0);
        AABB bb = mc.f_91074_.m_20191_();
        double groundTop = bb.f_82289_ - 0.05;
        double groundBot = groundTop - 0.5;
        if (Math.abs(v.f_82479_) > 1.0E-4) {
            double dx = (v.f_82479_ / h) * look;
            double planeX = dx > 0 ? bb.f_82291_ : bb.f_82288_;
            AABB probe = new AABB(Math.min(planeX, planeX + dx), groundBot, bb.f_82290_,
                    Math.max(planeX, planeX + dx), groundTop, bb.f_82293_);
            if (isEmpty(probe)) return true;
        }
        if (Math.abs(v.f_82481_) > 1.0E-4) {
            double dz = (v.f_82481_ / h) * look;
            double planeZ = dz > 0 ? bb.f_82293_ : bb.f_82290_;
            AABB probe = new AABB(bb.f_82288_, groundBot, Math.min(planeZ, planeZ + dz),
                    bb.f_82291_, groundTop, Math.max(planeZ, planeZ + dz));
            if (isEmpty(probe)) return true;
        }
        return false;
    }

    private boolean isEmpty(AABB probe) {
        return !mc.f_91073_.m_186434_(mc.f_91074_, probe).iterator().hasNext();
    }
}
