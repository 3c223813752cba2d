// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.IntUnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public final EnchantmentCategory f_44672_;
    private final Rarity rarity;
    private final int maxLevel;
    private final IntUnaryOperator minCost;
    private final IntUnaryOperator maxCost;
    private final String exclusiveGroup;
    private final boolean treasure;

    /** Set-up (tests, example). */
    public Enchantment(Rarity rarity, EnchantmentCategory category, int maxLevel, IntUnaryOperator minCost,
                       IntUnaryOperator maxCost, String exclusiveGroup, boolean treasure) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.maxLevel = maxLevel;
        this.minCost = minCost;
        this.maxCost = maxCost;
        this.exclusiveGroup = exclusiveGroup;
        this.treasure = treasure;
    }

    public Rarity m_44699_() { return rarity; }

    public int m_44702_() { return 1; }

    public int m_6586_() { return maxLevel; }

    public int m_6183_(int level) { return minCost.applyAsInt(level); }

    public int m_6175_(int level) { return maxCost.applyAsInt(level); }

    public boolean m_6591_() { return treasure; }

    public boolean m_6592_() { return true; }

    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    /**
     * Blocks a pair only when both share a non-null exclusive group; in the game the base check is
     * just this != other, and each enchantment overrides it.
     */
    protected boolean m_5975_(Enchantment other) {
        return this != other && (exclusiveGroup == null || !exclusiveGroup.equals(other.exclusiveGroup));
    }

    public String m_44704_() {
        ResourceLocation key = Registry.f_122825_.m_7981_(this);
        return "enchantment." + (key == null ? "unregistered" : key.m_135827_() + "." + key.m_135815_());
    }

    public Component m_44700_(int level) {
        // Always gray here, where the game shows curses in red.
        MutableComponent name = Component.m_237115_(m_44704_()).m_130940_(ChatFormatting.GRAY);
        if (level != 1 || m_6586_() != 1) {
            name.m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + level));
        }
        return name;
    }

    @Override
    public String toString() { return m_44704_(); }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        private final int weight;

        Rarity(int weight) { this.weight = weight; }

        public int m_44716_() { return weight; }
    }
}
