// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.IntUnaryOperator;
import net.minecraft.core.Registry;

public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, 5, l -> 1 + (l - 1) * 11, l -> 21 + (l - 1) * 11, "damage");
    /**
     * Efficiency's item test here is the DIGGER category alone, where the game also accepts
     * shears.
     */
    public static final Enchantment f_44984_ = register("efficiency", Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, 5, l -> 1 + 10 * (l - 1), Enchantments::wide, null);

    private static int wide(int level) { return 1 + level * 10 + 50; }

    private static Enchantment register(String id, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel,
                                        IntUnaryOperator minCost, IntUnaryOperator maxCost, String exclusiveGroup) {
        return Registry.f_122825_.register(id, new Enchantment(rarity, category, maxLevel, minCost, maxCost, exclusiveGroup, false));
    }
}
