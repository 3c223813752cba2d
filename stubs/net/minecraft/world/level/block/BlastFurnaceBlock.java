// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

public class BlastFurnaceBlock extends BaseEntityBlock {
    /** Set-up (tests, example). */
    public BlastFurnaceBlock(Material material, float hardness) {
        super(material, hardness);
    }
}
