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

/**
 * Keeps position, rotation, motion and a box sized by width and height, but runs no physics,
 * collision or level bookkeeping.
 */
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

    public record Sound(SoundEvent sound, float volume, float pitch) {}

    protected Entity(Level level, String typeId, float width, float height, float eyeHeight) {
        this.f_19853_ = level;
        this.typeId = typeId;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        m_6034_(0.0, 0.0, 0.0);
    }

    /**
     * Ticking only copies position and rotation into the previous-tick fields; the game's tick
     * also updates fluid contact, fire and more.
     */
    public void m_8119_() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return f_19820_; }

    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

    public Component m_7755_() { return Component.m_237115_("entity.minecraft." + typeId); }

    /**
     * No team colors or hover text are added here, unlike the game's display name.
     */
    public Component m_5446_() { return m_7755_().m_6879_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = width / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        m_8119_();
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public final Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public final Vec3 m_146892_() { return new Vec3(x, y + eyeHeight, z); }

    public final Vec3 m_20299_(float pt) {
        return new Vec3(f_19790_ + (x - f_19790_) * pt, f_19791_ + (y - f_19791_) * pt + eyeHeight, f_19792_ + (z - f_19792_) * pt);
    }

    public float m_20206_() { return height; }

    public final AABB m_20191_() { return bb; }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 v) { this.deltaMovement = v; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }

    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = xRot; }

    public float m_5675_(float pt) { return pt == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * pt; }

    public float m_5686_(float pt) { return pt == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * pt; }

    public Vec3 m_20252_(float pt) { return Vec3.m_82498_(m_5686_(pt), m_5675_(pt)); }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public boolean m_20096_() { return f_19861_; }

    public void m_6853_(boolean onGround) { this.f_19861_ = onGround; }

    public boolean m_20069_() { return f_19798_; }

    /** Set-up (tests, example). */
    public void setInWater(boolean inWater) { this.f_19798_ = inWater; }

    /**
     * Nothing here assigns a vehicle, so this is always false.
     */
    public boolean m_20159_() { return vehicle != null; }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() { return !removed; }

    public boolean m_213877_() { return removed; }

    /** Set-up (tests, example). */
    public void m_146870_() { this.removed = true; }

    /**
     * Sounds are only recorded in playedSounds and never played in the level, and silent entities
     * are not skipped.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playedSounds.add(new Sound(sound, volume, pitch)); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
