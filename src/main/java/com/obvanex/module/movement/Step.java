package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Step: lift the player's "step up height" so they walk up blocks
 * without jumping.
 */
public class Step extends com.obvanex.core.Module {

    private final SliderSetting stepHeight = addSetting(new SliderSetting("Height", 1.0, 1.0, 2.5, 0.5));

    /** Step height we stash on enable and restore on disable. */
    private float oldStepHeight = 0.6F;
    /** Track which player instance we last patched, so a respawn (new LocalPlayer)
     * gets its own snapshot and the restore only touches the patched instance. */
    private WeakReference<LocalPlayer> snapshotOwner = new WeakReference<>(null);

    public Step() {
        super("Step", "Walk up blocks without jumping", Category.RAGE, 79); // 'O'
    }

    /**
     * Snapshot the step height for the given player instance and
     * remember we've done so. Called from {@link #onEnable} and again from
     * {@link #onTick} when the player instance has changed since the last
     * tick (respawn, dimension change, server reconnect).
     */
    private void snapshot(LocalPlayer p) {
        oldStepHeight = p.f_19793_;
        snapshotOwner = new WeakReference<>(p);
    }

    @Override
    public void onEnable() {
        Minecraft mc = Minecraft.m_91087_();
        // Reset snapshot tracking and grab the current player's step height
        // immediately. If there is no player yet, onTick() will take the
        // snapshot once a player exists.
        snapshotOwner = new WeakReference<>(null);
        if (mc.f_91074_ != null) {
            snapshot(mc.f_91074_);
        }
    }

    @Override
    public void onTick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null) return;
        // Detect stale snapshot (respawn / dim jump replaced the LocalPlayer
        // instance) and re-snapshot the new instance before patching it.
        if (snapshotOwner.get() != p) {
            snapshot(p);
        }
        p.f_19793_ = stepHeight.getValue().floatValue();
    }

    @Override
    public void onDisable() {
        // Restore only on the player instance we snapshotted.
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p != null && snapshotOwner.get() == p) {
            p.f_19793_ = oldStepHeight;
        }
        // Always reset the tracking ref so a future enable starts cleanly.
        snapshotOwner = new WeakReference<>(null);
    }
}
