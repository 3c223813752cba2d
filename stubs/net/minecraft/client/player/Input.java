// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
}
