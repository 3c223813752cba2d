package com.obvanex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** Helpers for open container menus. */
public final class ContainerUtils {

    private ContainerUtils() {}

    /**
     * How many of the menu's slots, counted from slot 0, belong to the container
     * and not to the player: the count stops at the first slot of the player's
     * own inventory.
     */
    public static int foreignStorageSlots(Minecraft mc, AbstractContainerMenu menu) {
        if (menu == null) return 0;
        Inventory own = mc != null && mc.f_91074_ != null ? mc.f_91074_.m_150109_() : null;
        int count = 0;
        for (Slot slot : menu.f_38839_) {
            Container c = slot.f_40218_;
            if (c == own || c instanceof Inventory) break;
            count++;
        }
        return count;
    }
}
