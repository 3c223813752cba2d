package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.core.setting.StringSetting;
import com.obvanex.util.ChatNotify;
import com.obvanex.util.MiningUtils;
import com.obvanex.util.OreNames;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Auto vein mining: left-clicking an ore seeds a vein, and the remaining
 * matching blocks in reach are broken once the player releases attack.
 */
public class VeinMiner extends Module {
    private static final long BLACKLIST_MS = 5_000L;

    private final Minecraft mc = Minecraft.m_91087_();

    private final SliderSetting maxBlocks;
    private final SliderSetting maxDistance;
    private final ModeSetting neighbourhood;
    private final ModeSetting similarity;
    private final StringSetting tags;
    private final BooleanSetting lineOfSight;
    private final BooleanSetting instantBreak;
    private final SliderSetting timeout;

    private final Set<BlockPos> queue = new HashSet<>();
    private final MiningUtils.TempBlacklist denied = new MiningUtils.TempBlacklist();

    /** What the seeded vein is made of — the flood fill's whole notion of "same". */
    private Block veinBlock;
    private List<TagKey<Block>> veinTags = List.of();
    private Level veinLevel;

    /** The block we currently hold break progress on, if any. */
    private BlockPos started;
    private boolean mining;
    private int stallTicks;

    /**
     * Set only while onTick makes its own break calls, so onLeftClickBlock0 can ignore the clicks
     * they fire. It is cleared in a finally block, so an exception cannot leave capture ignoring
     * clicks.
     */
    private boolean driving;

    /** Re-armed when attack is released; consumed by a capture. */
    private boolean captureArmed = true;
    /** Ticks without anything in reach to clear. */
    private int idleTicks;
    private BlockPos veinSeed;

    /** True while enabled and a captured vein still has blocks queued. */
    public boolean isBusy() {
        return isEnabled() && !queue.isEmpty();
    }

    /** True while holding break progress on a block. */
    public boolean isMining() {
        return mining;
    }

    public VeinMiner() {
        super("VeinMiner", "Mines the whole ore vein automatically", Category.LEGIT, -1);
        maxBlocks = addSetting(new SliderSetting("MaxBlocks", 48.0, 4.0, 256.0, 4.0));
        maxDistance = addSetting(new SliderSetting("MaxDistance", 12.0, 2.0, 32.0, 1.0));
        neighbourhood = addSetting(new ModeSetting("Neighbours", "26", "6", "26"));
        similarity = addSetting(new ModeSetting("Similarity", "Tag", "Exact", "Tag"));
        tags = addSetting(new StringSetting("Tags", "#forge:ores"));
        lineOfSight = addSetting(new BooleanSetting("LineOfSight", true));
        instantBreak = addSetting(new BooleanSetting("InstantBreak", true));
        timeout = addSetting(new SliderSetting("TimeoutSecs", 6.0, 2.0, 20.0, 1.0));
    }

    @Override
    public void onEnable() {
        MinecraftForge.EVENT_BUS.register(this);
        reset();
    }

    @Override
    public void onDisable() {
        MinecraftForge.EVENT_BUS.unregister(this);
        abortMining();
        reset();
    }

    private void reset() {
        queue.clear();
        denied.clear();
        veinBlock = null;
        veinTags = List.of();
        veinLevel = null;
        veinSeed = null;
        stallTicks = 0;
        idleTicks = 0;
        captureArmed = true;
    }

    private void abortMining() {
        if (started != null && mc.f_91072_ != null) {
            mc.f_91072_.m_105276_();
        }
        started = null;
        mining = false;
        stallTicks = 0;
    }

