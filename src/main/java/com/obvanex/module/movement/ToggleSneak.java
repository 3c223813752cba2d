package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.util.InputUtils;
import com.obvanex.util.KeyDriver;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * ToggleSneak: pressing the sneak key latches "sneaking" on until pressed
 * again, so the key doesn't have to be held.
 *
 * <p>Implementation: the latch flips on a rising edge of the physical key
 * (only with no screen open). While latched and no screen is open, the sneak
 * key is claimed through {@link KeyDriver} every tick.
 */
public class ToggleSneak extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    /** Logical "shift-down" state. Toggled on a physical key press. */
    private boolean latched = false;

    /** Last seen physical-key state so we can detect a press edge. */
    private boolean physicalWasDown = false;

    public ToggleSneak() {
        super("ToggleSneak", "Tap shift to latch sneak, tap again to release", Category.QOL, -1);
    }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null) return;
        KeyMapping sneakKey = mc.f_91066_.f_92090_;
        boolean physical = InputUtils.isPhysicallyDown(mc, sneakKey);

        // Toggle on the rising edge only — holding the key for many ticks
        // shouldn't oscillate the latch.
        if (physical && !physicalWasDown && mc.f_91080_ == null) {
            latched = !latched;
        }
        physicalWasDown = physical;

        // Re-claim the key every tick while latched so it stays held; when
        // unlatched the claim simply runs out and the physical state applies.
        if (latched && mc.f_91080_ == null) {
            KeyDriver.claim(sneakKey, true, 10);
        }
    }

    @Override
    public void onDisable() {
        latched = false;
        physicalWasDown = false;
        // Don't force-touch the vanilla key — the last KeyDriver claim
        // simply expires.
    }
}
