package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.CombatUtils;
import com.obvanex.util.Humanizer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Auto Clicker — boosts your left-click rate while it is held.
 *
 * <p>Timing is driven by {@link Humanizer#randomizedCPS}. Optional features:
 * <ul>
 *   <li><b>FullCharge</b> — when aiming at a living entity, waits for the
 *       attack cooldown to reach ~95% so every hit deals full damage.</li>
 *   <li><b>Burst</b> — occasionally fires a short run of faster swings then
 *       returns to normal.</li>
 * </ul>
 * The actual attack reuses {@link CombatUtils#attack}.
 */
public class AutoClicker extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    private final SliderSetting cps = addSetting(new SliderSetting("CPS", 10.0, 1.0, 20.0, 1.0));
    private final SliderSetting jitterPct = addSetting(new SliderSetting("JitterPct", 20.0, 0.0, 50.0, 5.0));
    private final BooleanSetting fullCharge = addSetting(new BooleanSetting("FullCharge", false));
    private final BooleanSetting burst = addSetting(new BooleanSetting("Burst", false));

    private long nextClickAt = 0;
    private int burstRemaining = 0;
    private long nextBurstAt = 0;

    public AutoClicker() {
        super("AutoClicker", "Boosts your left-click rate while held (humanised)", Category.LEGIT, -1);
    }

    @Override
    public void onEnable() {
        nextClickAt = 0;
        burstRemaining = 0;
        nextBurstAt = System.currentTimeMillis() + Humanizer.randomDelay(1500, 4000);
    }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91072_ == null) return;
        if (mc.f_91080_ != null) return; // don't click while a screen is open

        // Only run while the real attack key is physically held by the user.
        if (!mc.f_91066_.f_92096_.m_90857_()) {
            burstRemaining = 0;
            nextBurstAt = System.currentTimeMillis() + Humanizer.randomDelay(1500, 4000);
            return;
        }

        // Don't fight Killaura over the same button.
        if (ModuleManager.INSTANCE != null && ModuleManager.INSTANCE.isEnabled(Killaura.class)) return;

        long now = System.currentTimeMillis();
        if (now < nextClickAt) return;

        boolean onEntity = mc.f_91077_ instanceof EntityHitResult ehr
                && ehr.m_82443_() instanceof LivingEntity le && le.m_6084_();

        if (onEntity && fullCharge.getValue()) {
            float charge = mc.f_91074_.m_36403_(0.5f);
            if (charge < 0.95f) return; // wait for a full-damage swing
        }

        double effectiveCps = cps.getValue();

        // Burst: occasionally fire a few fast clicks in a row.
        if (burst.getValue()) {
            if (burstRemaining == 0 && now >= nextBurstAt) {
                burstRemaining = (int) Humanizer.uniform(3, 8);
            }
            if (burstRemaining > 0) {
                effectiveCps *= 1.6;
                burstRemaining--;
                if (burstRemaining == 0) {
                    nextBurstAt = now + Humanizer.randomDelay(1500, 4000);
                }
            }
        }

        nextClickAt = now + Humanizer.randomizedCPS(effectiveCps, jitterPct.getValue());

        // Attack the living entity under the crosshair, if any.
        if (onEntity) {
            CombatUtils.attack(mc, (LivingEntity) ((EntityHitResult) mc.f_91077_).m_82443_(), null, null);
        } else if (mc.f_91077_ == null || mc.f_91077_.m_6662_() == HitResult.Type.MISS) {
            // Nothing targeted: swing at the air.
            mc.f_91074_.m_6674_(InteractionHand.MAIN_HAND);
        }
    }
}
