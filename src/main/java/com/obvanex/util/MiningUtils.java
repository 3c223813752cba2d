package com.obvanex.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Shared rules of the block breakers (Nuker, VeinMiner): reach, faces, lists, safety. */
public final class MiningUtils {

    /** Reach when the game mode is unknown (survival pick range). */
    private static final double DEFAULT_REACH = 4.5;

    private static String lastText;
    private static IdList lastList;

    private MiningUtils() {}

    /** Positions skipped for a while, e.g. blocks that would not break. */
    public static class TempBlacklist {
        private final Map<BlockPos, Long> until = new HashMap<>();

        /** Skips the position for {@code ms} milliseconds from now. */
        public void add(BlockPos pos, long ms) {
            until.put(pos.m_7949_(), System.currentTimeMillis() + ms);
        }

        /** Whether the position is still skipped; expired entries are dropped. */
        public boolean contains(BlockPos pos) {
            Long end = until.get(pos);
            if (end == null) return false;
            if (System.currentTimeMillis() < end) return true;
            until.remove(pos);
            return false;
        }

        public void clear() {
            until.clear();
        }
    }

    /** Block ids and "#namespace:tag" entries a user typed into a setting. */
    public static final class IdList {
        private final Set<String> ids;
        private final Set<String> tags;

        private IdList(Set<String> ids, Set<String> tags) {
            this.ids = ids;
            this.tags = tags;
        }

        public boolean isEmpty() {
            return ids.isEmpty() && tags.isEmpty();
        }

        /** True when the block's id or any of its tags is listed. */
        public boolean matches(BlockState state) {
            if (state == null) return false;
            if (!ids.isEmpty()) {
                ResourceLocation id = Registry.f_122824_.m_7981_(state.m_60734_());
                if (id != null && ids.contains(id.toString())) return true;
            }
            return !tags.isEmpty() && state.m_204343_().anyMatch(t -> tags.contains(t.f_203868_().toString()));
        }
    }

    /**
     * Parses a list like "diamond_ore, #forge:ores; minecraft:stone": lower-cased,
     * split on commas, semicolons or white space (as VeinMiner's namesTag reads
     * it); an id without namespace gets "minecraft:".
     */
    public static IdList parseIds(String text) {
        String src = text == null ? "" : text;
        // The modules parse the same setting for every block they scan.
        if (src.equals(lastText)) return lastList;
        Set<String> ids = new HashSet<>();
        Set<String> tags = new HashSet<>();
        for (String token : src.toLowerCase(Locale.ROOT).split("[,;\\s]+")) {
            token = token.trim();
            boolean tag = token.startsWith("#");
            if (tag) token = token.substring(1);
            if (token.isEmpty()) continue;
            if (token.indexOf(':') < 0) token = "minecraft:" + token;
            (tag ? tags : ids).add(token);
        }
        IdList list = new IdList(ids, tags);
        lastText = src;
        lastList = list;
        return list;
    }

    /**
     * The hit on a face of the block that the eye sees within reach: rays from
     * the eye to the face centres, nearest face first, must reach this block
     * first. Null when no face is visible.
     */
    public static BlockHitResult visibleFace(Level level, Player player, Vec3 eye, BlockPos pos) {
        if (level == null || eye == null || pos == null) return null;
        BlockPos target = pos.m_7949_();
        Vec3 centre = Vec3.m_82512_(target);
        double reachSq = reachSqr(player);
        List<Direction> faces = new ArrayList<>(List.of(Direction.values()));
        faces.sort(Comparator.comparingDouble(d -> eye.m_82557_(faceCentre(centre, d))));
        for (Direction face : faces) {
            Vec3 point = faceCentre(centre, face);
            // A face is seen only from its outer side.
            if (eye.m_82546_(point).m_82526_(Vec3.m_82528_(face.m_122436_())) <= 0) continue;
            if (eye.m_82557_(point) > reachSq) continue;
            // Aimed just past the face, since a ray ending on the face itself does not hit it.
            Vec3 end = point.m_82546_(Vec3.m_82528_(face.m_122436_()).m_82490_(0.05));
            BlockHitResult hit = level.m_45547_(new ClipContext(eye, end,
                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK && target.equals(hit.m_82425_())) return hit;
        }
        return null;
    }

    /** The face of the block that points most toward the eye. */
    public static Direction nearestFace(Vec3 eye, BlockPos pos) {
        Vec3 d = eye.m_82546_(Vec3.m_82512_(pos));
        return Direction.m_122366_(d.f_82479_, d.f_82480_, d.f_82481_);
    }

    /** The player's block reach: the game mode's pick range, 4.5 when unknown. */
    public static double reach(Player player) {
        MultiPlayerGameMode gm = Minecraft.m_91087_().f_91072_;
        return gm != null ? gm.m_105286_() : DEFAULT_REACH;
    }

    public static double reachSqr(Player player) {
        double r = reach(player);
        return r * r;
    }

    /** Whether the block's centre is within reach of the eye. */
    public static boolean inReach(Player player, Vec3 eye, BlockPos pos) {
        return eye.m_82557_(Vec3.m_82512_(pos)) <= reachSqr(player);
    }

    /** Whether one tick of digging breaks the block. */
    public static boolean isInstantBreak(Player player, Level level, BlockPos pos, BlockState state) {
        return state.m_60625_(player, level, pos) >= 1.0f;
    }

    /**
     * Whether the block may be broken: not air or fluid, not unbreakable, and
     * without a block entity (chests, spawners ...) unless containers are allowed.
     */
    public static boolean isSafeToBreak(Level level, BlockPos pos, BlockState state, boolean allowContainers) {
        if (state == null || isFluidOrEmpty(state)) return false;
        if (state.m_60800_(level, pos) < 0) return false;
        return allowContainers || !state.m_155947_();
    }

    /** Air or a liquid block. */
    public static boolean isFluidOrEmpty(BlockState state) {
        return state.m_60795_() || state.m_60734_() instanceof LiquidBlock || state.m_60767_().m_76332_();
    }

    private static Vec3 faceCentre(Vec3 centre, Direction face) {
        return centre.m_82549_(Vec3.m_82528_(face.m_122436_()).m_82490_(0.5));
    }
}
