// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SwordItem extends Item {
    private final int enchantmentValue;

    /** Set-up (tests, example). */
    public SwordItem(int enchantmentValue, Properties properties) {
        super(properties);
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_60734_() instanceof WebBlock ? 15.0F : 1.0F; }

    @Override
    public boolean m_8096_(BlockState state) { return state.m_60734_() instanceof WebBlock; }

    @Override
    public int m_6473_() { return enchantmentValue; }
}
