package com.obvanex.mixin;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.render.Freecam;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Freecam: the camera stands at the free position and counts as detached, so the body is drawn. */
@Mixin(Camera.class)
public abstract class CameraMixin {
    @Shadow private boolean f_90560_;

    @Shadow protected abstract void m_90584_(double x, double y, double z);

    @Inject(method = "m_90575_", at = @At("TAIL"))
    private void auditclient$freecam(BlockGetter level, Entity entity, boolean detached, boolean mirrored,
                                     float partialTick, CallbackInfo ci) {
        if (!ModuleManager.hookActive(Freecam.class)) return;
        Freecam freecam = ModuleManager.INSTANCE.getModule(Freecam.class);
        if (!freecam.hasPos()) return;
        m_90584_(freecam.renderX(partialTick), freecam.renderY(partialTick), freecam.renderZ(partialTick));
        f_90560_ = true;
    }
}
