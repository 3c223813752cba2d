// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState;

    /** Set-up (tests, example). */
    public Fluid(int sourceAmount) {
        this.defaultState = new FluidState(this, sourceAmount, sourceAmount > 0);
    }

    public final FluidState m_76145_() { return defaultState; }

    /**
     * Only the same object matches; the game also matches flowing forms.
     */
    public boolean m_6212_(Fluid other) { return other == this; }
}
