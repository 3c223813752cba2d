package com.obvanex.module.combat;

import com.obvanex.core.Category;

/**
 * MULTI TASK — lets you attack or mine while eating or blocking. This class
 * only holds the toggle; the behaviour is implemented elsewhere.
 */
public class MultiTask extends com.obvanex.core.Module {
    public MultiTask() {
        super("MultiTask", "Attack/mine while eating or blocking", Category.LEGIT, -1);
    }
}
