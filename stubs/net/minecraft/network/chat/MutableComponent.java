// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

/**
 * Renders a translation key from the words of the key itself rather than from a language file as
 * the game does, so "effect.minecraft.night_vision" reads "Night Vision" and "enchantment.level.3"
 * reads "III".
 */
public class MutableComponent implements Component {
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    private final String text;
    private final String key;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = style.m_131157_(format);
        return this;
    }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public MutableComponent m_6879_() {
        MutableComponent copy = new MutableComponent(text, key);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : translate(key));
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    private static String translate(String key) {
        if (key.startsWith("enchantment.level.")) {
            try {
                int n = Integer.parseInt(key.substring("enchantment.level.".length()));
                if (n >= 1 && n <= ROMAN.length) return ROMAN[n - 1];
            } catch (NumberFormatException ignored) {
            }
            return key;
        }
        String[] parts = key.split("\\.", 3);
        if (parts.length < 3) return key;
        StringBuilder sb = new StringBuilder();
        for (String word : parts[2].replace('.', '_').replace('/', '_').split("_")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
