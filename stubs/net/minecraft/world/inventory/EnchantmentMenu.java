// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final SimpleContainer f_39449_ = new SimpleContainer(2);
    private final int enchantmentSeed;
    /**
     * Never filled in here; the game computes these arrays when the item slot changes.
     */
    public final int[] f_39446_ = new int[3];
    public final int[] f_39447_ = {-1, -1, -1};
    public final int[] f_39448_ = {-1, -1, -1};

    public EnchantmentMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.enchantmentSeed = inventory.f_35978_.m_36322_();
        m_38897_(new Slot(f_39449_, 0, 15, 47) {
            @Override
            public int m_6641_() { return 1; }
        });
        m_38897_(new Slot(f_39449_, 1, 35, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) { return stack.m_150930_(Items.f_42534_); }
        });
        addPlayerSlots(inventory, 84);
    }

    public int m_39493_() { return enchantmentSeed; }

    @Override
    public boolean m_6875_(Player player) { return true; }
}
