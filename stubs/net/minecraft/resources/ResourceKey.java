// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation f_135777_;
    private final ResourceLocation f_135778_;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.f_135777_ = registryName;
        this.f_135778_ = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return (ResourceKey<T>) intern(registryKey.f_135778_, location);
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation registryName) {
        return (ResourceKey<Registry<T>>) intern(new ResourceLocation("root"), registryName);
    }

    private static ResourceKey<?> intern(ResourceLocation registryName, ResourceLocation location) {
        return VALUES.computeIfAbsent((registryName + " " + location).intern(), k -> new ResourceKey<>(registryName, location));
    }

    public ResourceLocation m_135782_() { return f_135778_; }

    @Override
    public String toString() { return "ResourceKey[" + f_135777_ + " / " + f_135778_ + "]"; }
}
