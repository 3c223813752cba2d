package com.obvanex.util;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

/**
 * The saved waypoints of every server and dimension, kept across relaunches in
 * the config folder. Loaded on first use and again when the config folder changes.
 */
public final class WaypointStore {

    static final String FILE = "auditclient-waypoints.json";
    private static final String SINGLEPLAYER = "singleplayer";

    private static final List<Waypoint> waypoints = new ArrayList<>();
    private static Path loadedFrom;

    private WaypointStore() {}

    /** A named, coloured block position on one server, in one dimension. */
    public static final class Waypoint {
        public final String name;
        public final int x;
        public final int y;
        public final int z;
        /** ARGB. */
        public final int color;
        /** Server address ("singleplayer" for a local world); set by {@link WaypointStore#add}. */
        public String server;
        /** Dimension id, e.g. "minecraft:overworld"; set by {@link WaypointStore#add}. */
        public String dimension;

        public Waypoint(String name, int x, int y, int z, int color) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.z = z;
            this.color = color;
        }
    }

    /** Every saved waypoint, of all servers and dimensions. */
    public static List<Waypoint> all() {
        ensureLoaded();
        return Collections.unmodifiableList(new ArrayList<>(waypoints));
    }

    /** The waypoints of the current server and dimension; none without a world. */
    public static List<Waypoint> visible() {
        ensureLoaded();
        String dim = currentDimension();
        if (dim == null) return List.of();
        String server = currentServer();
        List<Waypoint> out = new ArrayList<>();
        for (Waypoint wp : waypoints) {
            if (server.equals(wp.server) && dim.equals(wp.dimension)) out.add(wp);
        }
        return out;
    }

    /**
     * Saves a waypoint for the current server and dimension (unless it names its
     * own), replacing one of the same name there.
     */
    public static void add(Waypoint wp) {
        ensureLoaded();
        if (wp.server == null) wp.server = currentServer();
        if (wp.dimension == null) {
            String dim = currentDimension();
            wp.dimension = dim != null ? dim : "minecraft:overworld";
        }
        waypoints.removeIf(o -> o.name.equals(wp.name) && o.server.equals(wp.server) && o.dimension.equals(wp.dimension));
        waypoints.add(wp);
        save();
    }

    /** Deletes the waypoint. */
    public static void remove(Waypoint wp) {
        ensureLoaded();
        if (waypoints.remove(wp)) save();
    }

    private static String currentServer() {
        ServerData data = Minecraft.m_91087_().m_91089_();
        return data != null && data.f_105363_ != null ? data.f_105363_ : SINGLEPLAYER;
    }

    private static String currentDimension() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91073_ == null ? null : mc.f_91073_.m_46472_().m_135782_().toString();
    }

    // ---- persistence -------------------------------------------------------

    /** (Re)reads the file when nothing was read yet or the config folder moved. */
    private static void ensureLoaded() {
        Path file = ConfigFile.path(FILE);
        if (file.equals(loadedFrom)) return;
        loadedFrom = file;
        waypoints.clear();
        Waypoint[] saved = ConfigFile.read(file, Waypoint[].class);
        if (saved != null) Collections.addAll(waypoints, saved);
    }

    private static void save() {
        ConfigFile.write(loadedFrom, waypoints);
    }
}
