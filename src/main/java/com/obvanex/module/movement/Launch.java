package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

public class Launch extends com.obvanex.core.Module {
    private static final double MAX_IMPULSE = 9.0;

    private final SliderSetting forward = addSetting(new SliderSetting("Forward", 3.0, 0.5, 8.0, 0.1));
    private final SliderSetting vertical = addSetting(new SliderSetting("Vertical", 1.8, 0.5, 5.0, 0.1));

    public Launch() { super("Launch", "Catapults player forward and up", Category.RAGE, 72); }

    @Override public boolean persistsEnabled() { return false; }

    @Override
    public void onEnable() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            Vec3 look = mc.f_91074_.m_20154_();
            double lx = look.f_82479_, lz = look.f_82481_;
            double horiz = Math.sqrt(lx * lx + lz * lz);
            double vx, vz;
            if (horiz > 1.0E-4) {
                vx = (lx / horiz) * forward.getValue();
                vz = (lz / horiz) * forward.getValue();
            } else {
                vx = 0; vz = 0;
            }
            double vy = vertical.getValue() + (look.f_82480_ * forward.getValue());
            Vec3 v = new Vec3(vx, vy, vz);
            double magSq = v.m_82556_();
            if (magSq > MAX_IMPULSE * MAX_IMPULSE) {
                v = v.m_82541_().m_82490_(MAX_IMPULSE);
            }
            mc.f_91074_.m_20256_(v);
        }
        toggle();
    }
}
