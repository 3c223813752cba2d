// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffect m_19544_() { return effect; }

    public int m_19557_() { return duration; }

    public int m_19564_() { return amplifier; }

    public boolean m_19571_() { return ambient; }

    public boolean m_19572_() { return visible; }

    public boolean m_19575_() { return showIcon; }

    /**
     * Here the flags change only along with amplifier or duration; the game also updates them on
     * their own and keeps a weaker but longer effect hidden.
     */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (changed) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
        }
        return changed;
    }

    /**
     * The entity and callback are ignored, so no effect is applied.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onChanged) {
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
