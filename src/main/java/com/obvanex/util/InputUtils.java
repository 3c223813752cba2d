package com.obvanex.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import org.lwjgl.glfw.GLFW;

/** What the user really holds, whatever the modules set on the key mappings. */
public final class InputUtils {
    private InputUtils() {}

    /** Whether the key or mouse button bound to the mapping is really held. */
    public static boolean isPhysicallyDown(Minecraft mc, KeyMapping key) {
        if (mc == null || key == null || mc.m_91268_() == null) return false;
        InputConstants.Key k = key.getKey();
        if (k == null || k.m_84873_() < 0) return false;
        long window = mc.m_91268_().m_85439_();
        if (k.m_84868_() == InputConstants.Type.MOUSE) {
            if (window == 0L) return false; // no window to ask
            try {
                return GLFW.glfwGetMouseButton(window, k.m_84873_()) == GLFW.GLFW_PRESS;
            } catch (Throwable t) {
                return false; // no GLFW (or no window) here
            }
        }
        if (k.m_84868_() == InputConstants.Type.KEYSYM) return InputConstants.m_84830_(window, k.m_84873_());
        return false;
    }
}
