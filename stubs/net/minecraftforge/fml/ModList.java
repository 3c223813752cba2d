// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    /**
     * Empty until addMod is called, unlike Forge, where every loaded mod, forge included, is
     * listed.
     */
    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Set-up (tests, example). */
    public void addMod(String modId) {
        loaded.add(modId);
    }

    /** Set-up (tests, example). */
    public void clearMods() {
        loaded.clear();
    }
}
