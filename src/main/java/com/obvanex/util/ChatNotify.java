package com.obvanex.util;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Short notices for the player. */
public final class ChatNotify {
    private ChatNotify() {}

    /** Puts a line in the chat. */
    public static void send(String text) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91065_ == null) return;
        mc.f_91065_.m_93076_().m_93785_(Component.m_237113_(text));
    }

    /** Shows the text above the hotbar. */
    public static void actionBar(String text) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        mc.f_91074_.m_5661_(Component.m_237113_(text), true);
    }
}
