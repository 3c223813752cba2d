package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.setting.BooleanSetting;

public class NoSlow extends com.obvanex.core.Module {
    public final BooleanSetting cobwebs = addSetting(new BooleanSetting("Cobwebs", true));

    public NoSlow() {
        super("NoSlow", "Full speed while eating/blocking + optional cobwebs", Category.LEGIT, -1);
    }
}
