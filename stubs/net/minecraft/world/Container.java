// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    ItemStack m_7407_(int slot, int n);

    void m_6836_(int slot, ItemStack stack);

    default int m_6893_() { return 64; }

    default void m_6596_() {}

    default boolean m_6542_(Player player) { return true; }

}
