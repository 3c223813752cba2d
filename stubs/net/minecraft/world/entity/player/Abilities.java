// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35937_;
    private float f_35940_ = 0.1F;

    public float m_35947_() { return f_35940_; }

    public void m_35948_(float speed) { this.f_35940_ = speed; }
}
