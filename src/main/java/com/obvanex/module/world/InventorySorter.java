package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.util.ContainerUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Registry;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Middle-click while a foreign container is open sorts the CONTAINER's storage slots; enabling the
 * module with no screen open sorts the player's MAIN INVENTORY (slots 9..35 — hotbar untouched).
 * Sorting is by item registry id, then count descending, using ordinary PICKUP clicks on the real slots.
 *
 * Not a toggle module: after a sort attempt it switches itself off again, so the state never looks
 * stuck on from the GUI.
 */
public class InventorySorter extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    private boolean running = false;

    public InventorySorter() {
        super("InventorySorter", "Middle click: sort inventory or container", Category.QOL, 2);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean persistsEnabled() { return false; }

    @SubscribeEvent
    public void onMouse(InputEvent.MouseButton.Pre event) {
        ModuleManager.guardEvent(this, "event", () -> onMouse0(event));
    }

    private void onMouse0(InputEvent.MouseButton.Pre event) {
        if (ModuleManager.INSTANCE != null
                && ModuleManager.INSTANCE.isPanicMode()) return;
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_MIDDLE) return;
        if (pearlOwnsMiddleClick()) return;
        if (!(mc.f_91080_ instanceof AbstractContainerScreen)) return;
        AbstractContainerMenu foreign = openForeignContainer();
        if (foreign == null) return;  // no foreign storage slots — never sorted
        if (isSkippedMenu(foreign)) return;
        int containerSlots = ContainerUtils.foreignStorageSlots(mc, foreign);
        try {
            sortRegion(containerSlots, foreign.f_38840_,
                    idx -> idx, idx -> foreign.m_38853_(idx).m_7993_(),
                    (slotId, stack) -> foreign.m_38853_(slotId).m_5857_(stack));
        } finally {
            finish();
        }
    }

    /** Clears the running guard and self-disables. */
    private void finish() { running = false; setEnabled(false); }

    // Backpack menus are skipped, matched by class name.
    private boolean isSkippedMenu(AbstractContainerMenu menu) {
        String n = menu.getClass().getSimpleName().toLowerCase();
        return n.contains("backpack");
    }

    /**
     * While enabled: if no screen is open and the player's own inventory menu is active (and the pearl
     * doesn't own middle-click), sort the main inventory. Either way, self-disable afterwards.
     */
    @Override
    public void onTick() {
        if (running) return;
        if (pearlOwnsMiddleClick()
                || mc.f_91074_ == null || mc.f_91072_ == null || mc.f_91080_ != null
                || mc.f_91074_.f_36096_ != mc.f_91074_.f_36095_) {
            finish();
            return;
        }
        running = true;
        try {
            sortRegion(27, mc.f_91074_.f_36095_.f_38840_, idx -> idx + 9,
                    idx -> mc.f_91074_.m_150109_().m_8020_(idx + 9), (slotId, stack) -> true);
        } finally {
            finish();
        }
    }

    /**
     * When MiddleClickPearl is on and a pearl is in either hand, the pearl owns middle-click and the
     * sorter stands down.
     */
    private boolean pearlOwnsMiddleClick() {
        ModuleManager mm = ModuleManager.INSTANCE;
        if (mm == null || !mm.isEnabled(MiddleClickPearl.class)) return false;
        return mc.f_91074_ != null && (mc.f_91074_.m_21205_().m_150930_(Items.f_42584_)
                || mc.f_91074_.m_21206_().m_150930_(Items.f_42584_));
    }

    private AbstractContainerMenu openForeignContainer() {
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen) {
            AbstractContainerMenu menu = screen.m_6262_();
            return ContainerUtils.foreignStorageSlots(mc, menu) > 0 ? menu : null;
        }
        return null;
    }

    /**
     * Greedy slot-rearrangement sort. {@code size} is the region length; {@code containerId} names the menu it
     * lives in; {@code slotMap} maps a region index to the global slot id; {@code reader}/{@code mayPlace} give
     * the stack read and placeability check. For each position, a stack matching the wanted one is picked up
     * from its source and dropped at the position; a displaced occupant goes back to the source slot. All
     * clicks are planned first and only sent if every placement is allowed.
     */
    private void sortRegion(int size, int containerId, IntUnaryOperator slotMap,
                            IntFunction<ItemStack> reader, BiPredicate<Integer, ItemStack> mayPlace) {
        ItemStack[] cur = new ItemStack[size];
        for (int i = 0; i < size; i++) cur[i] = reader.apply(i);

        // Desired fill is just the non-empty items, sorted. If any planned placement is not allowed, the
        // whole plan is abandoned before a single click is sent.
        List<ItemStack> wanted = new ArrayList<>();
        for (ItemStack s : cur) if (!s.m_41619_()) wanted.add(s);
        // Sort by item registry id, then by count DESCENDING.
        wanted.sort(Comparator.comparing((ItemStack s) -> Registry.f_122827_
                        .m_7981_(s.m_41720_()).toString())
                .thenComparing(Comparator.comparingInt(ItemStack::m_41613_).reversed()));

        List<Integer> clicks = new ArrayList<>();
        ItemStack cursor = ItemStack.f_41583_;
        boolean valid = true;
        for (int i = 0; i < size && i < wanted.size() && valid; i++) {
            ItemStack want = wanted.get(i);
            if (same(cur[i], want)) continue;
            if (!cur[i].m_41619_() && cur[i].m_41720_() == want.m_41720_()) {
                // A click onto the same item merges instead of swapping: this stack stays, and the wanted
                // one takes its place later in the order.
                for (int k = i + 1; k < wanted.size(); k++) {
                    if (same(wanted.get(k), cur[i])) { wanted.set(k, want); break; }
                }
                continue;
            }

            // Sources are the positions not yet done.
            int src = -1;
            for (int j = i + 1; j < size; j++) {
                if (same(cur[j], want)) { src = j; break; }
            }
            if (src == -1) continue;

            // Pick up the wanted stack.
            clicks.add(slotMap.applyAsInt(src));
            cursor = cur[src]; cur[src] = ItemStack.f_41583_;
            // Drop it at the destination.
            if (!mayPlace.test(slotMap.applyAsInt(i), cursor)) { valid = false; break; }
            clicks.add(slotMap.applyAsInt(i));
            if (cur[i].m_41619_()) {
                cur[i] = cursor; cursor = ItemStack.f_41583_;
            } else {
                // Pick up the displaced occupant.
                cursor = cur[i]; cur[i] = want;
                // Place it at the source slot.
                if (!mayPlace.test(slotMap.applyAsInt(src), cursor)) { valid = false; break; }
                clicks.add(slotMap.applyAsInt(src));
                cur[src] = cursor; cursor = ItemStack.f_41583_;
            }
        }

        // Put a stack still on the cursor into the first empty region slot.
        if (valid && !cursor.m_41619_()) {
            for (int i = 0; i < size; i++) {
                if (cur[i].m_41619_()) {
                    if (!mayPlace.test(slotMap.applyAsInt(i), cursor)) { valid = false; break; }
                    clicks.add(slotMap.applyAsInt(i)); break;
                }
            }
        }
        if (!valid) return;               // nothing executed yet — clean abort
        for (int slot : clicks) click(containerId, slot);
    }

    private void click(int containerId, int slot) {
        mc.f_91072_.m_171799_(containerId, slot, 0, ClickType.PICKUP, mc.f_91074_);
    }

    private boolean same(ItemStack a, ItemStack b) {
        return !a.m_41619_() && !b.m_41619_() && ItemStack.m_150942_(a, b) && a.m_41613_() == b.m_41613_();
    }
}
