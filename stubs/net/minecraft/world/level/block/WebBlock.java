// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;

public class WebBlock extends Block {
    public WebBlock(Material material, float hardness) {
        super(material, hardness);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Scales motion at once; the game stores the factor and applies it on the next move.
        entity.f_19789_ = 0.0F;
        entity.m_20256_(entity.m_20184_().m_82559_(new Vec3(0.25, 0.05F, 0.25)));
    }
}
