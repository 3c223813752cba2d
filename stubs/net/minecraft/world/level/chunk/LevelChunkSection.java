// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final int bottomBlockY;
    private final BlockState[] states = new BlockState[4096];
    private final Map<BlockState, Integer> palette = new IdentityHashMap<>();
    private int nonEmptyBlockCount;

    public LevelChunkSection(int sectionY) {
        this.bottomBlockY = sectionY << 4;
        BlockState air = Blocks.AIR.m_49966_();
        Arrays.fill(states, air);
        palette.put(air, states.length);
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }

    public BlockState m_62982_(int x, int y, int z) { return states[index(x, y, z)]; }

    public BlockState m_62986_(int x, int y, int z, BlockState state) {
        int i = index(x, y, z);
        BlockState old = states[i];
        if (old == state) return old;
        states[i] = state;
        palette.merge(old, -1, Integer::sum);
        if (palette.get(old) == 0) palette.remove(old);
        palette.merge(state, 1, Integer::sum);
        if (!old.m_60795_()) nonEmptyBlockCount--;
        if (!state.m_60795_()) nonEmptyBlockCount++;
        return old;
    }

    public boolean m_188008_() { return nonEmptyBlockCount == 0; }

    /**
     * Zero-count states are dropped, so this answer is exact; the game's palette can keep states
     * no longer stored and still answer true.
     */
    public boolean m_63002_(Predicate<BlockState> predicate) {
        for (BlockState state : palette.keySet()) if (predicate.test(state)) return true;
        return false;
    }
}
