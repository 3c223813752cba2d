// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final Abilities f_36077_ = new Abilities();
    protected int f_36081_ = new Random().nextInt();
    private final GameProfile f_36084_;

    protected Player(Level level, GameProfile profile) {
        super(level, "player", 0.6F, 1.8F, 1.62F, 20.0F);
        this.f_36084_ = profile;
        m_20084_(profile.getId());
        // Always active here; the game passes true only on the server side.
        this.f_36095_ = new InventoryMenu(f_36093_, true, this);
        this.f_36096_ = f_36095_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++f_20922_;
    }

    public Inventory m_150109_() { return f_36093_; }

    public Abilities m_150110_() { return f_36077_; }

    public GameProfile m_36316_() { return f_36084_; }

    public int m_36322_() { return f_36081_; }

    @Override
    public Component m_7755_() { return Component.m_237113_(f_36084_.getName()); }

    /**
     * Attack speed is fixed at the base 4.0, giving 5 ticks whatever is held; the game reads the
     * attack-speed attribute.
     */
    public float m_36333_() { return (float) (1.0 / 4.0 * 20.0); }

    public float m_36403_(float pt) { return Math.max(0.0F, Math.min(1.0F, (f_20922_ + pt) / m_36333_())); }

    public void m_36334_() { this.f_20922_ = 0; }

    public float getDigSpeed(BlockState state, BlockPos pos) {
        float speed = f_36093_.m_36020_(state);
        if (speed > 1.0F) {
            int efficiency = EnchantmentHelper.m_44926_(this);
            if (efficiency > 0 && !m_21205_().m_41619_()) speed += efficiency * efficiency + 1;
        }
        if (m_21023_(MobEffects.f_19598_)) speed *= 1.0F + (m_21124_(MobEffects.f_19598_).m_19564_() + 1) * 0.2F;
        if (m_21023_(MobEffects.f_19599_)) {
            speed *= switch (m_21124_(MobEffects.f_19599_).m_19564_()) {
                case 0 -> 0.3F;
                case 1 -> 0.09F;
                case 2 -> 0.0027F;
                default -> 8.1E-4F;
            };
        }
        if (m_20069_()) speed /= 5.0F;
        if (!m_20096_()) speed /= 5.0F;
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /**
     * No harvest-check event is posted here, unlike Forge's Player, whose event handlers can
     * change this answer.
     */
    public boolean m_36298_(BlockState state) { return !state.m_60834_() || f_36093_.m_36056_().m_41735_(state); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.m_8020_(40);
            default -> f_36093_.m_8020_(34 + slot.ordinal());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.m_6836_(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.m_6836_(40, stack);
            default -> f_36093_.m_6836_(34 + slot.ordinal(), stack);
        }
    }

    public void m_5661_(Component message, boolean actionBar) {}
}
