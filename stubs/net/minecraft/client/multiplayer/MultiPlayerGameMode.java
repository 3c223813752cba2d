// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;

public class MultiPlayerGameMode {
    public record Click(int containerId, int slot, int button, ClickType type) {}

    /** Set-up (tests, example). */
    public final List<Click> clicks = new ArrayList<>();
    public final List<Entity> attacks = new ArrayList<>();
    public final List<InteractionHand> uses = new ArrayList<>();
    public final List<BlockHitResult> usesOn = new ArrayList<>();
    public final List<BlockPos> breaks = new ArrayList<>();
    public int releases;

    private final Minecraft f_105189_;
    private BlockPos f_105191_ = new BlockPos(-1, -1, -1);
    private float f_105193_;
    private boolean f_105196_;

    /** Set-up (tests, example). */
    public MultiPlayerGameMode(Minecraft minecraft) {
        this.f_105189_ = minecraft;
    }

    private boolean creative() {
        return f_105189_.f_91074_ != null && f_105189_.f_91074_.m_150110_().f_35937_;
    }

    /**
     * Sets the block to air and records it, unlike the game, which first checks whether the player
     * may break it and then runs the block's own break handling.
     */
    public boolean m_105267_(BlockPos pos) {
        BlockState state = f_105189_.f_91073_.m_8055_(pos);
        if (state.m_60795_()) return false;
        f_105189_.f_91073_.m_46597_(pos, Blocks.AIR.m_49966_());
        breaks.add(pos.m_7949_());
        return true;
    }

    public boolean m_105269_(BlockPos pos, Direction face) {
        if (creative()) {
            if (!ForgeHooks.onLeftClickBlock(f_105189_.f_91074_, pos, face).isCanceled()) m_105267_(pos);
            return true;
        }
        if (f_105196_ && pos.equals(f_105191_)) return true;
        if (ForgeHooks.onLeftClickBlock(f_105189_.f_91074_, pos, face).isCanceled()) return true;
        f_105196_ = true;
        f_105191_ = pos.m_7949_();
        f_105193_ = 0.0F;
        addProgress(pos);
        return true;
    }

    /**
     * No five-tick pause follows a broken block here, unlike the game, which waits that long
     * before starting on the next block.
     */
    public boolean m_105283_(BlockPos pos, Direction face) {
        if (creative() || !f_105196_ || !pos.equals(f_105191_)) return m_105269_(pos, face);
        return addProgress(pos);
    }

    private boolean addProgress(BlockPos pos) {
        BlockState state = f_105189_.f_91073_.m_8055_(pos);
        if (state.m_60795_()) {
            f_105196_ = false;
            return false;
        }
        f_105193_ += state.m_60625_(f_105189_.f_91074_, f_105189_.f_91073_, pos);
        if (f_105193_ >= 1.0F) {
            f_105196_ = false;
            f_105193_ = 0.0F;
            m_105267_(pos);
        }
        return true;
    }

    public void m_105276_() {
        if (f_105196_) {
            f_105196_ = false;
            f_105193_ = 0.0F;
            f_105189_.f_91074_.m_36334_();
        }
    }

    /**
     * Only places a block item into the free or replaceable spot beside the hit face, unlike the
     * game, which first lets the clicked block react, posts Forge's right-click event and sends
     * the use to the server.
     */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        usesOn.add(hit);
        ItemStack stack = hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_();
        if (!(stack.m_41720_() instanceof BlockItem item)) return InteractionResult.PASS;
        BlockPos at = hit.m_82425_().m_121945_(hit.m_82434_());
        BlockState there = f_105189_.f_91073_.m_8055_(at);
        if (!there.m_60795_() && !there.m_60767_().m_76336_()) return InteractionResult.PASS;
        f_105189_.f_91073_.m_46597_(at, item.m_40614_().m_49966_());
        if (!creative()) stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    /**
     * Always returns PASS, unlike the game, which runs the held item's use and returns its result.
     */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        uses.add(hand);
        return InteractionResult.PASS;
    }

    public void m_105277_(Player player) {
        releases++;
        player.m_5810_();
    }

    /**
     * Only records the target and resets the attack timer, unlike the game, which also makes the
     * player attack it and sends the attack to the server.
     */
    public void m_105223_(Player player, Entity target) {
        attacks.add(target);
        player.m_36334_();
    }

    public void m_171799_(int containerId, int slot, int button, ClickType type, Player player) {
        clicks.add(new Click(containerId, slot, button, type));
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId) menu.m_150399_(slot, button, type, player);
    }

    public float m_105286_() {
        return creative() ? 5.0F : 4.5F;
    }
}
