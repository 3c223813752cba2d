package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.ChatNotify;
import com.obvanex.util.RenderCompat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Free fly camera detached from the body: the player is held in place while
 * only the camera position moves.
 */
public class Freecam extends Module {

    private final Minecraft mc = Minecraft.m_91087_();
    private final SliderSetting speed = addSetting(new SliderSetting("Speed", 1.0, 0.1, 5.0, 0.1));

    public double camX;
    public double camY;
    public double camZ;
    public double prevX;
    public double prevY;
    public double prevZ;

    private boolean hasPos = false;

    private double bodyX;
    private double bodyY;
    private double bodyZ;

    private LocalPlayer savedPlayer;
    private ResourceKey<Level> savedDim;

    public Freecam() {
        super("Freecam", "Free spectator-style camera (body stays put)", Category.LEGIT, -1);
    }

    public boolean hasPos() {
        return hasPos;
    }

    public double renderX(float partialTick) {
        return Mth.m_14139_(partialTick, prevX, camX);
    }

    public double renderY(float partialTick) {
        return Mth.m_14139_(partialTick, prevY, camY);
    }

    public double renderZ(float partialTick) {
        return Mth.m_14139_(partialTick, prevZ, camZ);
    }

    @Override
    public void onEnable() {
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            setEnabled(false);
            return;
        }
        Vec3 eye = mc.f_91074_.m_146892_();
        camX = prevX = eye.f_82479_;
        camY = prevY = eye.f_82480_;
        camZ = prevZ = eye.f_82481_;
        bodyX = mc.f_91074_.m_20185_();
        bodyY = mc.f_91074_.m_20186_();
        bodyZ = mc.f_91074_.m_20189_();
        savedPlayer = mc.f_91074_;
        savedDim = mc.f_91073_.m_46472_();
        hasPos = true;

        if (RenderCompat.isModLoaded("betterthirdperson")) {
            ChatNotify.send("§eBetter Third Person erkannt – Freecam-Kamera kann instabil sein.");
        }
    }

    @Override
    public void onDisable() {
        hasPos = false;
        savedPlayer = null;
        savedDim = null;
    }

    @Override
    public void onTick() {
        if (!hasPos) return;
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            setEnabled(false);
            onDisable();
            return;
        }
        if (mc.f_91074_ != savedPlayer
                || savedDim == null
                || !mc.f_91073_.m_46472_().equals(savedDim)
                || mc.f_91074_.m_21224_()) {
            setEnabled(false);
            onDisable();
            ChatNotify.send("§eFreecam deaktiviert (Tod / Respawn / Dimensionswechsel).");
            return;
        }
        prevX = camX;
        prevY = camY;
        prevZ = camZ;

        double sp = speed.getValue();
        float yaw = mc.f_91074_.m_146908_();
        Vec3 look = mc.f_91074_.m_20252_(1.0F);
        Vec3 right = new Vec3(-Math.cos(Math.toRadians(yaw)), 0, -Math.sin(Math.toRadians(yaw)));
        Vec3 move = Vec3.f_82478_;
        Options opt = mc.f_91066_;
        if (opt.f_92085_.m_90857_()) move = move.m_82549_(look.m_82490_(sp));
        if (opt.f_92087_.m_90857_()) move = move.m_82546_(look.m_82490_(sp));
        if (opt.f_92086_.m_90857_()) move = move.m_82546_(right.m_82490_(sp));
        if (opt.f_92088_.m_90857_()) move = move.m_82549_(right.m_82490_(sp));
        if (opt.f_92089_.m_90857_()) move = move.m_82520_(0, sp, 0);
        if (opt.f_92090_.m_90857_()) move = move.m_82492_(0, sp, 0);

        camX += move.f_82479_;
        camY += move.f_82480_;
        camZ += move.f_82481_;

        camY = Math.max(mc.f_91073_.m_141937_() - 16, Math.min(mc.f_91073_.m_151558_() + 16, camY));

        // Keep the body where freecam was started
        mc.f_91074_.m_20256_(Vec3.f_82478_);
        mc.f_91074_.m_6034_(bodyX, bodyY, bodyZ);
    }
}
