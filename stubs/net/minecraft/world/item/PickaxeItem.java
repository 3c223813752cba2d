// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    /** Set-up (tests, example). */
    public PickaxeItem(float speed, int enchantmentValue, Properties properties) {
        super(speed, enchantmentValue, BlockTags.f_144282_, properties);
    }
}
