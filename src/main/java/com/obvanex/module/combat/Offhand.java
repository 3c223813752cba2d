package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Offhand autoswap: keeps a chosen item (Totem/Gapple/Arrow/Shield) equipped
 * in the offhand slot.
 */
public class Offhand extends com.obvanex.core.Module {
    private final ModeSetting item = addSetting(new ModeSetting("Item", "Totem", "Totem", "Gapple", "Arrow", "Shield"));
    private final SliderSetting swapDelayMs = addSetting(new SliderSetting("SwapDelayMs", 250, 50, 1000, 50));

    private long nextSwapAt = 0;
    private int pendingSlot = -1;
    private int failCount = 0;
    private int blacklistedSlot = -1;
    private long blacklistUntil = 0;
    /** Fingerprint of the player inventory as of the last check. If the
     *  inventory changes (slot counts or item types shift) we clear the
     *  blacklist and retry — the previously-failed slot may now hold
     *  something else. */
    private int lastInventoryHash = 0;
    private static final int MAX_FAILS = 3;
    private static final long BLACKLIST_MS = 5_000;

    public Offhand() {
        super("Offhand", "Keeps totem/gapple/arrows/shield in the offhand", Category.LEGIT, 59);
    }

    @Override public void onEnable() { resetState(); }
    @Override public void onDisable() { resetState(); }

    private void resetState() {
        nextSwapAt = 0;
        pendingSlot = -1;
        failCount = 0;
        blacklistedSlot = -1;
        blacklistUntil = 0;
        lastInventoryHash = 0;
    }

    @Override public void onTick() {
        Minecraft mc = Minecraft.m_91087_();
        // Reset and do nothing while not in game or dead.
        if (mc.f_91074_ == null || mc.f_91074_.m_21224_() || mc.f_91072_ == null) { resetState(); return; }
        if (mc.f_91074_.f_36096_ != mc.f_91074_.f_36095_) return;

        // Cursor must be empty before we try to swap.
        if (!mc.f_91074_.f_36096_.m_142621_().m_41619_()) return;

        int invHash = inventoryHash(mc.f_91074_);
        if (matches(mc.f_91074_.m_21206_())) {
            // Desired item is in place. Clear transient state and remember the
            // current inventory fingerprint so a change later triggers a retry.
            pendingSlot = -1; failCount = 0; lastInventoryHash = invHash; return;
        }

        // Inventory changed — the slot we blacklisted for a failure may now
        // hold something else; forget it.
        if (invHash != lastInventoryHash) { blacklistedSlot = -1; failCount = 0; pendingSlot = -1; }
        lastInventoryHash = invHash;

        long now = System.currentTimeMillis();
        if (now < nextSwapAt) return;

        if (blacklistedSlot != -1 && now >= blacklistUntil) blacklistedSlot = -1;
        int slot = findCandidateContainerSlot(mc.f_91074_);
        if (slot == -1 || slot == blacklistedSlot) return;

        if (slot == pendingSlot) {
            if (++failCount >= MAX_FAILS) {
                blacklistedSlot = slot; blacklistUntil = now + BLACKLIST_MS;
                pendingSlot = -1; failCount = 0; return;
            }
        } else { pendingSlot = slot; failCount = 0; }

        // Swap the found slot with the offhand (button 40).
        mc.f_91072_.m_171799_(mc.f_91074_.f_36095_.f_38840_, slot, 40, ClickType.SWAP, mc.f_91074_);
        nextSwapAt = now + swapDelayMs.getValue().longValue();
    }

    /**
     * Cheap fingerprint of the player's 36 main+hotbar slots. Used to detect
     * "the inventory changed since we last saw it" so a previously blacklisted
     * slot isn't accidentally re-skipped after a real inventory change.
     */
    private int inventoryHash(LocalPlayer player) {
        int h = 1;
        for (int i = 0; i < 36; i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            h = 31 * h + (s.m_41619_() ? 0 : (s.m_41720_().hashCode() * 31 + s.m_41613_()));
        }
        return h;
    }

    private boolean matches(ItemStack stack) {
        return switch (item.getValue()) {
            case "Gapple" -> stack.m_150930_(Items.f_42436_)
                    || stack.m_150930_(Items.f_42437_);
            case "Arrow" -> stack.m_41720_() instanceof ArrowItem;
            case "Shield" -> stack.m_150930_(Items.f_42740_);
            default -> stack.m_150930_(Items.f_42747_);
        };
    }

    /** Container slot of the first matching stack: hotbar first (menu slots
     *  36–44), then the main inventory (9–35); -1 if none. */
    private int findCandidateContainerSlot(LocalPlayer player) {
        for (int i = 0; i < 9; i++) if (matches(player.m_150109_().m_8020_(i))) return i + 36;
        for (int i = 9; i < 36; i++) if (matches(player.m_150109_().m_8020_(i))) return i;
        return -1;
    }
}
