package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.ui.ClickGUIScreen;

import net.minecraft.client.Minecraft;

public class ClickGUIModule extends com.obvanex.core.Module {

    public ClickGUIModule() {
        // Default key: right shift.
        super("ClickGUI", "Opens the module settings menu",
                Category.QOL, 344);
    }

    /**
     * ClickGUI is a transient UI affordance, not gameplay state: it only
     * controls whether the panel is open right now, so its enabled state is
     * not restored on relaunch.
     */
    @Override
    public boolean persistsEnabled() {
        return false;
    }

    @Override
    public void onEnable() {
        // Never open the GUI while panic mode is active; switch straight
        // back off instead.
        if (ModuleManager.INSTANCE != null
                && ModuleManager.INSTANCE.isPanicMode()) {
            setEnabled(false);
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            mc.m_91152_(new ClickGUIScreen());
        }
    }

    @Override
    public void onDisable() {
        // Close the screen we opened, if it's still showing.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof ClickGUIScreen) {
            mc.m_91152_(null);
        }
    }
}
