// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Registry<T> implements Iterable<T> {
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<Block>> f_122901_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    private static final ResourceKey<Registry<Enchantment>> ENCHANTMENT_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("enchantment"));

    public static final Registry<Block> f_122824_ = new Registry<>(f_122901_, "air", "net.minecraft.world.level.block.Blocks");
    public static final Registry<Item> f_122827_ = new Registry<>(f_122904_, "air", "net.minecraft.world.item.Items");
    public static final Registry<Enchantment> f_122825_ = new Registry<>(ENCHANTMENT_REGISTRY, null, "net.minecraft.world.item.enchantment.Enchantments");

    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final String bootstrapClass;
    private boolean bootstrapped;
    private final List<T> byId = new ArrayList<>();
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();

    protected Registry(ResourceKey<? extends Registry<T>> key, String defaultKey, String bootstrapClass) {
        this.key = key;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
        this.bootstrapClass = bootstrapClass;
    }

    /** Set-up (tests, example). */
    public <V extends T> V register(String id, V value) {
        ResourceLocation location = new ResourceLocation(id);
        T old = byKey.put(location, value);
        int index;
        if (old != null) {
            index = ids.remove(old);
            keys.remove(old);
            byId.set(index, value);
        } else {
            index = byId.size();
            byId.add(value);
        }
        keys.put(value, location);
        ids.put(value, index);
        return value;
    }

    /**
     * Loads the named holder class on the first lookup so that its static fields can call
     * register; a missing class is ignored and the registry keeps only what register added,
     * whereas the game fills registries during startup.
     */
    private void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        try {
            Class.forName(bootstrapClass, true, Registry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
    }

    public ResourceLocation m_7981_(T value) {
        ResourceLocation location = keys.get(value);
        return location != null ? location : defaultKey;
    }

    /**
     * Unknown values always give -1 here, unlike the game's block and item registries, which give
     * the id of their default entry (air).
     */
    public int m_7447_(T value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public T m_7942_(int id) {
        bootstrap();
        return id >= 0 && id < byId.size() ? byId.get(id) : defaultValue();
    }

    public T m_7745_(ResourceLocation location) {
        bootstrap();
        T value = location == null ? null : byKey.get(location);
        return value != null ? value : defaultValue();
    }

    private T defaultValue() {
        return defaultKey == null ? null : byKey.get(defaultKey);
    }

    @Override
    public Iterator<T> iterator() {
        bootstrap();
        return List.copyOf(byId).iterator();
    }

    @Override
    public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
