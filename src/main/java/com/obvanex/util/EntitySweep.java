package com.obvanex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

/** The entities the render and combat modules look through. */
public final class EntitySweep {
    private EntitySweep() {}

    /** The client level's entities without the local player (a copy; empty without a level). */
    public static List<Entity> candidates() {
        Minecraft mc = Minecraft.m_91087_();
        List<Entity> out = new ArrayList<>();
        if (mc.f_91073_ == null) return out;
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (e != null && e != mc.f_91074_) out.add(e);
        }
        return out;
    }
}
