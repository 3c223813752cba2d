package com.obvanex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The saved waypoints of every server and dimension, kept across relaunches in
 * the config folder. Loaded on first use and again when the config folder changes.
 */
public final class WaypointStore {

    static final String FILE = "auditclient-waypoints.json";
    private static final String SINGLEPLAYER = "singleplayer";
    private static final Logger LOG = Logger.getLogger("auditclient");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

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
        Path dir = FMLPaths.CONFIGDIR.get();
        if (dir.equals(loadedFrom)) return;
        loadedFrom = dir;
        waypoints.clear();
        Path file = dir.resolve(FILE);
        if (!Files.exists(file)) return;
        try {
            JsonArray arr = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), JsonArray.class);
            if (arr == null) return;
            for (JsonElement e : arr) {
                try {
                    JsonObject o = e.getAsJsonObject();
                    Waypoint wp = new Waypoint(o.get("name").getAsString(), o.get("x").getAsInt(),
                            o.get("y").getAsInt(), o.get("z").getAsInt(), o.get("color").getAsInt());
                    wp.server = o.has("server") ? o.get("server").getAsString() : SINGLEPLAYER;
                    wp.dimension = o.has("dimension") ? o.get("dimension").getAsString() : "minecraft:overworld";
                    waypoints.add(wp);
                } catch (RuntimeException bad) {
                    LOG.log(Level.WARNING, "skipping a broken waypoint in " + file, bad);
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "could not read " + file, ex);
        }
    }

    private static void save() {
        JsonArray arr = new JsonArray();
        for (Waypoint wp : waypoints) {
            JsonObject o = new JsonObject();
            o.addProperty("name", wp.name);
            o.addProperty("x", wp.x);
            o.addProperty("y", wp.y);
            o.addProperty("z", wp.z);
            o.addProperty("color", wp.color);
            o.addProperty("server", wp.server);
            o.addProperty("dimension", wp.dimension);
            arr.add(o);
        }
        Path file = loadedFrom.resolve(FILE);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(arr), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "could not save " + file, ex);
        }
    }
}
