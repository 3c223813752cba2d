// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public synchronized Path get() {
        if (path == null) {
            try {
                // A new temporary folder, unlike Forge, which gives the game's config folder.
                path = Files.createTempDirectory("forge-" + name().toLowerCase());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return path;
    }

    /** Set-up (tests, example). */
    public synchronized void set(Path folder) {
        path = folder;
    }
}
