// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.EmptyLevelChunk;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    protected float f_46437_;
    protected float f_46438_;
    protected float f_46439_;
    protected float f_46440_;
    private final ResourceKey<Level> f_46421_;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private EmptyLevelChunk emptyChunk;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.f_46421_ = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return f_46421_; }

    /**
     * Fixed for every dimension here; in the game the bounds come from the dimension type, so the
     * nether's differ.
     */
    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }

    private static long chunkKey(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }

    public boolean m_7232_(int chunkX, int chunkZ) { return chunks.containsKey(chunkKey(chunkX, chunkZ)); }

    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        LevelChunk chunk = chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk != null) return chunk;
        // A missing chunk gives one shared empty chunk here, where the game loads or generates the
        // requested chunk.
        if (emptyChunk == null) emptyChunk = new EmptyLevelChunk(this, new ChunkPos(0, 0));
        return emptyChunk;
    }

    public LevelChunk m_46745_(BlockPos pos) { return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Out-of-range positions give plain air here, where the game returns void air.
        if (m_151570_(pos)) return Blocks.AIR.m_49966_();
        LevelChunk chunk = chunks.get(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
        return chunk == null ? Blocks.AIR.m_49966_() : chunk.m_8055_(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_151570_(pos) ? Fluids.f_76191_.m_76145_() : m_8055_(pos).m_60819_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return m_151570_(pos) ? null : m_46745_(pos).m_7702_(pos);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        // Flags are ignored and a chunk is created on demand, so no neighbour, light or client
        // updates happen as in the game.
        LevelChunk chunk = chunks.computeIfAbsent(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4),
                k -> new LevelChunk(this, new ChunkPos(pos)));
        return chunk.m_6978_(pos, state, false) != null;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public Iterable<AABB> m_186434_(Entity entity, AABB box) {
        List<AABB> out = new ArrayList<>();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = Mth.m_14107_(box.f_82288_ - 1.0E-7) - 1; x <= Mth.m_14107_(box.f_82291_ + 1.0E-7) + 1; x++) {
            for (int y = Mth.m_14107_(box.f_82289_ - 1.0E-7) - 1; y <= Mth.m_14107_(box.f_82292_ + 1.0E-7) + 1; y++) {
                for (int z = Mth.m_14107_(box.f_82290_ - 1.0E-7) - 1; z <= Mth.m_14107_(box.f_82293_ + 1.0E-7) + 1; z++) {
                    pos.m_122178_(x, y, z);
                    if (!m_8055_(pos).m_60838_(this, pos)) continue;
                    AABB block = new AABB(pos);
                    if (block.m_82381_(box)) out.add(block);
                }
            }
        }
        return out;
    }

    /** Set-up (tests, example). */
    public void setLight(BlockPos pos, int level) { light.put(pos.m_7949_(), Mth.m_14045_(level, 0, 15)); }

    public int m_46803_(BlockPos pos) { return light.getOrDefault(pos, 15); }

    public float m_46722_(float partialTick) { return Mth.m_14179_(partialTick, f_46437_, f_46438_); }

    public void m_46734_(float level) {
        float v = Mth.m_14036_(level, 0.0F, 1.0F);
        f_46437_ = v;
        f_46438_ = v;
    }

    public float m_46661_(float partialTick) { return Mth.m_14179_(partialTick, f_46439_, f_46440_) * m_46722_(partialTick); }

    public void m_46707_(float level) {
        float v = Mth.m_14036_(level, 0.0F, 1.0F);
        f_46439_ = v;
        f_46440_ = v;
    }
}
