// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

public class BlockState {
    private final Block owner;

    public BlockState(Block owner) {
        this.owner = owner;
    }

    public Block m_60734_() { return owner; }

    public boolean m_60795_() { return owner instanceof AirBlock; }

    public Material m_60767_() { return owner.material(); }

    /**
     * These two checks use only the collision flag; the game tests the block's shape.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return owner.hasCollision(); }

    public boolean m_60838_(BlockGetter level, BlockPos pos) { return owner.hasCollision(); }

    public float m_60800_(BlockGetter level, BlockPos pos) { return owner.hardness(); }

    /**
     * Zero hardness gives 1 here, where the game divides by it; the game treats only exactly -1 as
     * unbreakable.
     */
    public float m_60625_(Player player, BlockGetter level, BlockPos pos) {
        float hardness = m_60800_(level, pos);
        if (hardness < 0) return 0.0F;
        if (hardness == 0) return 1.0F;
        return player.getDigSpeed(this, pos) / hardness / (player.m_36298_(this) ? 30 : 100);
    }

    public boolean m_60834_() { return owner.requiresCorrectTool(); }

    public boolean m_155947_() { return owner instanceof EntityBlock; }

    public FluidState m_60819_() { return owner.m_5888_(this); }

    public boolean m_204336_(TagKey<Block> tag) { return owner.tags().contains(tag); }

    public Stream<TagKey<Block>> m_204343_() { return owner.tags().stream(); }

    @Override
    public String toString() { return owner.toString(); }
}
