// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

/**
 * No zombie behaviour, only dimensions.
 */
public class Zombie extends Monster {
    public Zombie(Level level) {
        super(level, "zombie", 0.6F, 1.95F, 1.74F, 20.0F);
    }
}
