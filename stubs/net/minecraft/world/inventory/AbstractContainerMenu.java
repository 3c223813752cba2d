// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void addPlayerSlots(Inventory inventory, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, top + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, top + 58));
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { this.carried = stack; }

    public abstract boolean m_6875_(Player player);

    /**
     * Only pickup and swap act here; the game also handles the other click types and drops the
     * carried stack on an outside click.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            pickup(slot, button == 0, player);
        } else if (type == ClickType.SWAP && ((button >= 0 && button < 9) || button == 40)) {
            swap(slot, player.m_150109_(), button, player);
        }
    }

    /**
     * Unlike the game, items get no hook to override stacking one onto another.
     */
    private void pickup(Slot slot, boolean all, Player player) {
        ItemStack inSlot = slot.m_7993_();
        ItemStack cursor = m_142621_();
        if (inSlot.m_41619_()) {
            if (!cursor.m_41619_()) m_142503_(insert(slot, cursor, all ? cursor.m_41613_() : 1));
        } else if (slot.m_8010_(player)) {
            if (cursor.m_41619_()) {
                int n = all ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                m_142503_(slot.m_6201_(n));
            } else if (slot.m_5857_(cursor)) {
                if (ItemStack.m_150942_(inSlot, cursor)) {
                    m_142503_(insert(slot, cursor, all ? cursor.m_41613_() : 1));
                } else if (cursor.m_41613_() <= slot.m_5866_(cursor)) {
                    slot.m_5852_(cursor);
                    m_142503_(inSlot);
                }
            } else if (ItemStack.m_150942_(inSlot, cursor)) {
                int room = cursor.m_41741_() - cursor.m_41613_();
                ItemStack taken = slot.m_6201_(Math.min(inSlot.m_41613_(), room));
                cursor.m_41769_(taken.m_41613_());
            }
        }
        slot.m_6654_();
    }

    private static ItemStack insert(Slot slot, ItemStack stack, int n) {
        if (stack.m_41619_() || !slot.m_5857_(stack)) return stack;
        ItemStack inSlot = slot.m_7993_();
        int moved = Math.min(Math.min(n, stack.m_41613_()), slot.m_5866_(stack) - inSlot.m_41613_());
        if (moved <= 0) return stack;
        if (inSlot.m_41619_()) {
            slot.m_5852_(stack.m_41620_(moved));
        } else if (ItemStack.m_150942_(inSlot, stack)) {
            stack.m_41774_(moved);
            inSlot.m_41769_(moved);
            slot.m_5852_(inSlot);
        }
        return stack.m_41619_() ? ItemStack.f_41583_ : stack;
    }

    private static void swap(Slot slot, Inventory inventory, int index, Player player) {
        ItemStack held = inventory.m_8020_(index);
        ItemStack inSlot = slot.m_7993_();
        if (held.m_41619_() && inSlot.m_41619_()) return;
        if (held.m_41619_()) {
            if (slot.m_8010_(player)) {
                inventory.m_6836_(index, inSlot);
                slot.m_5852_(ItemStack.f_41583_);
            }
        } else if (inSlot.m_41619_()) {
            if (slot.m_5857_(held)) {
                int max = slot.m_5866_(held);
                if (held.m_41613_() > max) {
                    slot.m_5852_(held.m_41620_(max));
                } else {
                    inventory.m_6836_(index, ItemStack.f_41583_);
                    slot.m_5852_(held);
                }
            }
        } else if (slot.m_8010_(player) && slot.m_5857_(held) && held.m_41613_() <= slot.m_5866_(held)) {
            inventory.m_6836_(index, inSlot);
            slot.m_5852_(held);
        }
    }
}
