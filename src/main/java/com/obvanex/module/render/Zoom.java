/*
 * Tracks whether the module's keybind is held and narrows the field of view while it is. Key and
 * mouse-button events both feed updateHeld, with bind values 0..7 treated as mouse buttons and
 * larger ones as keys; onTick polls GLFW to clear held when a release was missed, and onComputeFov
 * multiplies the FOV by ZoomFov only while enabled and held.
 */
package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.SliderSetting;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Zooms while the bound key or mouse button is <i>held</i>. Activation is
 * tracked from press/release events of the configured keybind; while held,
 * the FOV is multiplied by the "ZoomFov" setting.
 */
public class Zoom extends com.obvanex.core.Module {

    /**
     * Set by updateHeld and cleared by disabling, by onTick, and by onComputeFov while f_91080_ is
     * set.
     */
    private boolean held = false;
    private final Minecraft mc = Minecraft.m_91087_();
    private final SliderSetting zoomFactor = addSetting(new SliderSetting("ZoomFov", 0.25, 0.05, 0.9, 0.05));

    @Override public boolean isActive() { return isEnabled() && held; }

    @Override
    public void onDisable() { held = false; }

    private void updateHeld(int code, int action) {
        if (!isEnabled()) { held = false; return; }
        if (getKeybind().isUnbound()) return;
        if (code != getKeybind().getValue()) return;
        // Anything but a release counts as held, so both press and repeat set it true.
        held = (action != GLFW.GLFW_RELEASE);
    }

    @SubscribeEvent
    public void onKey(InputEvent.Key event) {
        ModuleManager.guardEvent(this, "event", () -> onKey0(event));
    }

    private void onKey0(InputEvent.Key event) {
        // Real keyboard keys only — mouse buttons come through the dedicated
        // MouseButton listener so we don't misinterpret GLFW.KEY_* values.
        if (getKeybind().getValue() <= 7) return;
        updateHeld(event.getKey(), event.getAction());
    }

    @SubscribeEvent
    public void onMouse(InputEvent.MouseButton.Pre event) {
        ModuleManager.guardEvent(this, "event", () -> onMouse0(event));
    }

    private void onMouse0(InputEvent.MouseButton.Pre event) {
        // Mouse buttons GLFW 0..7 — only relevant when the bound key matches.
        if (getKeybind().getValue() > 7) return;
        updateHeld(event.getButton(), event.getAction());
    }

    @Override
    public void onTick() {
        // Force release when disabled, a screen is open, or the key is no
        // longer physically down.
        if (!held) return;
        // Polling the real key state clears held when the release never reached updateHeld.
        if (!isEnabled() || mc.f_91080_ != null || !keyStillDown()) held = false;
    }

    private boolean keyStillDown() {
        try {
            if (getKeybind().isUnbound()) return false;
            long win = mc.m_91268_().m_85439_();
            int code = getKeybind().getValue();
            int state = code <= 7
                    ? GLFW.glfwGetMouseButton(win, code)
                    : GLFW.glfwGetKey(win, code);
            return state == GLFW.GLFW_PRESS;
        } catch (Throwable t) { return false; }
    }

    public Zoom() {
        super("Zoom", "Hold keybind to zoom (default I)", Category.QOL, GLFW.GLFW_KEY_I, true);
        setEnabled(true);
        MinecraftForge.EVENT_BUS.register(this);
    }
    @SubscribeEvent
    public void onComputeFov(ViewportEvent.ComputeFov event) {
        ModuleManager.guardEvent(this, "event", () -> onComputeFov0(event));
    }

    private void onComputeFov0(ViewportEvent.ComputeFov event) {
        if (mc.f_91074_ == null) return;
        // An open screen cancels held, so after closing it the key must be pressed again.
        if (mc.f_91080_ != null) { held = false; return; }
        if (isEnabled() && held) {
            // With FOV 70 and the default 0.25 the result is 17.5; ZoomFov stays within 0.05..0.9,
            // so it always narrows.
            event.setFOV(event.getFOV() * zoomFactor.getValue());
        }
    }
}
