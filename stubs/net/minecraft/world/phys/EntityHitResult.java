// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity f_82437_;

    public EntityHitResult(Entity entity) {
        this(entity, entity.m_20182_());
    }

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.f_82437_ = entity;
    }

    public Entity m_82443_() { return f_82437_; }

    @Override
    public Type m_6662_() { return Type.ENTITY; }
}
