package com.obvanex.util;

import java.lang.reflect.Method;

import net.minecraftforge.fml.ModList;

/**
 * What other mods change about rendering. Oculus/Iris is looked up at run
 * time by reflection, so the mod neither needs nor loads it.
 */
public final class RenderCompat {

    /** The Iris API class, current package first, then the older one. */
    private static final String[] IRIS_API = {
            "net.irisshaders.iris.api.v0.IrisApi",
            "net.coderbot.iris.api.v0.IrisApi"
    };

    private static boolean resolved;
    private static Method getInstance;
    private static Method inUse;

    private RenderCompat() {}

    /** Whether a mod with this id is loaded. */
    public static boolean isModLoaded(String id) {
        ModList mods = ModList.get();
        return mods != null && mods.isLoaded(id);
    }

    /** True only while an Oculus/Iris shader pack is in use; any failure counts as none. */
    public static boolean isShaderPackActive() {
        try {
            if (!resolved) resolve();
            if (getInstance == null) return false;
            Object api = getInstance.invoke(null);
            return api != null && Boolean.TRUE.equals(inUse.invoke(api));
        } catch (Throwable t) {
            return false;
        }
    }

    /** Vanilla entity outlines work unless a shader pack replaces the pipeline. */
    public static boolean entityOutlinesAvailable() {
        return !isShaderPackActive();
    }

    /** Looks the API up once; the classes present do not change while the game runs. */
    private static void resolve() {
        resolved = true;
        for (String name : IRIS_API) {
            try {
                Class<?> api = Class.forName(name, true, RenderCompat.class.getClassLoader());
                Method instance = api.getMethod("getInstance");
                Method use = api.getMethod("isShaderPackInUse");
                getInstance = instance;
                inUse = use;
                return;
            } catch (Throwable ignored) {
                // not this package; try the next
            }
        }
    }
}
