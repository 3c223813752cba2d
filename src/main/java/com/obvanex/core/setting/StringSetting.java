package com.obvanex.core.setting;

public class StringSetting extends Setting<String> {
    public StringSetting(String name, String value) { super(name, value); }
}
