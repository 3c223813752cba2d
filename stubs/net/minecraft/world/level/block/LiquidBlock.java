// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

public class LiquidBlock extends Block {
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, Material material) {
        super(material, 100.0F);
        this.fluid = fluid;
    }

    /**
     * Always gives the source state; the game picks a state from the block's level.
     */
    @Override
    public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
}
