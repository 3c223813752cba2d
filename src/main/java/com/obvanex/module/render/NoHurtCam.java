package com.obvanex.module.render;

import com.obvanex.core.Category;

/**
 * NoHurtCam — toggle-only module with no tick or render logic of its own.
 */
public class NoHurtCam extends com.obvanex.core.Module {
    public NoHurtCam() {
        super("NoHurtCam", "Removes the damage camera shake", Category.QOL, -1);
    }
}
