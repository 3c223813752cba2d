// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    private final List<Component> messages = new ArrayList<>();

    public ChatComponent(Minecraft minecraft) {}

    /**
     * Keeps every message, unlike the game, which trims its history to 100.
     */
    public void m_93785_(Component message) {
        messages.add(message);
    }

    /** Set-up (tests, example). */
    public List<Component> messages() {
        return messages;
    }
}
