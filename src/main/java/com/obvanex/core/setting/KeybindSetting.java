package com.obvanex.core.setting;

/** A GLFW key code; 0-7 are mouse buttons, -1 is unbound. */
public class KeybindSetting extends Setting<Integer> {
    public KeybindSetting(String name, int key) { super(name, key); }

    public boolean isUnbound() { return getValue() < 0; }
}
