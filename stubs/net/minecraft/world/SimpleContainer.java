// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { return items.length; }

    @Override
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }

    @Override
    public ItemStack m_7407_(int slot, int n) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || n <= 0) return ItemStack.f_41583_;
        ItemStack part = stack.m_41620_(n);
        if (stack.m_41619_()) items[slot] = ItemStack.f_41583_;
        // This calls the interface's empty default, whereas the game's container notifies its
        // listeners here.
        m_6596_();
        return part;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
}
