package com.obvanex.module.movement;

import com.obvanex.core.Category;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class Jesus extends com.obvanex.core.Module {
    private final Minecraft mc = Minecraft.m_91087_();

    public Jesus() { super("Jesus", "Runs across the water surface", Category.RAGE, 91); }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        if (mc.f_91080_ != null) return;
        if (!mc.f_91074_.m_20069_()) return;
        if (mc.f_91074_.m_20159_() || mc.f_91074_.m_21255_() || mc.f_91074_.m_150110_().f_35935_) return;
        if (mc.f_91066_.f_92090_.m_90857_()) return;
        if (mc.f_91074_.m_20096_()) return;
        if (!isSurfaceDeepEnough()) return;

        Vec3 v = mc.f_91074_.m_20184_();
        mc.f_91074_.m_20334_(v.f_82479_, 0.34, v.f_82481_);
        mc.f_91074_.f_19789_ = 0f;
    }

    private boolean isSurfaceDeepEnough() {
        BlockPos chest = new BlockPos(
                (int) Math.floor(mc.f_91074_.m_20185_()),
                (int) Math.floor(mc.f_91074_.m_20186_() + 1.0),
                (int) Math.floor(mc.f_91074_.m_20189_())
        );
        FluidState above = mc.f_91073_.m_6425_(chest);
        return !above.m_76178_();
    }
}
