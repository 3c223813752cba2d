package com.obvanex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraftforge.fml.loading.FMLPaths;

/** A JSON file in the game's config folder, read and written whole. */
public final class ConfigFile {
    private static final Logger LOG = Logger.getLogger("auditclient");
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private ConfigFile() {}

    public static Path path(String name) {
        return FMLPaths.CONFIGDIR.get().resolve(name);
    }

    /** The file's content; null when it is missing or unreadable (logged). */
    public static <T> T read(Path file, Class<T> type) {
        if (!Files.exists(file)) return null;
        try {
            return GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "could not read " + file, e);
            return null;
        }
    }

    public static void write(Path file, Object content) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(content), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.log(Level.WARNING, "could not save " + file, e);
        }
    }
}
