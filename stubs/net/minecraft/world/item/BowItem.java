// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

/**
 * Releasing a draw fires nothing here.
 */
public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }

    public static float m_40661_(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }
}
