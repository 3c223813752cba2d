// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

/**
 * Holds only use time and enchantment value; the game's trident is also thrown on release.
 */
public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public int m_6473_() { return 1; }
}
