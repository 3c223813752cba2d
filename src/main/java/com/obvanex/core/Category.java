package com.obvanex.core;

/** Module groups; the colour is what the HUD paints a module's name in. */
public enum Category {
    LEGIT(0xFF55FF55),
    RAGE(0xFFFF5555),
    QOL(0xFF55AAFF);

    private final int color;

    Category(int color) { this.color = color; }

    /** ARGB colour of the category. */
    public int getColor() { return color; }
}
