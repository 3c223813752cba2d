// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputConstants {
    private static final Set<Integer> keysDown = new HashSet<>();

    /**
     * Ignores the window handle and reads the set filled by setKeyDown, where the game asks GLFW
     * whether the key is pressed.
     */
    public static boolean m_84830_(long window, int key) {
        return keysDown.contains(key);
    }

    public static Key m_84827_(int keysym, int scancode) {
        return keysym == -1 ? Type.SCANCODE.m_84895_(scancode) : Type.KEYSYM.m_84895_(keysym);
    }

    /** Set-up (tests, example). */
    public static void setKeyDown(int key, boolean down) {
        if (down) keysDown.add(key); else keysDown.remove(key);
    }

    /** Set-up (tests, example). */
    public static void releaseAllKeys() {
        keysDown.clear();
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key m_84895_(int value) {
            return keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type m_84868_() { return type; }

        public int m_84873_() { return value; }

        @Override
        public String toString() { return type + ":" + value; }
    }
}
