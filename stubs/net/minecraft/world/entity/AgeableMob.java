// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(Level level, String typeId, float width, float height, float eyeHeight, float maxHealth) {
        super(level, typeId, width, height, eyeHeight, maxHealth);
    }
}
