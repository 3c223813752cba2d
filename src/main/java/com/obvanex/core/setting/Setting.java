package com.obvanex.core.setting;

import com.obvanex.core.ModuleManager;

/** A named, user-changeable value of a module. Every change is saved. */
public abstract class Setting<T> {
    private final String name;
    protected T value;

    protected Setting(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public T getValue() { return value; }

    public void setValue(T value) {
        this.value = value;
        if (ModuleManager.INSTANCE != null) ModuleManager.INSTANCE.save();
    }
}
