// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.material;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.AABB;

public final class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean source;

    FluidState(Fluid fluid, int amount, boolean source) {
        this.fluid = fluid;
        this.amount = amount;
        this.source = source;
    }

    public Fluid m_76152_() { return fluid; }

    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    public boolean m_76170_() { return source; }

    public float m_76182_() { return amount / 9.0F; }

    public List<AABB> m_76183_(BlockGetter level, BlockPos pos) {
        if (m_76178_()) return List.of();
        boolean sameAbove = fluid.m_6212_(level.m_6425_(pos.m_7494_()).m_76152_());
        double height = sameAbove ? 1.0 : m_76182_();
        return List.of(new AABB(0, 0, 0, 1, height, 1));
    }
}
