// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Only stores equipment; the game's Mob also has goals, navigation and drop chances.
 */
public abstract class Mob extends LivingEntity {
    private final ItemStack[] f_21350_ = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] f_21351_ = new ItemStack[4];

    protected Mob(Level level, String typeId, float width, float height, float eyeHeight, float maxHealth) {
        super(level, typeId, width, height, eyeHeight, maxHealth);
        Arrays.fill(f_21351_, ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_21350_[0];
            case OFFHAND -> f_21350_[1];
            default -> f_21351_[slot.ordinal() - 2];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_21350_[0] = stack;
            case OFFHAND -> f_21350_[1] = stack;
            default -> f_21351_[slot.ordinal() - 2] = stack;
        }
    }
}
