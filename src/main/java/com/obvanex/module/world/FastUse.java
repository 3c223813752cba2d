package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.ModeSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.ExperienceBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.ThrowablePotionItem;

/**
 * FastUse modes.
 * <ul>
 *   <li>Blocks — no right-click delay, so blocks place instantly.</li>
 *   <li>Throwables — no right-click delay while use is held with a throwable in either hand.</li>
 *   <li>Bow — releases a fully-drawn bow automatically, once per draw; the flag resets when the
 *       player stops using an item.</li>
 * </ul>
 */
public class FastUse extends com.obvanex.core.Module {

    private final ModeSetting mode = addSetting(new ModeSetting("Mode", "Throwables", "Blocks", "Throwables", "Bow"));

    // ensure we only fire once per full-draw pass for the Bow mode
    private boolean releasedThisDraw = false;

    public FastUse() {
        super("FastUse", "Fast blocks/throwables + auto-release full-draw bows", Category.LEGIT, -1);
    }

    /**
     * Whether the right-click delay should be zeroed: always in Blocks mode, and in Throwables mode
     * while a throwable is being used.
     */
    public static boolean shouldZeroRightClickDelay(ModuleManager mm, Minecraft mc) {
        FastUse fu = (mm == null) ? null : mm.getModule(FastUse.class);
        if (fu == null || !fu.isEnabled()) return false;
        if (fu.mode.is("Blocks")) return true;
        return fu.wantsNoRightClickDelay(mc);
    }

    public boolean wantsNoRightClickDelay(Minecraft mc) {
        if (!mode.is("Throwables")) return false;
        if (mc.f_91074_ == null) return false;
        if (!mc.f_91066_.f_92095_.m_90857_()) return false;
        return isThrowable(mc.f_91074_.m_21205_()) || isThrowable(mc.f_91074_.m_21206_());
    }

    @Override
    public void onTick() {
        if (!mode.is("Bow")) { releasedThisDraw = false; return; }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91072_ == null) return;
        if (mc.f_91080_ != null) return; // screen open

        // Not using an item → reset so a fresh draw can fire
        if (!mc.f_91074_.m_6117_()) { releasedThisDraw = false; return; }

        ItemStack using = mc.f_91074_.m_21211_();
        if (!(using.m_41720_() instanceof BowItem)) return;

        // Release at full draw (20 ticks of use).
        if (mc.f_91074_.m_21252_() >= 20 && !releasedThisDraw) {
            mc.f_91072_.m_105277_(mc.f_91074_);
            releasedThisDraw = true;
        }
    }

    private static boolean isThrowable(ItemStack stack) {
        if (stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        return item instanceof EnderpearlItem || item instanceof ExperienceBottleItem || item instanceof ThrowablePotionItem
                || item instanceof SnowballItem || item instanceof EggItem;
    }

    @Override
    public void onDisable() { releasedThisDraw = false; }
}
