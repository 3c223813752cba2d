package com.obvanex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvanex.core.ModuleManager;
import com.obvanex.module.render.NoHurtCam;

import net.minecraft.client.renderer.GameRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** NoHurtCam: no camera shake when hurt. */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    @Inject(method = "m_109117_", at = @At("HEAD"), cancellable = true)
    private void auditclient$noHurtCam(PoseStack pose, float partialTick, CallbackInfo ci) {
        if (ModuleManager.hookActive(NoHurtCam.class)) ci.cancel();
    }
}
