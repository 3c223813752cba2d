package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.core.setting.StringSetting;
import com.obvanex.event.PacketEvent;
import com.obvanex.util.MiningUtils;
import com.obvanex.util.OreNames;
import com.obvanex.util.RotationManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Breaks blocks around the player. Candidates are kept in a set that is refilled
 * by a bounded volume scan on level/filter/radius change or periodic resync, and
 * otherwise only extended by the newly entered frontier when the player moves.
 */
public class Nuker extends com.obvanex.core.Module {

    private static final int RESYNC_TICKS = 40;
    private static final long BLACKLIST_MS = 5000;

    private final Minecraft mc = Minecraft.m_91087_();

    private final SliderSetting radius;
    private final ModeSetting sort;
    private final ModeSetting filter;
    private final StringSetting whitelist;
    private final StringSetting blacklist;
    private final BooleanSetting lineOfSight;
    private final BooleanSetting instantBreak;
    private final SliderSetting instantPerTick;
    private final BooleanSetting allowContainers;
    private final ModeSetting rotate;
    private final SliderSetting smoothness;
    private final SliderSetting scanBudget;
    private final SliderSetting timeout;

    private final Set<BlockPos> candidates = new HashSet<>();
    private final MiningUtils.TempBlacklist denied = new MiningUtils.TempBlacklist();
    private final List<BlockPos> sortBuffer = new ArrayList<>();
    private BlockPos lastOrigin;
    private double lastRadius = -1;
    private String lastFilter;
    private String lastWhitelist;
    private String lastBlacklist;
    private Level lastLevel;
    private int ticksSinceResync;

    private BlockPos current;
    private boolean aiming;
    private BlockPos started;
    private boolean mining;
    private int stallTicks;

    /** True while a regular (non-instant) break is held. */
    public boolean isMining() {
        return mining;
    }

    public Nuker() {
        super("Nuker", "Auto-breaks blocks around you (incremental scan)", Category.RAGE, -1);
        radius = addSetting(new SliderSetting("Radius", 4.5, 1.0, 6.0, 0.5));
        sort = addSetting(new ModeSetting("Sort", "Nearest", "Nearest", "Crosshair", "TopDown", "DownUp", "Hardest"));
        filter = addSetting(new ModeSetting("Filter", "All", "All", "OresOnly", "Whitelist"));
        whitelist = addSetting(new StringSetting("Whitelist", "#forge:ores"));
        blacklist = addSetting(new StringSetting("Blacklist", ""));
        lineOfSight = addSetting(new BooleanSetting("LineOfSight", true));
        instantBreak = addSetting(new BooleanSetting("InstantBreak", true));
        instantPerTick = addSetting(new SliderSetting("InstantPerTick", 4, 1, 16, 1));
        allowContainers = addSetting(new BooleanSetting("AllowContainers", false));
        rotate = addSetting(new ModeSetting("Rotate", "Silent", "None", "Silent"));
        smoothness = addSetting(new SliderSetting("Smoothness", 2, 1, 10, 1));
        scanBudget = addSetting(new SliderSetting("ScanBudget", 4096, 512, 16384, 512));
        timeout = addSetting(new SliderSetting("TimeoutSecs", 6, 2, 20, 1));
    }

    @Override
    public void onEnable() {
        invalidate();
    }

    @Override
    public void onDisable() {
        abortMining();
        invalidate();
        RotationManager.reset(this);
    }

    @Override
    public void onPacketSend(PacketEvent event) {
        if (aiming && !rotate.is("None")) RotationManager.onPacketSend(event);
    }

    private void invalidate() {
        candidates.clear();
        denied.clear();
        lastOrigin = null;
        lastRadius = -1;
        lastFilter = lastWhitelist = lastBlacklist = null;
        lastLevel = null;
        current = null;
        aiming = false;
        started = null;
        mining = false;
        stallTicks = 0;
        ticksSinceResync = 0;
    }

    private void abortMining() {
        if (started != null && mc.f_91072_ != null) mc.f_91072_.m_105276_();
        started = null;
        mining = false;
        stallTicks = 0;
        current = null;
    }

