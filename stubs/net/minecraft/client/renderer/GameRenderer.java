// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance positionColorShader = new ShaderInstance("position_color");

    private final Camera f_109054_ = new Camera();

    /** Set-up (tests, example). */
    public GameRenderer() {}

    /**
     * Returns one fixed, never-null shader, unlike the game, where this is empty until shaders are
     * loaded.
     */
    public static ShaderInstance m_172811_() {
        return positionColorShader;
    }

    public Camera m_109153_() {
        return f_109054_;
    }
}
