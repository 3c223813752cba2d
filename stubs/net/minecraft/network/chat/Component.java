// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** copy */
    MutableComponent m_6879_();
}
