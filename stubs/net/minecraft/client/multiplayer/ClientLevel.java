// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();

    /** Set-up (tests, example). */
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** Set-up (tests, example). */
    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
    }

    public Iterable<Entity> m_104735_() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }
}
