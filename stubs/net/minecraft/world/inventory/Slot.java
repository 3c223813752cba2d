// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int f_40217_;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(f_40217_); }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    public void m_6654_() { f_40218_.m_6596_(); }

    public ItemStack m_6201_(int n) { return f_40218_.m_7407_(f_40217_, n); }

    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean m_8010_(Player player) { return true; }

    public int m_6641_() { return f_40218_.m_6893_(); }

    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
}
