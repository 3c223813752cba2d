package com.obvanex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The friend list: account names, compared case-insensitively. Kept in
 * auditclient-friends.json in the config folder, read on first use and again
 * whenever the config folder changes.
 */
public final class FriendManager {
    static final String FILE = "auditclient-friends.json";

    private static final Logger LOG = Logger.getLogger("auditclient");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final List<String> names = new ArrayList<>();
    private static Path loadedFrom;

    private FriendManager() {}

    /** Whether the entity is a player on the friend list. */
    public static synchronized boolean isFriend(Entity e) {
        return e instanceof Player p && indexOf(accountName(p)) >= 0;
    }

    /** The player's account (profile) name. */
    public static String accountName(Player p) {
        return p.m_36316_().getName();
    }

    /** Adds the name, or removes it when it is already a friend; true when it was added. */
    public static synchronized boolean toggle(String name) {
        if (name == null || name.isBlank()) return false;
        int i = indexOf(name);
        if (i >= 0) names.remove(i);
        else names.add(name.trim());
        save();
        return i < 0;
    }

    /** Removes the name; true when it was on the list. */
    public static synchronized boolean remove(String name) {
        int i = indexOf(name);
        if (i < 0) return false;
        names.remove(i);
        save();
        return true;
    }

    /** The friends' names in the order they were added. */
    public static synchronized List<String> names() {
        ensureLoaded();
        return List.copyOf(names);
    }

    private static int indexOf(String name) {
        ensureLoaded();
        return find(name);
    }

    private static int find(String name) {
        if (name == null) return -1;
        String n = name.trim();
        for (int i = 0; i < names.size(); i++) if (names.get(i).equalsIgnoreCase(n)) return i;
        return -1;
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE);
    }

    private static void ensureLoaded() {
        Path f = file();
        if (f.equals(loadedFrom)) return;
        loadedFrom = f;
        names.clear();
        if (!Files.exists(f)) return;
        try {
            JsonArray arr = GSON.fromJson(Files.readString(f, StandardCharsets.UTF_8), JsonArray.class);
            if (arr == null) return;
            for (JsonElement el : arr) {
                String n = el.isJsonPrimitive() ? el.getAsString().trim() : "";
                if (!n.isEmpty() && find(n) < 0) names.add(n);
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "could not read " + f, e);
        }
    }

    private static void save() {
        Path f = file();
        JsonArray arr = new JsonArray();
        for (String n : names) arr.add(n);
        try {
            Files.createDirectories(f.getParent());
            Files.writeString(f, GSON.toJson(arr), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.log(Level.WARNING, "could not save " + f, e);
        }
    }
}
