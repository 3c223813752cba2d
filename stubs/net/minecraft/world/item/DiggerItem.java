// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final TagKey<Block> blocks;
    private final float speed;
    private final int enchantmentValue;

    /** Set-up (tests, example). */
    public DiggerItem(float speed, int enchantmentValue, TagKey<Block> blocks, Properties properties) {
        super(properties);
        this.blocks = blocks;
        this.speed = speed;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? speed : 1.0F; }

    /**
     * Only the block tag decides; the game also checks the tool tier.
     */
    @Override
    public boolean m_8096_(BlockState state) { return state.m_204336_(blocks); }

    @Override
    public int m_6473_() { return enchantmentValue; }
}
