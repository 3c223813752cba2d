// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    public Level f_19853_;
    private final String typeId;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private double x;
    private double y;
    private double z;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    public boolean f_19861_;
    public boolean f_19862_;
    public float f_19789_;
    public float f_19793_;
    protected boolean f_19798_;
    private Entity vehicle;
    private boolean removed;

    /** Set-up (tests, example). */
    public final List<Sound> playedSounds = new ArrayList<>();

    /** A sound this entity played. */
    public record Sound(SoundEvent sound, float volume, float pitch) {}

    /** The game takes an EntityType, which holds the id and the dimensions. */
    protected Entity(Level level, String typeId, float width, float height, float eyeHeight) {
        this.f_19853_ = level;
        this.typeId = typeId;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        m_6034_(0.0, 0.0, 0.0);
    }

    /** tick: remembers last tick's position and rotation (for interpolation) */
    public void m_8119_() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    /** getId */
    public int m_19879_() { return id; }

    /** getUUID */
    public UUID m_20148_() { return f_19820_; }

    /** setUUID */
    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

    /** getName */
    public Component m_7755_() { return Component.m_237115_("entity.minecraft." + typeId); }

    /** getDisplayName */
    public Component m_5446_() { return m_7755_().m_6879_(); }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = width / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }

    /** moveTo: position and rotation, also as last tick's */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        m_8119_();
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /** position */
    public final Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** blockPosition */
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** getEyePosition */
    public final Vec3 m_146892_() { return new Vec3(x, y + eyeHeight, z); }

    /** getEyePosition(partialTick) */
    public final Vec3 m_20299_(float pt) {
        return new Vec3(f_19790_ + (x - f_19790_) * pt, f_19791_ + (y - f_19791_) * pt + eyeHeight, f_19792_ + (z - f_19792_) * pt);
    }

    /** getBbHeight */
    public float m_20206_() { return height; }

    /** getBoundingBox */
    public final AABB m_20191_() { return bb; }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** getXRot */
    public float m_146909_() { return xRot; }

    /** setYRot */
    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }

    /** setXRot */
    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = xRot; }

    /** getViewYRot */
    public float m_5675_(float pt) { return pt == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * pt; }

    /** getViewXRot */
    public float m_5686_(float pt) { return pt == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * pt; }

    /** getViewVector */
    public Vec3 m_20252_(float pt) { return Vec3.m_82498_(m_5686_(pt), m_5675_(pt)); }

    /** getLookAngle */
    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /** getDirection: the horizontal facing */
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    /** isOnGround */
    public boolean m_20096_() { return f_19861_; }

    /** setOnGround */
    public void m_6853_(boolean onGround) { this.f_19861_ = onGround; }

    /** isInWater */
    public boolean m_20069_() { return f_19798_; }

    /** Set-up (tests, example). */
    public void setInWater(boolean inWater) { this.f_19798_ = inWater; }

    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    /** distanceToSqr(entity) */
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    /** distanceToSqr(x, y, z) */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isAlive */
    public boolean m_6084_() { return !removed; }

    /** isRemoved */
    public boolean m_213877_() { return removed; }

    /** Set-up (tests, example): discard. */
    public void m_146870_() { this.removed = true; }

    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playedSounds.add(new Sound(sound, volume, pitch)); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
