package com.obvanex.util;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * Holds game keys down (or up) for the modules that drive movement. A claim
 * sets the key now and lasts its duration; {@link #tick()} runs at the end of
 * every client tick, after the game read its keys, and hands each expired
 * claim back to what the user really holds. Claims re-made every tick keep
 * holding.
 */
public final class KeyDriver {
    private record Claim(boolean down, long until) {}

    private static final Map<KeyMapping, Claim> claims = new IdentityHashMap<>();

    private KeyDriver() {}

    /** Holds the key down (or up) now and for {@code durationMs}. */
    public static void claim(KeyMapping key, boolean down, long durationMs) {
        if (key == null) return;
        key.m_7249_(down);
        claims.put(key, new Claim(down, System.currentTimeMillis() + Math.max(0, durationMs)));
    }

    /** Gives every expired claim's key back to its physical state; live claims stay set. */
    public static void tick() {
        if (claims.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<KeyMapping, Claim>> it = claims.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<KeyMapping, Claim> e = it.next();
            KeyMapping key = e.getKey();
            Claim claim = e.getValue();
            if (now >= claim.until()) {
                it.remove();
                key.m_7249_(InputUtils.isPhysicallyDown(mc, key));
            } else {
                key.m_7249_(claim.down());
            }
        }
    }
}
