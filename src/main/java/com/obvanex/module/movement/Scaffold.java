package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.event.PacketEvent;
import com.obvanex.util.Humanizer;
import com.obvanex.util.OreNames;
import com.obvanex.util.RotationManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Scaffold — places blocks under and ahead of the player while bridging, and
 * optionally straight down while towering.
 *
 * <ul>
 *   <li><b>Held-slot restore.</b> The best block slot is selected while
 *       placing; the previously held slot is remembered and restored on
 *       disable, when the player leaves the ground, uses an item, opens a
 *       screen, or stays idle for a while.</li>
 *   <li><b>Face selection.</b> Neighbour faces are tried nearest first; a face
 *       the eye's ray actually hits is preferred. Otherwise the first usable
 *       hidden face is taken, unless StrictRaytrace is on.</li>
 *   <li><b>Rotation.</b> Silent, Visible or Off, smoothed through
 *       {@link RotationManager}.</li>
 *   <li><b>Place delay.</b> Ticks to wait after a successful placement.</li>
 * </ul>
 */
public class Scaffold extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    // Half-range of the randomized hit point around a face centre.
    private static final double FACE_SPREAD = 0.3;

    // --- Settings ------------------------------------------------------------
    private final ModeSetting rotation;
    private final SliderSetting smoothness;
    private final SliderSetting jitter;
    private final BooleanSetting tower;
    private final SliderSetting multiPlace;
    private final BooleanSetting offGround;
    private final BooleanSetting strictRay;
    private final SliderSetting placeDelay;

    // --- Runtime state -------------------------------------------------------

    /** Dimension and level seen last tick; a change resets the runtime state. */
    private ResourceKey<Level> lastDimension;
    private Level lastLevel;

    /** True when the current tick's rotation is spoofed (Silent) or set (Visible). */
    private boolean aiming;

    /** Previously held hotbar slot, restored when the module stops placing. */
    private int borrowedFrom = -1;

    /** Ticks until the next placement is allowed. */
    private int placeCooldown = 0;
    /**
     * Consecutive ticks without a placement while a slot is borrowed. Past the
     * idle threshold the original hotbar slot is put back.
     */
    private int idleTicks = 0;

    /** A placement against a target cell: click this neighbour's face. */
    private record Placement(BlockPos support, Direction face, Vec3 hit, boolean visible) {}

    public Scaffold() {
        super("Scaffold", "Auto-places blocks under you while bridging", Category.LEGIT, -1);
        rotation = addSetting(new ModeSetting("Rotation", "Silent", "Silent", "Visible", "Off"));
        smoothness = addSetting(new SliderSetting("Smoothness", 2.0, 1.0, 10.0, 1.0));
        jitter = addSetting(new SliderSetting("Jitter", 0.5, 0.0, 3.0, 0.1));
        tower = addSetting(new BooleanSetting("Tower", false));
        multiPlace = addSetting(new SliderSetting("MultiPlace", 1.0, 1.0, 3.0, 1.0));
        offGround = addSetting(new BooleanSetting("OffGround", false));
        strictRay = addSetting(new BooleanSetting("StrictRaytrace", false));
        placeDelay = addSetting(new SliderSetting("PlaceDelay", 2.0, 0.0, 10.0, 1.0));
    }

    @Override
    public void onEnable() {
        lastDimension = mc.f_91073_ != null ? mc.f_91073_.m_46472_() : null;
        lastLevel = mc.f_91073_;
        aiming = false;
        borrowedFrom = -1;
        placeCooldown = 0;
        idleTicks = 0;
    }

    /** Whether the player's real rotation is being driven by Scaffold this tick. */
    public boolean isVisibleRotation() {
        return isEnabled() && aiming && rotation.is("Visible");
    }

    @Override
    public void onDisable() {
        releaseSlot(mc.f_91074_);
        aiming = false;
        placeCooldown = 0;
        RotationManager.reset(this);
    }

    @Override
    public void onPacketSend(PacketEvent event) {
        if (aiming && rotation.is("Silent")) RotationManager.onPacketSend(event);
    }

    @Override
    public void onTick() {
        aiming = false;

        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91072_ == null) {
            resetState();
            return;
        }
        if (mc.f_91073_ != lastLevel || !mc.f_91073_.m_46472_().equals(lastDimension)) {
            resetState();
            lastLevel = mc.f_91073_;
            lastDimension = mc.f_91073_.m_46472_();
        }
        if (placeCooldown > 0) placeCooldown--;

        LocalPlayer p = mc.f_91074_;
        if (p.m_6117_() || mc.f_91080_ != null) {
            releaseSlot(p);
            return;
        }

        boolean towering = tower.getValue() && mc.f_91066_.f_92089_.m_90857_() && !movingHorizontally(p);
        if (!p.m_20096_() && !offGround.getValue() && !towering) {
            // Airborne: scaffold is a bridging tool. Release anything held.
            releaseSlot(p);
            return;
        }

        int slot = findBlockSlot(p.m_150109_());
        if (slot == -1) {
            p.m_5661_(Component.m_237113_("§c[Scaffold] No placeable block in hotbar – disabled."), true);
            toggle();
            return;
        }

        List<BlockPos> targets = collectTargets(p, towering);
        if (targets.isEmpty()) {
            maybeIdleRelease(p);
            return;
        }
        // Wait out the place delay before any placement this tick.
        if (placeCooldown > 0) return;

        Inventory inv = p.m_150109_();
        // Remember the originally held slot before switching away from it.
        if (borrowedFrom == -1 && inv.f_35977_ != slot) {
            borrowedFrom = inv.f_35977_;
        }
        if (inv.f_35977_ != slot) switchSlot(p, slot);

        int placed = 0;
        int budget = Math.min(multiPlace.getValue().intValue(), Math.max(1, targets.size()));
        for (BlockPos target : targets) {
            if (placed >= budget) break;
            if (!isReplaceable(mc.f_91073_.m_8055_(target))) continue; // occupied - already supported

            Placement pl = findPlacement(p, target);
            if (pl == null) continue; // no usable face this tick

            aim(p, pl.hit());

            BlockHitResult bhr = new BlockHitResult(pl.hit(), pl.face(), pl.support(), false);
            InteractionResult res = mc.f_91072_.m_233732_(p, InteractionHand.MAIN_HAND, bhr);
            if (res.m_19077_()) {
                p.m_6674_(InteractionHand.MAIN_HAND);
                placed++;
            }
        }

        if (placed > 0) {
            idleTicks = 0;
            placeCooldown = placeDelay.getValue().intValue() + 1; // counted down from the next tick on
        } else {
            maybeIdleRelease(p);
        }
    }

    /**
     * Counts consecutive ticks with no placement and, after 10 of them,
     * restores the original hotbar slot.
     */
    private void maybeIdleRelease(LocalPlayer p) {
        if (borrowedFrom == -1) return;
        if (++idleTicks >= 10) releaseSlot(p);
    }

    /** Puts the originally held slot back (client + server). */
    private void releaseSlot(LocalPlayer p) {
        idleTicks = 0;
        if (borrowedFrom == -1) return;
        int back = borrowedFrom;
        borrowedFrom = -1;
        if (p != null && p.f_108617_ != null && p.m_150109_().f_35977_ != back) {
            switchSlot(p, back);
        }
    }

    private static void switchSlot(LocalPlayer p, int slot) {
        p.m_150109_().f_35977_ = slot;
        ModuleManager.directSend = true;
        try { p.f_108617_.m_104955_(new ServerboundSetCarriedItemPacket(slot)); }
        finally { ModuleManager.directSend = false; }
    }

    private void resetState() {
        aiming = false;
        placeCooldown = 0;
        idleTicks = 0;
        borrowedFrom = -1;
        RotationManager.reset(this);
    }

    /**
     * Requests a smoothed rotation toward the hit point via
     * {@link RotationManager}. Visible mode turns the player's camera; Silent
     * mode sends the rotation to the server only.
     */
    private void aim(LocalPlayer p, Vec3 hit) {
        if (rotation.is("Off")) { aiming = false; return; }
        float[] target = RotationManager.requestRotation(this, RotationManager.Priority.WORLD,
                hit, smoothness.getValue(), jitter.getValue());
        aiming = true;
        if (rotation.is("Visible")) {
            p.m_146922_(target[0]);
            p.m_146926_(target[1]);
        } else {
            RotationManager.sendSilent(this, p);
        }
    }

    private static boolean movingHorizontally(LocalPlayer p) {
        return p.f_108618_ != null && (Math.abs(p.f_108618_.f_108567_) > 0.01f || Math.abs(p.f_108618_.f_108566_) > 0.01f);
    }

    // --- Target planning -----------------------------------------------------

    private List<BlockPos> collectTargets(LocalPlayer p, boolean towering) {
        BlockPos under = p.m_20183_().m_7495_();
        Set<BlockPos> out = new LinkedHashSet<>();
        out.add(under);
        if (towering) return new ArrayList<>(out);

        Vec3 v = p.m_20184_();
        double vx = v.f_82479_, vz = v.f_82481_;
        if (vx * vx + vz * vz < 1.0E-4) {
            // Standing still: bridge in the facing direction.
            Vec3 look = p.m_20252_(1.0f);
            vx = look.f_82479_;
            vz = look.f_82481_;
        }
        double axis = Math.max(Math.abs(vx), Math.abs(vz));
        int dx = Math.abs(vx) >= axis * 0.4 ? (int) Math.signum(vx) : 0;
        int dz = Math.abs(vz) >= axis * 0.4 ? (int) Math.signum(vz) : 0;
        if (dx == 0 && dz == 0) {
            Vec3i fl = p.m_6350_().m_122436_();
            dx = fl.m_123341_();
            dz = fl.m_123343_();
        }
        if (dx != 0) out.add(under.m_7918_(dx, 0, 0));
        if (dz != 0) out.add(under.m_7918_(0, 0, dz));
        if (dx != 0 && dz != 0) out.add(under.m_7918_(dx, 0, dz));
        return new ArrayList<>(out);
    }

    private static boolean isReplaceable(BlockState state) {
        return state.m_60795_() || state.m_60767_().m_76336_();
    }

    /**
     * Finds a neighbour face to click for placing into the target cell.
     *
     * <ol>
     *   <li>Neighbours are tried nearest to the eye first; a neighbour is
     *       usable only if it isn't replaceable and its face toward the
     *       target is sturdy.</li>
     *   <li>If a ray from the eye to a point on that face hits exactly that
     *       face, it is returned at once with the real hit point.</li>
     *   <li>Otherwise the first usable hidden face is the fallback, returned
     *       only when StrictRaytrace is off.</li>
     * </ol>
     */
    private Placement findPlacement(LocalPlayer p, BlockPos target) {
        Vec3 eye = p.m_20299_(1.0f);
        Placement fallback = null;

        for (Direction face : facesNearestFirst(eye, target)) {
            BlockPos support = target.m_121945_(face);
            BlockState supportState = mc.f_91073_.m_8055_(support);
            Direction clickFace = face.m_122424_();
            if (isReplaceable(supportState)) continue; // nothing to click
            if (!supportState.m_60783_(mc.f_91073_, support, clickFace)) continue; // face not sturdy
            Vec3 hit = virtualFacePoint(support, clickFace);

            // Visibility: does the eye ray stop at our support face?
            Vec3 nudged = hit.m_82546_(Vec3.m_82528_(clickFace.m_122436_()).m_82490_(0.05));
            BlockHitResult bhr = mc.f_91073_.m_45547_(new ClipContext(
                    eye, nudged, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
            boolean visible = bhr.m_6662_() == HitResult.Type.BLOCK
                    && bhr.m_82425_().equals(support) && bhr.m_82434_() == clickFace;
            if (visible) return new Placement(support, clickFace, bhr.m_82450_(), true);
            if (fallback == null) fallback = new Placement(support, clickFace, hit, false);
        }
        return strictRay.getValue() ? null : fallback;
    }

    private static List<Direction> facesNearestFirst(Vec3 eye, BlockPos target) {
        List<Direction> dirs = new ArrayList<>(List.of(Direction.values()));
        dirs.sort((a, b) -> Double.compare(
                eye.m_82557_(Vec3.m_82512_(target.m_121945_(a))),
                eye.m_82557_(Vec3.m_82512_(target.m_121945_(b)))));
        return dirs;
    }

    /**
     * Randomized point on a neighbour's face, offset from the face centre by up
     * to {@link #FACE_SPREAD} along both in-plane axes.
     */
    private static Vec3 virtualFacePoint(BlockPos support, Direction clickFace) {
        Vec3 center = Vec3.m_82512_(support).m_82549_(Vec3.m_82528_(clickFace.m_122436_()).m_82490_(0.5));
        double u = Humanizer.gaussianBetween(-FACE_SPREAD, FACE_SPREAD);
        double v = Humanizer.gaussianBetween(-FACE_SPREAD, FACE_SPREAD);
        return switch (clickFace.m_122434_()) {
            case X -> center.m_82520_(0, u, v);
            case Y -> center.m_82520_(u, 0, v);
            case Z -> center.m_82520_(u, v, 0);
        };
    }

    /**
     * Scores a hotbar stack as scaffold material. Returns -1 for anything that
     * must not be used (non-blocks, shulker boxes, TNT, falling blocks, block
     * entities, non-solid or replaceable materials, a few excluded materials,
     * ores, and blocks without a full collision shape); otherwise the material
     * tier times 100 plus the stack size.
     */
    private static int placeScore(ItemStack s) {
        if (s.m_41619_() || !(s.m_41720_() instanceof BlockItem bi)) return -1;
        Block block = bi.m_40614_();
        if (block instanceof ShulkerBoxBlock || block instanceof TntBlock || block instanceof FallingBlock) return -1;
        BlockState st = block.m_49966_();
        Material mat = st.m_60767_();
        if (st.m_155947_() || !mat.m_76334_() || mat.m_76336_()) return -1;
        if (mat == Material.f_76273_
                || mat == Material.f_76319_
                || mat == Material.f_76283_) return -1;
        if (OreNames.isOre(st)) return -1; // ores are never used as filler
        if (!st.m_60838_(Minecraft.m_91087_().f_91073_, BlockPos.f_121853_)) return -1;
        int tier;
        if (mat == Material.f_76278_ || mat == Material.f_76314_
                || mat == Material.f_76315_ || mat == Material.f_76313_) {
            tier = 4;
        } else if (mat == Material.f_76320_ || mat == Material.f_76321_
                || mat == Material.f_76317_) {
            tier = 3;
        } else if (mat == Material.f_76279_ || mat == Material.f_76281_
                || mat == Material.f_164531_) {
            tier = 0;
        } else {
            tier = 2;
        }
        return tier * 100 + Math.min(s.m_41613_(), 64);
    }

    // Picks the best-scoring hotbar slot, slightly preferring the held one.
    private static int findBlockSlot(Inventory inv) {
        int best = -1, bestScore = Integer.MIN_VALUE;
        for (int i = 0; i < 9; i++) {
            int base = placeScore(inv.m_8020_(i));
            if (base < 0) continue;
            int s = base + (i == inv.f_35977_ ? 10 : 0);
            if (s > bestScore) { bestScore = s; best = i; }
        }
        return best;
    }
}
