package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.module.combat.Killaura;
import com.obvanex.util.InputUtils;
import com.obvanex.util.KeyDriver;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * TargetStrafe: when there's a combat target, drive the player's movement
 * keys via {@link KeyDriver#claim} so the player orbits it.
 *
 * <p>On each tick:
 * <ol>
 *   <li>Read the current {@link Killaura} target (null = no-op).</li>
 *   <li>Compute the direction tangent to the player→target vector and, relative
 *       to where the player is facing, pick the movement keys that move along
 *       it. Outside or inside the radius band, forward or back is used to
 *       close in or back off.</li>
 *   <li>Nothing is claimed while the user physically holds any of the four
 *       movement keys.</li>
 * </ol>
 */
public class TargetStrafe extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    /** Approx orbit radius in blocks. */
    private final SliderSetting radius = addSetting(new SliderSetting("Radius", 3.5, 2.0, 6.0, 0.25));

    /** Reverse the orbit direction (CW vs CCW). */
    private final BooleanSetting reverse = addSetting(new BooleanSetting("Reverse", false));

    public TargetStrafe() {
        super("TargetStrafe", "Orbits the Killaura target (simulated strafe)", Category.LEGIT, -1);
    }

    @Override
    public void onTick() {
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91080_ != null) return;

        // Get current Killaura target. Without a target there's nothing to
        // strafe around.
        ModuleManager mm = ModuleManager.INSTANCE;
        Killaura ka = mm == null ? null : mm.getModule(Killaura.class);
        LivingEntity target = ka == null ? null : ka.getCurrentTarget();
        if (ka == null || !ka.isEnabled() || target == null) return;

        Options opts = mc.f_91066_;

        // Bearing to target (radial direction).
        double dx = target.m_20185_() - p.m_20185_();
        double dz = target.m_20189_() - p.m_20189_();
        double radialYaw = Math.toDegrees(Math.atan2(-dx, dz));
        // Strafe direction = perpendicular to radial.
        double strafeYaw = radialYaw + (reverse.getValue() ? -90.0 : 90.0);
        // Strafe direction relative to the player's yaw, wrapped to [-180, 180]
        // before comparing to the ±45° thresholds.
        float strafeYawWrapped = Mth.m_14177_((float) (strafeYaw - p.m_146908_()));

        // Distance-based hold: outside (radius+0.75) close in, inside
        // (radius-0.75) pull out (W or S by whether the target is ahead),
        // otherwise hold whichever of W/S moves along the strafe direction.
        double dist = Math.sqrt(dx * dx + dz * dz);
        boolean ahead = Math.abs(Mth.m_14177_((float) (radialYaw - p.m_146908_()))) <= 90;
        boolean wantW = false, wantS = false, wantA = false, wantD = false;
        if (dist > radius.getValue() + 0.75) {
            wantW = ahead;
            wantS = !ahead;
        } else if (dist < radius.getValue() - 0.75) {
            wantS = ahead;
            wantW = !ahead;
        } else {
            wantW = (strafeYawWrapped >= -45 && strafeYawWrapped <= 45);
            wantS = (strafeYawWrapped >= 135 || strafeYawWrapped <= -135);
        }
        // A/D always follow the strafe direction.
        wantD = (strafeYawWrapped > 45 && strafeYawWrapped < 135);
        wantA = (strafeYawWrapped < -45 && strafeYawWrapped > -135);

        // Don't override the user pressing any of the four keys.
        if (InputUtils.isPhysicallyDown(mc, opts.f_92085_) ||
            InputUtils.isPhysicallyDown(mc, opts.f_92087_) ||
            InputUtils.isPhysicallyDown(mc, opts.f_92086_) ||
            InputUtils.isPhysicallyDown(mc, opts.f_92088_)) {
            return;
        }

        if (wantW) KeyDriver.claim(opts.f_92085_, true, 30);
        if (wantS) KeyDriver.claim(opts.f_92087_, true, 30);
        if (wantA) KeyDriver.claim(opts.f_92086_, true, 30);
        if (wantD) KeyDriver.claim(opts.f_92088_, true, 30);
    }
}
