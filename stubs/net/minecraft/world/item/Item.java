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

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
    }

    /** getMaxStackSize */
    public final int m_41459_() { return maxStackSize; }

    /** getMaxDamage */
    public final int m_41462_() { return maxDamage; }

    /** canBeDepleted */
    public boolean m_41465_() { return maxDamage > 0; }

    /** getDestroySpeed */
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    /** isCorrectToolForDrops */
    public boolean m_8096_(BlockState state) { return false; }

    /** getEnchantmentValue */
    public int m_6473_() { return 0; }

    /** isEnchantable */
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    /** getRarity: enchanting raises common and uncommon to rare, rare to epic */
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return switch (rarity) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE, EPIC -> Rarity.EPIC;
        };
    }

    /** isEdible */
    public boolean m_41472_() { return foodProperties != null; }

    /** getFoodProperties */
    public FoodProperties m_41473_() { return foodProperties; }

    /** Forge: getFoodProperties(stack, entity) */
    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return m_41473_(); }

    /** Forge: getBurnTime; -1 = the vanilla fuel table decides */
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }

    /** getUseDuration: eating takes 32 ticks */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** getDescriptionId */
    public String m_5524_() {
        if (descriptionId == null) descriptionId = descriptionId("item", Registry.f_122827_.m_7981_(this));
        return descriptionId;
    }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /** getName(stack) */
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

        /** stacksTo */
        public Properties m_41487_(int max) {
            this.maxStackSize = max;
            return this;
        }

        /** durability: damageable items do not stack */
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
    }
}
