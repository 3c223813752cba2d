// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class LevelChunk {
    protected final Level f_62776_;
    private final ChunkPos chunkPos;
    private final LevelChunkSection[] sections;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        this.f_62776_ = level;
        this.chunkPos = pos;
        int minSection = level.m_141937_() >> 4;
        this.sections = new LevelChunkSection[(level.m_151558_() - level.m_141937_()) >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(minSection + i);
    }

    public LevelChunkSection[] m_7103_() { return sections; }

    public Map<BlockPos, BlockEntity> m_62954_() { return blockEntities; }

    private LevelChunkSection section(int y) {
        int i = (y - f_62776_.m_141937_()) >> 4;
        return i >= 0 && i < sections.length ? sections[i] : null;
    }

    public BlockState m_8055_(BlockPos pos) {
        LevelChunkSection s = section(pos.m_123342_());
        return s == null ? net.minecraft.world.level.block.Blocks.AIR.m_49966_() : s.m_62982_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Only the section and the block-entity map change here; the game also updates heightmaps,
     * lighting and the unsaved flag, and calls the place and remove hooks.
     */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moving) {
        LevelChunkSection s = section(pos.m_123342_());
        if (s == null) return null;
        BlockState old = s.m_62986_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), state);
        if (old == state) return null;
        BlockPos key = pos.m_7949_();
        blockEntities.remove(key);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(key, state);
            if (be != null) {
                be.m_142339_(f_62776_);
                blockEntities.put(key, be);
            }
        }
        return old;
    }
}
