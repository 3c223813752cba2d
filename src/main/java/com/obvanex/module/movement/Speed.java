package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Abilities;

/**
 * Scales the player's walking speed ability. The walk speed seen on enable
 * (or when the player object changes) is saved; every tick the ability is set
 * to {@code saved * Multiplier}. If something else changed the value since the
 * last write, that value becomes the new saved base. On disable the saved
 * value is restored.
 */
public class Speed extends com.obvanex.core.Module {

    private static final float VANILLA_WALK = 0.1f;

    private final SliderSetting multiplier;

    private float savedWalk = VANILLA_WALK;
    private WeakReference<LocalPlayer> snapshotOwner = new WeakReference<>(null);
    private float lastWritten = Float.NaN;

    public Speed() {
        super("Speed", "Increases movement speed", Category.RAGE, 86);
        multiplier = addSetting(new SliderSetting("Multiplier", 1.5, 1.1, 5.0, 0.1));
    }

    private void snapshot(LocalPlayer player) {
        savedWalk = player.m_150110_().m_35947_();
        snapshotOwner = new WeakReference<>(player);
        lastWritten = Float.NaN;
    }

    @Override
    public void onEnable() {
        Minecraft mc = Minecraft.m_91087_();
        snapshotOwner = new WeakReference<>(null);
        if (mc.f_91074_ != null) snapshot(mc.f_91074_);
    }

    @Override
    public void onTick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (snapshotOwner.get() != player) {
            snapshot(player);
        }

        Abilities abilities = player.m_150110_();
        float current = abilities.m_35947_();
        if (!Float.isNaN(lastWritten) && Math.abs(current - lastWritten) > 1.0E-6f) {
            savedWalk = current; // Update saved if server reset (or someone else changed it)
        }

        float target = (float) (savedWalk * multiplier.getValue());
        abilities.m_35948_(target);
        lastWritten = target;
    }

    @Override
    public void onDisable() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player != null && snapshotOwner.get() == player) {
            player.m_150110_().m_35948_(savedWalk);
        }
        snapshotOwner = new WeakReference<>(null);
        lastWritten = Float.NaN;
    }
}
