// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String f_135804_;
    protected final String f_135805_;

    public ResourceLocation(String id) {
        this(split(id));
    }

    public ResourceLocation(String namespace, String path) {
        this(new String[] {namespace, path});
    }

    private ResourceLocation(String[] parts) {
        String namespace = parts[0].isEmpty() ? "minecraft" : parts[0];
        String path = parts[1];
        if (!namespace.chars().allMatch(c -> valid(c, false))) {
            throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!path.chars().allMatch(c -> valid(c, true))) {
            throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.f_135804_ = namespace;
        this.f_135805_ = path;
    }

    private static String[] split(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new String[] {"minecraft", id} : new String[] {id.substring(0, colon), id.substring(colon + 1)};
    }

    private static boolean valid(int c, boolean path) {
        return c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || (path && c == '/');
    }

    public String m_135827_() { return f_135804_; }

    public String m_135815_() { return f_135805_; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ResourceLocation r && f_135804_.equals(r.f_135804_) && f_135805_.equals(r.f_135805_));
    }

    @Override
    public int hashCode() { return 31 * f_135804_.hashCode() + f_135805_.hashCode(); }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = f_135805_.compareTo(o.f_135805_);
        return c != 0 ? c : f_135804_.compareTo(o.f_135804_);
    }

    @Override
    public String toString() { return f_135804_ + ":" + f_135805_; }
}
