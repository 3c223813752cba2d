package com.obvanex.util;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * The friend list: account names, compared case-insensitively. Kept in
 * auditclient-friends.json in the config folder, read on first use and again
 * whenever the config folder changes.
 */
public final class FriendManager {
    static final String FILE = "auditclient-friends.json";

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

    private static void ensureLoaded() {
        Path f = ConfigFile.path(FILE);
        if (f.equals(loadedFrom)) return;
        loadedFrom = f;
        names.clear();
        String[] saved = ConfigFile.read(f, String[].class);
        if (saved == null) return;
        for (String n : saved) {
            if (n != null && !n.isBlank() && find(n) < 0) names.add(n.trim());
        }
    }

    private static void save() {
        ConfigFile.write(ConfigFile.path(FILE), names);
    }
}
