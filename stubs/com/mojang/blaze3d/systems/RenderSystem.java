// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

/** Keeps the shader and line width it is given; there is no GPU behind it. */
public class RenderSystem {
    private static ShaderInstance shader;
    private static float lineWidth = 1.0F;

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    /** disableDepthTest */
    public static void m_69465_() {}

    /** enableDepthTest */
    public static void m_69482_() {}

    /** enableBlend */
    public static void m_69478_() {}

    /** disableBlend */
    public static void m_69461_() {}

    /** defaultBlendFunc */
    public static void m_69453_() {}

}
