// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui extends GuiComponent {
    private final ChatComponent f_92988_;

    private final List<Component> overlayMessages = new ArrayList<>();

    /** Set-up (tests, example). */
    public Gui(Minecraft minecraft) {
        this.f_92988_ = new ChatComponent(minecraft);
    }

    public ChatComponent m_93076_() {
        return f_92988_;
    }

    /**
     * Appends each message, unlike the game, which keeps only the latest and replaces the previous
     * one.
     */
    public void m_93063_(Component message, boolean animateColor) {
        overlayMessages.add(message);
    }

    /** Set-up (tests, example). */
    public List<Component> overlayMessages() {
        return overlayMessages;
    }
}
