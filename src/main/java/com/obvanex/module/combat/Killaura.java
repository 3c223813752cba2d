package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.event.PacketEvent;
import com.obvanex.util.CombatUtils;
import com.obvanex.util.Humanizer;
import com.obvanex.util.RotationManager;
import com.obvanex.util.TargetFilter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * KILLAURA — attacks the nearest valid target in range, rotating towards it
 * through RotationManager either silently (server only) or visibly (the local
 * head turns too).
 */
public class Killaura extends com.obvanex.core.Module {
    private final SliderSetting range = addSetting(new SliderSetting("Range", 4.0, 2.5, 6.0, 0.1));
    private final ModeSetting targets = addSetting(TargetFilter.targets("NPCs"));
    // Silent  = rotation is sent to the server only
    // Visible = the local player's head is turned as well
    // Off     = no rotation
    private final ModeSetting rotation = addSetting(new ModeSetting("Rotation", "Silent", "Silent", "Visible", "Off"));
    // Smoothness: how gradually the rotation moves toward the target.
    // 1 = instant snap, 10 = very smooth.
    private final SliderSetting smoothness = addSetting(new SliderSetting("Smoothness", 3.0, 1.0, 10.0, 1.0));
    // Random wobble added to the aim.
    private final SliderSetting jitter = addSetting(new SliderSetting("Jitter", 0.8, 0.0, 3.0, 0.1));
    private final SliderSetting minAps = addSetting(new SliderSetting("MinAPS", 6.0, 1.0, 20.0, 1.0));
    private final SliderSetting maxAps = addSetting(new SliderSetting("MaxAPS", 10.0, 1.0, 20.0, 1.0));
    private final BooleanSetting fullCharge = addSetting(new BooleanSetting("FullCharge", true));
    // Target acquisition controls:
    // FOV     = only engage targets within this cone of your look direction
    // switchDelay = min ms to wait after losing a target before the next acquire
    private final SliderSetting fov = addSetting(new SliderSetting("FOV", 360.0, 30.0, 360.0, 10.0));
    private final SliderSetting switchDelay = addSetting(new SliderSetting("SwitchDelay", 200.0, 0.0, 1000.0, 50.0));

    private LivingEntity currentTarget;
    private long nextAttackAt = 0;
    // Time when we lost our previous target — gates new acquisitions.
    private long targetLostAt = 0;

    public LivingEntity getCurrentTarget() { return currentTarget; }
    private double reachOffset = 0.0; // gaussianBetween(-0.2, 0.2) per attack

    public Killaura() {
        super("Killaura", "Auto-attacks targets in range with smooth silent rotation", Category.RAGE, 85);
    }

    @Override public void onEnable() {
        nextAttackAt = 0;
        targetLostAt = 0;     // allow first acquisition immediately
        reachOffset = 0.0;
    }

    /** True when this module owns the local (client-side) head rotation this tick. */
    public boolean isVisibleRotation() {
        return isEnabled() && currentTarget != null && rotation.is("Visible");
    }

    @Override public void onDisable() {
        currentTarget = null;
        RotationManager.reset(this);
    }

    @Override public void onPacketSend(PacketEvent event) {
        if (rotation.is("Off") || currentTarget == null) return;
        RotationManager.onPacketSend(event);
    }

    @Override public void onTick() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91072_ == null) {
            dropTarget(); return;
        }
        // If a screen is open, stop attacking but keep the module enabled.
        // The target is dropped and acquisition resumes once the screen closes
        // (subject to switchDelay).
        if (mc.f_91080_ != null) {
            dropTarget();
            return;
        }
        LocalPlayer player = mc.f_91074_;
        long now = System.currentTimeMillis();

        // Effective range includes the per-attack reach offset.
        double effRange = range.getValue() + reachOffset;
        LivingEntity target = pickTarget(mc, player, effRange, now);
        currentTarget = target;
        if (target == null) return;

        // ── Rotation (silent or visible) ───────────────────────────────────
        Float yaw = null, pitch = null;
        if (!rotation.is("Off")) {
            float[] rots = RotationManager.requestRotation(this,
                RotationManager.Priority.COMBAT, target,
                smoothness.getValue(), jitter.getValue());
            if (rotation.is("Visible")) {
                player.m_146922_(rots[0]);
                player.m_146926_(rots[1]);
            } else {
                // Silent: only the server sees the rotation.
                RotationManager.sendSilent(this, player);
            }
            yaw = rots[0]; pitch = rots[1];
        }

        // ── Attack cadence ────────────────────────────────────────────────
        if (now < nextAttackAt) return;
        if (fullCharge.getValue() && player.m_36403_(0.5f) < 0.95f) return;

        // Attack with the computed rotation; in "Off" mode yaw/pitch stay null
        // and the real rotation is used.
        CombatUtils.attack(mc, target, yaw, pitch);

        // Random delay between the MaxAPS and MinAPS intervals.
        double lo = Math.min(minAps.getValue(), maxAps.getValue());
        double hi = Math.max(minAps.getValue(), maxAps.getValue());
        nextAttackAt = now + Humanizer.randomDelay(Math.round(1000.0 / hi), Math.round(1000.0 / lo));
        reachOffset = Humanizer.gaussianBetween(-0.2, 0.2);
    }

    private void dropTarget() {
        // Record WHEN we lost our target. pickTarget blocks new acquisitions
        // for switchDelay ms after this.
        if (currentTarget != null) targetLostAt = System.currentTimeMillis();
        currentTarget = null;
    }

    private LivingEntity pickTarget(Minecraft mc, LocalPlayer player, double effRange, long now) {
        // Stick with the current target while it's still valid (avoids flapping).
        if (currentTarget != null && isValid(player, currentTarget, effRange + 0.3)) return currentTarget;

        // Lost our target — record when, so the new pick is gated on switchDelay.
        if (currentTarget != null) targetLostAt = now;

        LivingEntity best = TargetFilter.nearest(mc, player, effRange, targets,
                true, e -> withinFov(player, e));
        if (best == null) return null;

        // Honor the switch-delay: if we've lost our target too recently, wait.
        if (now - targetLostAt < switchDelay.getValue().longValue()) return null;

        return best;
    }

    private boolean isValid(LocalPlayer player, LivingEntity e, double maxRange) {
        if (e.m_213877_() || !e.m_6084_() || e.f_19853_ != player.f_19853_) return false;
        if (!TargetFilter.matches(e, targets, true)) return false;
        if (player.m_20270_(e) > maxRange) return false;
        return withinFov(player, e);
    }

    /** True when {@code e} is inside the configured FOV cone around the
     *  player's look direction. At FOV=360 every target qualifies. */
    private boolean withinFov(LocalPlayer player, LivingEntity e) {
        double cone = fov.getValue();
        if (cone >= 360.0) return true;
        Vec3 look = player.m_20252_(1.0f);
        Vec3 dir = e.m_20299_(1.0f)
                .m_82546_(player.m_20299_(1.0f));
        if (dir.m_82556_() < 1.0e-6) return true;
        dir = dir.m_82541_();
        double dot = Math.max(-1.0, Math.min(1.0, look.m_82526_(dir)));
        double angle = Math.toDegrees(Math.acos(dot));
        return angle <= cone * 0.5;
    }

}
