package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

/**
 * Fast Break — mines blocks faster by a configurable dig-speed multiplier.
 */
public class FastBreak extends com.obvanex.core.Module {

    private final SliderSetting multiplier = addSetting(
            new SliderSetting("Multiplier", 2.0, 1.0, 5.0, 0.25));

    public FastBreak() {
        super("FastBreak", "Mines blocks faster (dig-speed multiplier)", Category.RAGE, 45);
    }

    /** The configured dig-speed multiplier. */
    public float getMultiplier() {
        return multiplier.getValue().floatValue();
    }
}
