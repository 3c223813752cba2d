// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Material material, float hardness) {
        super(material, hardness);
    }

    /**
     * One plain BlockEntity type here; in the game each block makes its own kind.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BlockEntity(pos, state);
    }
}
