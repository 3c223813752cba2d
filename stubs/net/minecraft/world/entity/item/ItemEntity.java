// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, "item", 0.25F, 0.25F, 0.2125F);
        this.item = stack;
        // No random launch motion or rotation, unlike the game.
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack m_32055_() { return item; }

}
