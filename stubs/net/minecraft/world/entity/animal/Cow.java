// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

/**
 * Milking is absent here.
 */
public class Cow extends Animal {
    /** Set-up (tests, example). */
    public Cow(Level level) {
        super(level, "cow", 0.9F, 1.4F, 1.3F, 10.0F);
    }
}
