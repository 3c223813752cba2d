// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(0);
        m_38897_(new Slot(new SimpleContainer(1), 0, 154, 28) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }
        });
        SimpleContainer grid = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) m_38897_(new Slot(grid, i, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        for (int i = 0; i < 4; i++) {
            // These armor slots refuse all items; the game's accept items equippable in that slot.
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean m_5857_(ItemStack stack) { return false; }

                @Override
                public int m_6641_() { return 1; }
            });
        }
        addPlayerSlots(inventory, 84);
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean m_6875_(Player player) { return true; }
}
