// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    Style m_7383_();

    List<Component> m_7360_();

    MutableComponent m_6879_();
}