    /** Drops the aim and aborts any held break. */
    private void standDown() {
        aiming = false;
        abortMining();
    }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91072_ == null) {
            aiming = false;
            invalidate();
            return;
        }
        if (mc.f_91073_ != lastLevel && lastLevel != null) denied.clear();

        if (!mc.f_91074_.m_6084_() || mc.f_91074_.m_213877_()) {
            standDown();
            return;
        }
        if (mc.f_91080_ != null) {
            standDown();
            return;
        }
        // Stand down while the attack key is held.
        if (mc.f_91066_.f_92096_.m_90857_()) {
            standDown();
            return;
        }
        VeinMiner vein = ModuleManager.INSTANCE == null ? null
                : ModuleManager.INSTANCE.getModule(VeinMiner.class);
        if (vein != null && vein.isBusy()) {
            standDown();
            return;
        }

        LocalPlayer player = mc.f_91074_;
        Vec3 eye = player.m_20299_(1.0f);

        maintainCandidates(player, eye);

        // Instant breaks run on ticks with no regular break held: starting one aborts the held break.
        if (instantBreak.getValue()) doInstantBreaks(player, eye);

        BlockPos target = pickTarget(player, eye);
        if (target == null) {
            standDown();
            return;
        }

        BlockHitResult hit = lineOfSight.getValue()
                ? MiningUtils.visibleFace(mc.f_91073_, player, eye, target) : null;

        Direction face;
        Vec3 aimPoint;
        if (lineOfSight.getValue()) {
            if (hit == null) {
                // Occluded: count toward the timeout, then denylist the target.
                aiming = false;
                if (++stallTicks > timeoutTicks()) {
                    denied.add(target, BLACKLIST_MS);
                    abortMining();
                }
                return;
            }
            face = hit.m_82434_();
            aimPoint = hit.m_82450_();
        } else {
            face = MiningUtils.nearestFace(eye, target);
            aimPoint = Vec3.m_82512_(target).m_82549_(Vec3.m_82528_(face.m_122436_()).m_82490_(0.5));
        }

        current = target;

        if (rotate.is("Silent")) {
            RotationManager.requestRotation(this, RotationManager.Priority.WORLD, aimPoint, smoothness.getValue(), 0.3);
            RotationManager.sendSilent(this, player);
            aiming = true;
        } else {
            aiming = false;
        }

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
        if (mc.f_91073_.m_8055_(target).m_60795_()) {
            candidates.remove(target);
            current = null;
            started = null;
            stallTicks = 0;
        } else if (stallTicks > timeoutTicks()) {
            denied.add(target, BLACKLIST_MS);
            candidates.remove(target);
            abortMining();
        }
        mining = started != null;
        if (mining) player.m_6674_(InteractionHand.MAIN_HAND);
    }

    private int timeoutTicks() {
        return (int) (timeout.getValue() * 20);
    }

    /** Starts breaks on instant-break candidates in reach, up to InstantPerTick per tick. */
    private void doInstantBreaks(LocalPlayer player, Vec3 eye) {
        int budget = instantPerTick.getValue().intValue();
        if (budget <= 0 || candidates.isEmpty() || started != null) return;
        Iterator<BlockPos> it = candidates.iterator();
        while (it.hasNext() && budget > 0) {
            BlockPos pos = it.next();
            if (denied.contains(pos)) continue;
            if (!MiningUtils.inReach(player, eye, pos)) continue;
            BlockState state = mc.f_91073_.m_8055_(pos);
            if (!MiningUtils.isInstantBreak(player, mc.f_91073_, pos, state)) continue;
            Direction face;
            if (lineOfSight.getValue()) {
                BlockHitResult hit = MiningUtils.visibleFace(mc.f_91073_, player, eye, pos);
                if (hit == null) continue;
                face = hit.m_82434_();
            } else {
                face = MiningUtils.nearestFace(eye, pos);
            }
            mc.f_91072_.m_105269_(pos, face);
            player.m_6674_(InteractionHand.MAIN_HAND);
            budget--;
            // Drop the candidate once the block is gone.
            if (mc.f_91073_.m_8055_(pos).m_60795_()) it.remove();
        }
    }

    private void maintainCandidates(LocalPlayer player, Vec3 eye) {
        BlockPos origin = player.m_20183_();
        double r = effectiveRadius(player);
        String wl = whitelist.getValue();
        String bl = blacklist.getValue();

        boolean full = mc.f_91073_ != lastLevel || r != lastRadius
                || !filter.getValue().equals(lastFilter) || !wl.equals(lastWhitelist)
                || !bl.equals(lastBlacklist) || lastOrigin == null
                || ++ticksSinceResync >= RESYNC_TICKS;

        if (full) {
            candidates.clear();
            scan(player, origin, r, null, 0);
            ticksSinceResync = 0;
        } else {
            // Containment-delta: drop what we walked out of, scan only the newly
            // entered frontier. While standing still this walks zero blocks.
            double rSq = r * r;
            Iterator<BlockPos> it = candidates.iterator();
            while (it.hasNext()) {
                BlockPos p = it.next();
                if (p.m_203193_(eye) > rSq || denied.contains(p)
                        || !qualifies(player, mc.f_91073_.m_8055_(p), p)) it.remove();
            }
            if (!origin.equals(lastOrigin)) {
                scan(player, origin, r, lastOrigin, r);
            }
        }

        if (current != null && !candidates.contains(current)) current = null;

        lastOrigin = origin;
        lastRadius = r;
        lastFilter = filter.getValue();
        lastWhitelist = wl;
        lastBlacklist = bl;
        lastLevel = mc.f_91073_;
    }

    /** Configured radius, clipped to the player's reach. */
    private double effectiveRadius(LocalPlayer player) {
        return Math.min(radius.getValue(), MiningUtils.reach(player));
    }

    /**
     * Walks the cube around {@code origin} and collects everything that qualifies
     * but isn't in the {@code prevOrigin}-centred ball of radius {@code prevR} (pass
     * {@code null} for a full scan). Bounded by {@code scanBudget} per call.
     */
    private void scan(LocalPlayer player, BlockPos origin, double r,
                      BlockPos prevOrigin, double prevR) {
        double rSq = r * r;
        double prevSq = prevR * prevR;
        int ri = (int) Math.ceil(r);
        Vec3 center = Vec3.m_82512_(origin);
        Vec3 prevCenter = prevOrigin != null ? Vec3.m_82512_(prevOrigin) : null;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        int budget = scanBudget.getValue().intValue();

        for (int dx = -ri; dx <= ri; dx++) {
            for (int dy = -ri; dy <= ri; dy++) {
                for (int dz = -ri; dz <= ri; dz++) {
                    if (budget-- <= 0) return;
                    cursor.m_122154_(origin, dx, dy, dz);
                    if (cursor.m_203193_(center) > rSq) continue;
                    if (prevCenter != null && cursor.m_203193_(prevCenter) <= prevSq) continue;
                    if (denied.contains(cursor)) continue;
                    BlockState state = mc.f_91073_.m_8055_(cursor);
                    if (qualifies(player, state, cursor)) candidates.add(cursor.m_7949_());
                }
            }
        }
    }

    private boolean qualifies(LocalPlayer player, BlockState state, BlockPos pos) {
        if (state.m_60795_()) return false;
        MiningUtils.IdList bl = MiningUtils.parseIds(blacklist.getValue());
        if (!bl.isEmpty() && bl.matches(state)) return false;
        if (filter.is("OresOnly")) {
            if (!OreNames.isOre(state)) return false;
        } else if (filter.is("Whitelist")) {
            MiningUtils.IdList wl = MiningUtils.parseIds(whitelist.getValue());
            if (wl.isEmpty() || !wl.matches(state)) return false;
        }
        return MiningUtils.isSafeToBreak(mc.f_91073_, pos, state, allowContainers.getValue());
    }

    private BlockPos pickTarget(LocalPlayer player, Vec3 eye) {
        // Keep the current target while it is still valid.
        if (current != null && candidates.contains(current)
                && MiningUtils.inReach(player, eye, current) && !denied.contains(current)) {
            return current;
        }
        // Layered sorts pick from the topmost or bottommost reachable layer.
        if (sort.is("TopDown") || sort.is("DownUp")) return pickLayered(player, eye);

        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;
        Vec3 look = player.m_20154_();
        for (BlockPos p : candidates) {
            if (denied.contains(p)) continue;
            double dist = p.m_203193_(eye);
            if (dist > MiningUtils.reachSqr(player)) continue;
            double score;
            if (sort.is("Crosshair")) {
                Vec3 dir = Vec3.m_82512_(p).m_82546_(eye).m_82541_();
                score = -look.m_82526_(dir) * 1000.0 + dist;
            } else if (sort.is("Hardest")) {
                score = -mc.f_91073_.m_8055_(p).m_60800_(mc.f_91073_, p) * 1000.0 + dist;
            } else {
                score = dist;
            }
            if (score < bestScore) {
                bestScore = score;
                best = p;
            }
        }
        return best;
    }

    /** The next breakable layer in sort order, nearest to the player within it. */
    private BlockPos pickLayered(LocalPlayer player, Vec3 eye) {
        boolean topDown = sort.is("TopDown");
        double reachSq = MiningUtils.reachSqr(player);
        sortBuffer.clear();
        Integer layer = null;
        for (BlockPos p : candidates) {
            if (denied.contains(p) || p.m_203193_(eye) > reachSq) continue;
            if (layer == null || (topDown ? p.m_123342_() > layer : p.m_123342_() < layer)) {
                layer = p.m_123342_();
                sortBuffer.clear();
                sortBuffer.add(p);
            } else if (p.m_123342_() == layer) {
                sortBuffer.add(p);
            }
        }
        if (sortBuffer.isEmpty()) return null;
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos p : sortBuffer) {
            double d = p.m_203193_(eye);
            if (d < bestDist) {
                bestDist = d;
                best = p;
            }
        }
        sortBuffer.clear();
        return best;
    }
}
