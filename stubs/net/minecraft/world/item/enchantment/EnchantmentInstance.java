// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

public class EnchantmentInstance {
    public final Enchantment f_44947_;
    public final int f_44948_;

    /**
     * Plain class here; the game's version is a weighted entry built with its enchantment's rarity
     * weight.
     */
    public EnchantmentInstance(Enchantment enchantment, int level) {
        this.f_44947_ = enchantment;
        this.f_44948_ = level;
    }

    @Override
    public String toString() { return f_44947_ + " " + f_44948_; }
}
