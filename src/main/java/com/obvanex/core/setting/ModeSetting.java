package com.obvanex.core.setting;

import java.util.List;

/** One of a fixed list of modes. */
public class ModeSetting extends Setting<String> {
    private final List<String> modes;

    public ModeSetting(String name, String value, String... modes) {
        super(name, value);
        this.modes = List.of(modes);
    }

    public boolean is(String mode) { return getValue().equals(mode); }

    public List<String> getModes() { return modes; }

    @Override
    public void setValue(String v) {
        if (modes.contains(v)) super.setValue(v);
    }

    /** Steps to the next mode, wrapping around. */
    public void cycle() {
        setValue(modes.get((modes.indexOf(getValue()) + 1) % modes.size()));
    }
}
