// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    /** removeItem: splits up to n items off the slot */
    ItemStack m_7407_(int slot, int n);

    /** setItem */
    void m_6836_(int slot, ItemStack stack);

    /** getMaxStackSize */
    default int m_6893_() { return 64; }

    /** setChanged */
    default void m_6596_() {}

    /** stillValid */
    default boolean m_6542_(Player player) { return true; }

}
