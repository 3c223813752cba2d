// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.IntUnaryOperator;
import net.minecraft.core.Registry;

/** The weapon, tool and bow enchantments with the game's cost windows (base window: 1 + 10 * level). */
public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, 5, l -> 1 + (l - 1) * 11, l -> 21 + (l - 1) * 11, "damage");
    public static final Enchantment f_44978_ = register("smite", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 5, l -> 5 + (l - 1) * 8, l -> 25 + (l - 1) * 8, "damage");
    public static final Enchantment f_44979_ = register("bane_of_arthropods", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 5, l -> 5 + (l - 1) * 8, l -> 25 + (l - 1) * 8, "damage");
    public static final Enchantment f_44980_ = register("knockback", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 2, l -> 5 + 20 * (l - 1), Enchantments::wide, null);
    public static final Enchantment f_44981_ = register("fire_aspect", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 2, l -> 10 + 20 * (l - 1), Enchantments::wide, null);
    public static final Enchantment f_44982_ = register("looting", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 3, l -> 15 + (l - 1) * 9, Enchantments::wide, null);
    public static final Enchantment f_44983_ = register("sweeping", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 3, l -> 5 + (l - 1) * 9, l -> 20 + (l - 1) * 9, null);
    public static final Enchantment f_44984_ = register("efficiency", Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, 5, l -> 1 + 10 * (l - 1), Enchantments::wide, null);
    public static final Enchantment f_44985_ = register("silk_touch", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1, l -> 15, Enchantments::wide, "drops");
    public static final Enchantment f_44986_ = register("unbreaking", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, l -> 5 + (l - 1) * 8, Enchantments::wide, null);
    public static final Enchantment f_44987_ = register("fortune", Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, 3, l -> 15 + (l - 1) * 9, Enchantments::wide, "drops");
    public static final Enchantment f_44988_ = register("power", Enchantment.Rarity.COMMON, EnchantmentCategory.BOW, 5, l -> 1 + (l - 1) * 10, l -> 16 + (l - 1) * 10, null);
    public static final Enchantment f_44989_ = register("punch", Enchantment.Rarity.RARE, EnchantmentCategory.BOW, 2, l -> 12 + (l - 1) * 20, l -> 37 + (l - 1) * 20, null);
    public static final Enchantment f_44990_ = register("flame", Enchantment.Rarity.RARE, EnchantmentCategory.BOW, 1, l -> 20, l -> 50, null);
    public static final Enchantment f_44952_ = register("infinity", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, 1, l -> 20, l -> 50, "infinity");
    public static final Enchantment f_44962_ = Registry.f_122825_.register("mending",
            new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, l -> l * 25, l -> l * 25 + 50, "infinity", true));

    /** The game's common upper bound: the base minimum cost plus 50. */
    private static int wide(int level) { return 1 + level * 10 + 50; }

    private static Enchantment register(String id, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel,
                                        IntUnaryOperator minCost, IntUnaryOperator maxCost, String exclusiveGroup) {
        return Registry.f_122825_.register(id, new Enchantment(rarity, category, maxLevel, minCost, maxCost, exclusiveGroup, false));
    }
}
