// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container f_39221_;
    private final int f_39222_;

    /** Set-up (tests, example). */
    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        // The container's size is not checked and its start-open hook is not called, unlike the
        // game.
        super(containerId);
        this.f_39221_ = container;
        this.f_39222_ = rows;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
        }
        addPlayerSlots(inventory, 103 + (rows - 4) * 18);
    }

    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 3);
    }

    @Override
    public boolean m_6875_(Player player) { return f_39221_.m_6542_(player); }
}
