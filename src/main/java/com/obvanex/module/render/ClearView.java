package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * ClearView: stops vanilla effects from obscuring the player's view.
 * <ul>
 *   <li>Blindness / Darkness fog — cancel {@link ViewportEvent.RenderFog} when
 *       either effect is active</li>
 *   <li>Fire / water overlay — cancel {@link RenderBlockScreenEffectEvent}
 *       depending on overlay type</li>
 * </ul>
 */
public class ClearView extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    private final BooleanSetting blindness = addSetting(new BooleanSetting("BlindnessFog", true));
    private final BooleanSetting fireOverlay = addSetting(new BooleanSetting("FireOverlay", true));
    private final BooleanSetting waterOverlay = addSetting(new BooleanSetting("WaterOverlay", false));

    public ClearView() {
        super("ClearView", "Removes blindness fog + fire/water screen overlays", Category.QOL, -1);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onFog(ViewportEvent.RenderFog event) {
        // Handler body runs through ModuleManager.guardEvent.
        ModuleManager.guardEvent(this, "event", () -> onFog0(event));
    }

    private void onFog0(ViewportEvent.RenderFog event) {
        if (!isEnabled() || !blindness.getValue() || mc.f_91074_ == null) return;
        if (mc.f_91074_.m_21023_(MobEffects.f_19610_) || mc.f_91074_.m_21023_(MobEffects.f_216964_)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onOverlay(RenderBlockScreenEffectEvent event) {
        ModuleManager.guardEvent(this, "event", () -> onOverlay0(event));
    }

    private void onOverlay0(RenderBlockScreenEffectEvent event) {
        if (!isEnabled()) return;
        var type = event.getOverlayType();
        if (type == RenderBlockScreenEffectEvent.OverlayType.FIRE && fireOverlay.getValue()) {
            event.setCanceled(true);
        } else if (type == RenderBlockScreenEffectEvent.OverlayType.WATER && waterOverlay.getValue()) {
            event.setCanceled(true);
        }
    }
}
