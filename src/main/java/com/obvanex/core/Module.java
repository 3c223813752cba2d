package com.obvanex.core;

import com.obvanex.core.setting.KeybindSetting;
import com.obvanex.core.setting.Setting;
import com.obvanex.event.PacketEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A feature the player switches on and off by its key or from the settings
 * menu. The manager calls the hooks of enabled modules only.
 */
public abstract class Module {
    private final String name;
    private final String description;
    private final Category category;
    private final boolean holdKey;
    private final List<Setting<?>> settings = new ArrayList<>();
    private final KeybindSetting keybind;
    private boolean enabled;

    protected Module(String name, String description, Category category, int keybind) {
        this(name, description, category, keybind, false);
    }

    /** {@code holdKey}: the key is held, not toggled; the module reads it itself. */
    protected Module(String name, String description, Category category, int keybind, boolean holdKey) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.holdKey = holdKey;
        this.keybind = addSetting(new KeybindSetting("Keybind", keybind));
    }

    protected <S extends Setting<?>> S addSetting(S setting) {
        settings.add(setting);
        return setting;
    }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public Category getCategory() { return category; }

    public KeybindSetting getKeybind() { return keybind; }

    /** The module's settings, its keybind first. */
    public List<Setting<?>> getSettings() { return settings; }

    public boolean isHoldKey() { return holdKey; }

    public boolean isEnabled() { return enabled; }

    /** Switches the module, running onEnable/onDisable on a change. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
        if (ModuleManager.INSTANCE != null) ModuleManager.INSTANCE.save();
    }

    public void toggle() { setEnabled(!enabled); }

    /** Whether the module counts as running (the HUD lists these). */
    public boolean isActive() { return enabled; }

    /** Whether the enabled state is restored on the next launch. */
    public boolean persistsEnabled() { return true; }

    public void onEnable() {}

    public void onDisable() {}

    public void onTick() {}

    public void onPacketSend(PacketEvent event) {}

    public void onRender3D(RenderLevelStageEvent event) {}
}
