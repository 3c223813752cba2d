package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * PotionEffectHUD — detailed active-effect list with exact timers.
 */
public class PotionEffectHUD extends com.obvanex.core.Module {

    private final BooleanSetting buffs = addSetting(new BooleanSetting("Buffs", true));
    private final BooleanSetting debuffs = addSetting(new BooleanSetting("Debuffs", true));
    private final SliderSetting offsetX = addSetting(new SliderSetting("OffsetX", 0, 0, 400, 2));
    private final SliderSetting offsetY = addSetting(new SliderSetting("OffsetY", 0, 0, 300, 2));
    private final BooleanSetting belowHud = addSetting(new BooleanSetting("BelowHUD", true));

    private final List<MobEffectInstance> reusableEffects = new ArrayList<>();

    public PotionEffectHUD() {
        super("PotionEffectHUD", "Active effects with exact timers", Category.QOL, -1);
    }

    public void render(PoseStack ps) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (ModuleManager.INSTANCE != null && ModuleManager.INSTANCE.isPanicMode()) return;

        List<MobEffectInstance> effects = reusableEffects;
        effects.clear();
        for (MobEffectInstance e : mc.f_91074_.m_21220_()) {
            boolean harmful = e.m_19544_().m_19483_() == MobEffectCategory.HARMFUL;
            if (harmful ? !debuffs.getValue() : !buffs.getValue()) continue;
            effects.add(e);
        }
        if (effects.isEmpty()) return;
        effects.sort(Comparator.comparingInt(MobEffectInstance::m_19557_)); // shortest on top

        Font f = mc.f_91062_;
        int baseY = 4;
        if (belowHud.getValue() && ModuleManager.INSTANCE != null) {
            HUD hud = ModuleManager.INSTANCE.getModule(HUD.class);
            if (hud != null) baseY = Math.max(baseY, hud.bottomY(f) + 4);
        }
        int x = 4 + offsetX.getValue().intValue();
        int y = baseY + offsetY.getValue().intValue();
        for (MobEffectInstance e : effects) {
            int amp = e.m_19564_();
            String name = e.m_19544_().m_19482_().getString()
                    + (amp > 0 ? " " + roman(amp + 1) : "");
            String time = StringUtil.m_14404_(e.m_19557_());
            String s = name + " §7" + time;
            boolean expiring = e.m_19557_() < 100;
            boolean blink = expiring && (System.currentTimeMillis() / 300) % 2 == 0;
            int color = e.m_19544_().m_19483_() == MobEffectCategory.HARMFUL
                    ? 0xFFFF6B6B : 0xFF6BE36B;
            if (blink) color = 0xFFFFFFFF;

            // each entry drawn over its own dim background box
            int pad = 2;
            GuiComponent.m_93172_(ps, x - pad, y - 1, x + f.m_92895_(s) + 2, y + f.f_92710_, 0x80000000);
            f.m_92750_(ps, s, x, y, color);
            y += f.f_92710_ + pad;
        }
    }

    private static String roman(int n) {
        return switch (n) { case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V"; default -> String.valueOf(n); };
    }
}
