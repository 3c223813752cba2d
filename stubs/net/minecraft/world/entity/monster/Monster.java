// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * No spawn-light rules or XP reward.
 */
public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(Level level, String typeId, float width, float height, float eyeHeight, float maxHealth) {
        super(level, typeId, width, height, eyeHeight, maxHealth);
    }
}
