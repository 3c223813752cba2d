// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

public class AirBlock extends Block {
    public AirBlock() {
        super(Material.f_76296_, 0.0F);
    }
}
