package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.util.ChatNotify;
import com.obvanex.util.RenderCompat;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.lwjgl.glfw.GLFW;

/**
 * Permanent client-side night-vision effect.
 *
 * <p>The effect is applied with a short duration and refreshed shortly before it
 * expires instead of being re-added every tick.</p>
 */
public class Fullbright extends Module {

    /** Duration in ticks of the applied effect. */
    private static final int OUR_DURATION = 600;
    /** Re-apply when less than this many ticks remain (i.e. ~11 seconds). */
    private static final int REFRESH_BELOW = 220;

    private boolean shaderNoticeShown = false;

    public Fullbright() {
        super("Fullbright", "Permanent client-side night vision", Category.QOL, GLFW.GLFW_KEY_B);
    }

    @Override
    public void onEnable() {
        if (!shaderNoticeShown && RenderCompat.isShaderPackActive()) {
            shaderNoticeShown = true;
            ChatNotify.send("§eFullbright: Ein Oculus/Iris-Shaderpack ist aktiv und implementiert "
                + "Nachtsicht selbst – der Effekt ist ggf. schwächer oder unsichtbar. "
                + "Shader deaktivieren oder im Shaderpack die Nachtsicht anpassen.");
        }
        apply();
    }

    @Override
    public void onTick() {
        apply();
    }

    private void apply() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        MobEffectInstance cur = mc.f_91074_.m_21124_(MobEffects.f_19611_);
        // The effect comes from another source – do not override.
        if (cur != null && !isOurs(cur)) return;

        // Only re-apply when our effect is about to expire.
        if (cur != null && cur.m_19557_() > REFRESH_BELOW) return;

        mc.f_91074_.m_7292_(new MobEffectInstance(
            MobEffects.f_19611_, OUR_DURATION, 0, /*ambient*/ false, /*visible*/ false, /*showIcon*/ false));
    }

    private boolean isOurs(MobEffectInstance effect) {
        return effect.m_19564_() == 0
                && !effect.m_19571_()
                && !effect.m_19572_()
                && !effect.m_19575_()
                && effect.m_19557_() <= OUR_DURATION;
    }

    @Override
    public void onDisable() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        MobEffectInstance cur = mc.f_91074_.m_21124_(MobEffects.f_19611_);
        if (cur != null && isOurs(cur)) {
            mc.f_91074_.m_6234_(MobEffects.f_19611_);
        }
    }
}
