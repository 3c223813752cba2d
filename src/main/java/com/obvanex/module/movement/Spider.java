package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

/**
 * Spider: while pressed against a wall, pushes the player upward at a steady
 * rate so vertical surfaces can be climbed.
 */
public class Spider extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    /** Climb speed in blocks/tick. */
    private final SliderSetting climbSpeed =
            addSetting(new SliderSetting("ClimbSpeed", 0.25, 0.1, 0.5, 0.05));

    public Spider() {
        super("Spider", "Climbs walls like a spider", Category.RAGE, 93);
    }

    @Override
    public void onTick() {
        LocalPlayer p = mc.f_91074_;
        if (p == null) return;
        // Don't climb with a screen open, while riding, on the ground, in water,
        // while gliding, flying or already on a climbable block.
        if (mc.f_91080_ != null || p.m_20159_()) return;
        if (p.m_20096_() || p.m_20069_() || p.m_21255_()
                || p.m_150110_().f_35935_ || p.m_6147_()) return;

        // Only engage when actually pressed against a vertical wall. Without
        // this the player shoots straight up any time they're in the air.
        if (!p.f_19862_) return;

        Vec3 v = p.m_20184_();
        p.m_20334_(v.f_82479_, climbSpeed.getValue(), v.f_82481_);
        // Reset the recorded fall distance so we don't take damage
        // when we eventually drop off the wall.
        p.f_19789_ = 0.0F;
    }
}
