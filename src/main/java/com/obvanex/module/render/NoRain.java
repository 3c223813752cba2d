package com.obvanex.module.render;

import com.obvanex.core.Category;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class NoRain extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    public NoRain() {
        super("NoRain", "Hides rain and thunder (client-side)", Category.QOL, -1);
    }

    @Override
    public void onTick() {
        ClientLevel level = mc.f_91073_;
        if (level == null) return;
        if (level.m_46722_(1.0f) > 0) level.m_46734_(0);
        if (level.m_46661_(1.0f) > 0) level.m_46707_(0);
    }
}
