// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    private static ShaderInstance shader;
    private static float lineWidth = 1.0F;

    public static void m_157427_(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    /**
     * This and the four methods below are empty here, while the game's versions change GL render
     * state.
     */
    public static void m_69465_() {}

    public static void m_69482_() {}

    public static void m_69478_() {}

    public static void m_69461_() {}

    public static void m_69453_() {}

}
