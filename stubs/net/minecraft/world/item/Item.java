// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final FoodProperties foodProperties;
    private String descriptionId;

    /**
     * Keeps only four properties; the game's also records crafting remainder, creative tab and
     * fire resistance.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
    }

    public final int m_41459_() { return maxStackSize; }

    public final int m_41462_() { return maxDamage; }

    public boolean m_41465_() { return maxDamage > 0; }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    public boolean m_8096_(BlockState state) { return false; }

    public int m_6473_() { return 0; }

    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return switch (rarity) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE, EPIC -> Rarity.EPIC;
        };
    }

    public boolean m_41472_() { return foodProperties != null; }

    public FoodProperties m_41473_() { return foodProperties; }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return m_41473_(); }

    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }

    /**
     * Edible items always take 32 ticks here; the game uses 16 for fast food.
     */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public String m_5524_() {
        if (descriptionId == null) descriptionId = descriptionId("item", Registry.f_122827_.m_7981_(this));
        return descriptionId;
    }

    public String m_5671_(ItemStack stack) { return m_5524_(); }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    static String descriptionId(String kind, ResourceLocation key) {
        return key == null ? kind + ".unregistered_sadface" : kind + "." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    @Override
    public String toString() {
        ResourceLocation key = Registry.f_122827_.m_7981_(this);
        return key == null ? super.toString() : key.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;

        public Properties m_41487_(int max) {
            // No check here; the game throws if a durability was already set, since damageable
            // items cannot stack.
            this.maxStackSize = max;
            return this;
        }

        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
    }
}
