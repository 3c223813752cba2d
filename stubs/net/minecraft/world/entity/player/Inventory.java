// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    public float m_36020_(BlockState state) { return m_36056_().m_41691_(state); }

    @Override
    public int m_6643_() { return 41; }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= 41) return ItemStack.f_41583_;
        return list(slot).get(index(slot));
    }

    /**
     * Slot 41 or higher throws here, while the game ignores it.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }

    @Override
    public ItemStack m_7407_(int slot, int n) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || n <= 0) return ItemStack.f_41583_;
        ItemStack part = stack.m_41620_(n);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return part;
    }

    private NonNullList<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }

    private static int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
}
