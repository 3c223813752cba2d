package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * TargetHUD — compact health/name bar for the combat target. Shows the last
 * attacked entity for a few seconds, otherwise the entity under the crosshair.
 */
public class TargetHUD extends com.obvanex.core.Module {

    private LivingEntity lastTarget;
    private long lastAttackAt = 0;
    private static final long HOLD_MS = 3000;

    public TargetHUD() {
        super("TargetHUD", "Shows combat target name, HP and distance", Category.QOL, -1);
        setEnabled(true);
    }

    /** Records the entity as the current combat target. */
    public void onAttack(LivingEntity le) {
        this.lastTarget = le;
        this.lastAttackAt = System.currentTimeMillis();
    }

    public void render(PoseStack ps) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (ModuleManager.INSTANCE != null && ModuleManager.INSTANCE.isPanicMode()) return;
        LivingEntity target = pickTarget(mc);
        if (target == null) return;

        Font f = mc.f_91062_;
        int w = 120;
        int h = 34;
        int x = mc.m_91268_().m_85445_() / 2 + 12;
        int y = mc.m_91268_().m_85446_() / 2 + 12;

        float hp = Mth.m_14036_(target.m_21223_(), 0, target.m_21233_());
        float pct = target.m_21233_() > 0 ? hp / target.m_21233_() : 0;

        // flat panel: translucent box + a 2px red accent bar
        GuiComponent.m_93172_(ps, x, y, x + w, y + h, 0x90000000);
        GuiComponent.m_93172_(ps, x, y, x + 2, y + h, 0xFFE74C3C);

        String name = f.m_92834_(target.m_5446_().getString(), w - 40);
        f.m_92750_(ps, name, x + 6, y + 4, 0xFFFFFFFF);
        String dist = (int) mc.f_91074_.m_20270_(target) + "m";
        f.m_92750_(ps, dist, x + w - f.m_92895_(dist) - 4, y + 4, 0xFFAAAAAA);

        // thin HP bar with live color gradient
        int bx = x + 6;
        int bw = w - 12;
        int by = y + 16;
        GuiComponent.m_93172_(ps, bx, by, bx + bw, by + 5, 0xFF222233);
        int fill = (int) (bw * pct);
        int col = 0xFF000000
                | ((int) (255 * (1 - pct)) << 16)
                | ((int) (220 * pct) << 8) | 0x28;
        GuiComponent.m_93172_(ps, bx, by, bx + fill, by + 5, col);

        f.m_92750_(ps, cachedHpText(hp, target.m_21233_()), x + 6, y + 24, 0xFFCCCCCC);
    }

    // Hearts to one decimal; the string is reused while the values are unchanged.
    private float lastHp = -1f;
    private float lastMaxHp = -1f;
    private String hpCache;
    private String cachedHpText(float hp, float max) {
        float hpR = Math.round((hp / 2f) * 10f) / 10f;
        float maxR = Math.round(max / 2f);
        if (hpCache == null || hpR != lastHp || maxR != lastMaxHp) {
            hpCache = String.format("%.1f / %.0f ❤", hpR, maxR);
            lastHp = hpR;
            lastMaxHp = maxR;
        }
        return hpCache;
    }

    private LivingEntity pickTarget(Minecraft mc) {
        if (lastTarget != null) {
            boolean recent = System.currentTimeMillis() - lastAttackAt < HOLD_MS;
            if (recent && lastTarget.m_6084_() && mc.f_91074_.m_20270_(lastTarget) < 48) {
                return lastTarget;
            }
            if (!recent || !lastTarget.m_6084_()) lastTarget = null;
        }
        if (mc.f_91076_ instanceof LivingEntity le
                && le != mc.f_91074_ && le.m_6084_()) {
            return le;
        }
        return null;
    }
}