    // ----- capture ---------------------------------------------------------

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        ModuleManager.guardEvent(this, "event", () -> onLeftClickBlock0(event));
    }

    private void onLeftClickBlock0(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getSide() != LogicalSide.CLIENT) return;
        // Our OWN synthetic break attack must not seed a vein (the loop would
        // re-plan around the block it is in the middle of breaking).
        if (driving) return;
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // The position is stored in veinSeed and the queue, so it is taken through m_7949_ rather
        // than kept as the event hands it over.
        BlockPos seed = event.getPos().m_7949_();
        // Clicking the seed of the vein already in progress changes nothing.
        if (!queue.isEmpty() && seed.equals(veinSeed)) return;
        // Only one capture per press of attack.
        if (!captureArmed) return;

        BlockState state = mc.f_91073_.m_8055_(seed);
        if (!isSeed(state)) return;

        // Disarming first means holding attack down while the seed breaks cannot capture again
        // until attack is released.
        captureArmed = false;
        abortMining();
        queue.clear();
        denied.clear();
        idleTicks = 0;
        veinLevel = mc.f_91073_;
        veinSeed = seed;
        // veinBlock and veinTags must be set before floodFill, because sameVein reads them for
        // every neighbour.
        veinBlock = state.m_60734_();
        veinTags = matchingTags(state);
        // floodFill counts the seed toward the cap, so with MaxBlocks 48 at most 47 blocks stay
        // queued after the seed is removed. The message adds one back and reports 48.
        floodFill(seed);
        // The clicked block is broken by the player's own attack, not by us.
        queue.remove(seed);
        if (!queue.isEmpty()) ChatNotify.actionBar("Vein: " + (queue.size() + 1) + " blocks");
    }

    private boolean isSeed(BlockState state) {
        if (MiningUtils.isFluidOrEmpty(state)) return false;
        if (similarity.is("Tag")) {
            MiningUtils.IdList list = MiningUtils.parseIds(tags.getValue());
            // In Tag mode a listed id accepts the block. Both modes fall back to OreNames, so an
            // empty Tags list still seeds on ores.
            if (!list.isEmpty() && list.matches(state)) return true;
        }
        return OreNames.isOre(state);
    }

    private List<TagKey<Block>> matchingTags(BlockState seed) {
        if (!similarity.is("Tag")) return List.of();
        List<TagKey<Block>> out = new ArrayList<>();
        seed.m_204343_().forEach(t -> {
            MiningUtils.IdList list = MiningUtils.parseIds(tags.getValue());
            if (list.isEmpty()) return;
            // Keep only the seed's tags that the user listed by name.
            if (list.matches(seed) && namesTag(t)) out.add(t);
        });
        return out;
    }

    /** True when this tag appears by name in the configured tag list. */
    private boolean namesTag(TagKey<Block> tag) {
        // The configured list is lowercased and split on commas, semicolons or whitespace. A token
        // matches only when it equals "#" followed by this text, so casing in the text itself is
        // not folded.
        String want = "#" + tag.f_203868_();
        for (String token : tags.getValue().toLowerCase().split("[,;\\s]+")) {
            if (token.trim().equals(want)) return true;
        }
        return false;
    }

    private boolean sameVein(BlockState state) {
        // Air never joins a vein. The exact block always does, and shared tags count only in Tag
        // mode.
        if (state.m_60795_()) return false;
        if (state.m_60734_() == veinBlock) return true;
        if (!similarity.is("Tag")) return false;
        for (TagKey<Block> t : veinTags) if (state.m_204336_(t)) return true;
        return false;
    }

    private void floodFill(BlockPos seed) {
        int cap = maxBlocks.getValue().intValue();
        // Distance is measured from the seed, not from the current block, so the vein stays inside
        // a sphere around the seed. MaxDistance 12 gives 144.
        double maxDistSq = maxDistance.getValue() * maxDistance.getValue();
        boolean diagonals = neighbourhood.is("26");

        Set<BlockPos> seen = new HashSet<>();
        ArrayDeque<BlockPos> open = new ArrayDeque<>();
        open.add(seed);
        seen.add(seed);
        queue.add(seed);

        // Breadth-first order fills the nearest blocks first, so when the cap stops the fill, far
        // blocks are the ones left out.
        while (!open.isEmpty() && queue.size() < cap) {
            BlockPos cur = open.poll();
            if (diagonals) {
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = -1; dy <= 1; dy++)
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;
                            visit(cur.m_7918_(dx, dy, dz), seed, maxDistSq, seen, open, cap);
                        }
            } else {
                for (Direction d : Direction.values()) {
                    visit(cur.m_121945_(d), seed, maxDistSq, seen, open, cap);
                }
            }
        }
    }

    private void visit(BlockPos n, BlockPos seed, double maxDistSq, Set<BlockPos> seen, ArrayDeque<BlockPos> open, int cap) {
        // One expansion can add up to 26 blocks, so the cap is checked again per neighbour.
        if (queue.size() >= cap) return;
        if (n.m_123331_(seed) > maxDistSq) return;
        BlockPos immutable = n.m_7949_();
        // Rejected positions stay in seen as well, so each position is read at most once per fill.
        if (!seen.add(immutable)) return;
        BlockState state = mc.f_91073_.m_8055_(immutable);
        if (!sameVein(state)) return;
        // Skip blocks that are unsafe to break.
        if (!MiningUtils.isSafeToBreak(mc.f_91073_, immutable, state, false)) return;
        queue.add(immutable);
        open.add(immutable);
    }

    // ----- break -----------------------------------------------------------

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91072_ == null) {
            abortMining();
            reset();
            return;
        }
        // A vein captured in another level is dropped whole rather than mined at the same
        // coordinates here.
        if (veinLevel != null && veinLevel != mc.f_91073_) {
            abortMining();
            reset();
            return;
        }
        if (!mc.f_91074_.m_6084_() || mc.f_91074_.m_213877_()) {
            abortMining();
            reset();
            return;
        }

        boolean attackDown = mc.f_91066_.f_92096_.m_90857_();
        // Releasing attack lets the next click capture again.
        if (!attackDown) captureArmed = true;

        if (queue.isEmpty()) {
            abortMining();
            // Clearing veinSeed lets the same block seed a new vein once the old one is finished.
            veinSeed = null;
            idleTicks = 0;
            return;
        }

        // Never break anything under an open screen.
        if (mc.f_91080_ != null) {
            abortMining();
            return;
        }

        // The player is breaking manually; yield to them.
        if (attackDown) {
            // These fields are cleared directly rather than through abortMining, which would call
            // m_105276_ while started is set and so touch the player's own break.
            started = null;
            mining = false;
            stallTicks = 0;
            return;
        }

        Vec3 eye = mc.f_91074_.m_146892_();
        BlockPos target = pickNearest(eye);
        if (target == null) {
            abortMining();
            // TimeoutSecs 6 gives 120 ticks with nothing in reach, after which the whole vein is
            // forgotten.
            if (++idleTicks > timeoutTicks()) reset();
            return;
        }
        idleTicks = 0;

        Direction face;
        if (lineOfSight.getValue()) {
            BlockHitResult hit = MiningUtils.visibleFace(mc.f_91073_, mc.f_91074_, eye, target);
            if (hit == null) {
                // No visible face right now; wait up to the timeout, then
                // skip this block instead of standing frozen.
                if (++stallTicks > timeoutTicks()) {
                    denied.add(target, BLACKLIST_MS);
                    queue.remove(target);
                    abortMining();
                }
                return;
            }
            face = hit.m_82434_();
        } else {
            face = MiningUtils.nearestFace(eye, target);
        }

        BlockState state = mc.f_91073_.m_8055_(target);
        // Set before the first synthetic call, so each click it causes is ignored by capture.
        driving = true;
        try {
            if (instantBreak.getValue() && MiningUtils.isInstantBreak(mc.f_91074_, mc.f_91073_, target, state)) {
                if (started != null) {
                    // Drop the half-finished break before the instant one.
                    mc.f_91072_.m_105276_();
                    started = null;
                }
                mc.f_91072_.m_105269_(target, face);
                mc.f_91074_.m_6674_(InteractionHand.MAIN_HAND);
                // A block that is not air yet stays queued and is tried again next tick.
                if (mc.f_91073_.m_8055_(target).m_60795_()) queue.remove(target);
                mining = false;
                stallTicks = 0;
                return;
            }

            // Target changed: drop the break progress on the old block.
            if (started != null && !started.equals(target)) {
                mc.f_91072_.m_105276_();
                started = null;
                stallTicks = 0;
            }
            if (started == null) {
                mc.f_91072_.m_105269_(target, face);
                started = target;
                stallTicks = 0;
            } else {
                mc.f_91072_.m_105283_(target, face);
                stallTicks++;
            }

            // The block is read again after the calls, because only its turning into air shows the
            // break finished.
            if (mc.f_91073_.m_8055_(target).m_60795_()) {
                queue.remove(target);
                started = null;
                stallTicks = 0;
            } else if (stallTicks > timeoutTicks()) {
                // Give up on a block that did not break in time, so the
                // miner does not pick the same one forever.
                denied.add(target, BLACKLIST_MS);
                queue.remove(target);
                abortMining();
            }

            mining = started != null;
            // The swing is sent only while progress is held, so a block that just broke or was
            // given up gets no extra swing.
            if (mining) mc.f_91074_.m_6674_(InteractionHand.MAIN_HAND);
        } finally {
            driving = false;
        }
    }

    private int timeoutTicks() {
        // 20 ticks per second, so 6.0 seconds gives 120 ticks.
        return (int) (timeout.getValue() * 20.0);
    }

    /** Nearest queued block in reach. Staying on `started` while it is still
     *  queued is what keeps a long break from restarting. */
    private BlockPos pickNearest(Vec3 eye) {
        double reachSq = MiningUtils.reachSqr(mc.f_91074_);
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        Iterator<BlockPos> it = queue.iterator();
        while (it.hasNext()) {
            BlockPos pos = it.next();
            BlockState state = mc.f_91073_.m_8055_(pos);
            if (state.m_60795_() || !sameVein(state)) {
                // Drop blocks that are gone or no longer match the vein.
                it.remove();
                continue;
            }
            if (denied.contains(pos)) continue;
            double d = pos.m_203193_(eye);
            // d is a squared distance, like reachSq, so no square root is needed.
            if (d > reachSq) continue;
            // Returning at once keeps the held block even when a nearer one exists.
            if (started != null && started.equals(pos)) return pos;
            if (d < bestDist) {
                bestDist = d;
                best = pos;
            }
        }
        return best;
    }
}
