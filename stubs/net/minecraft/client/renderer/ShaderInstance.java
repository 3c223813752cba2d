// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    /** Set-up (tests, example). */
    public ShaderInstance(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "ShaderInstance[" + name + "]"; }
}
