// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class LivingEntity extends Entity {
    private static final TagKey<Block> CLIMBABLE = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("minecraft", "climbable"));

    private final Map<MobEffect, MobEffectInstance> f_20945_ = new LinkedHashMap<>();
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20913_;
    protected int f_20922_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private final float maxHealth;
    private float health;
    protected boolean fallFlying;

    protected LivingEntity(Level level, String typeId, float width, float height, float eyeHeight, float maxHealth) {
        super(level, typeId, width, height, eyeHeight);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
        this.f_19793_ = 0.6F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Expiry removes the effect with no removal callback, unlike the game.
        f_20945_.values().removeIf(e -> !e.m_19552_(this, () -> {}));
        // At zero the use is only cleared here, not completed as in the game.
        if (m_6117_() && (!ItemStack.m_41728_(m_21120_(usedHand), f_20935_) || --f_20936_ <= 0)) m_21253_();
        if (f_20911_) {
            // The swing is fixed at 6 ticks; the game shortens or lengthens it for haste and
            // mining fatigue.
            if (++f_20913_ >= 6) {
                f_20913_ = 0;
                f_20911_ = false;
            }
        } else {
            f_20913_ = 0;
        }
    }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }

    /**
     * Fixed at construction; the game reads the max-health attribute.
     */
    public final float m_21233_() { return maxHealth; }

    public boolean m_21224_() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    public boolean m_21023_(MobEffect effect) { return f_20945_.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return f_20945_.get(effect); }

    public Collection<MobEffectInstance> m_21220_() { return f_20945_.values(); }

    /**
     * Skips the game's can-be-affected check and effect callbacks.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = f_20945_.get(instance.m_19544_());
        if (old == null) {
            f_20945_.put(instance.m_19544_(), instance);
            return true;
        }
        return old.m_19558_(instance);
    }

    public MobEffectInstance m_6234_(MobEffect effect) { return f_20945_.remove(effect); }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        this.f_20935_ = stack;
        this.f_20936_ = stack.m_41779_();
        this.usedHand = hand;
    }

    public boolean m_6117_() { return !f_20935_.m_41619_(); }

    public ItemStack m_21211_() { return f_20935_; }

    public int m_21252_() { return m_6117_() ? f_20935_.m_41779_() - f_20936_ : 0; }

    public void m_5810_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().m_5551_(f_20935_, f_19853_, this, f_20936_);
        m_21253_();
    }

    public void m_21253_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
    }

    public void m_6674_(InteractionHand hand) {
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
            f_20913_ = -1;
            f_20911_ = true;
            f_20912_ = hand;
        }
    }

    public boolean m_21255_() { return fallFlying; }

    /**
     * Only the climbable tag counts; the game also excludes spectators.
     */
    public boolean m_6147_() { return f_19853_ != null && f_19853_.m_8055_(m_20183_()).m_204336_(CLIMBABLE); }
}
