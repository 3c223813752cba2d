package com.obvanex.mixin;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.combat.MultiTask;
import com.obvanex.module.render.GlowESP;
import com.obvanex.module.world.FastUse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** MultiTask, FastUse and GlowESP hooks in the client's tick, input and outline checks. */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow public LocalPlayer f_91074_;
    @Shadow @Final public Options f_91066_;
    @Shadow private int f_91011_;

    @Shadow private boolean m_202354_() { throw new AssertionError(); }

    /** FastUse: the right-click delay is zeroed before the tick reads it. */
    @Inject(method = "m_91398_", at = @At("HEAD"))
    private void auditclient$fastUse(CallbackInfo ci) {
        if (ModuleManager.INSTANCE != null && !ModuleManager.INSTANCE.isPanicMode()
                && FastUse.shouldZeroRightClickDelay(ModuleManager.INSTANCE, (Minecraft) (Object) this)) f_91011_ = 0;
    }

    /** MultiTask: attack clicks are handled before the item-use branch swallows them. */
    @Inject(method = "m_91279_", at = @At("HEAD"))
    private void auditclient$attackWhileUsing(CallbackInfo ci) {
        if (!ModuleManager.hookActive(MultiTask.class) || f_91074_ == null || !f_91074_.m_6117_()) return;
        while (f_91066_.f_92096_.m_90859_()) m_202354_();
    }

    /** MultiTask: mining goes on while an item is in use. */
    @Redirect(method = "m_91386_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;m_6117_()Z"))
    private boolean auditclient$mineWhileUsing(LocalPlayer player) {
        return !ModuleManager.hookActive(MultiTask.class) && player.m_6117_();
    }

    /** GlowESP: its targets are drawn with the glowing outline. */
    @Inject(method = "m_91314_", at = @At("HEAD"), cancellable = true)
    private void auditclient$glow(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (!ModuleManager.hookActive(GlowESP.class)) return;
        if (ModuleManager.INSTANCE.getModule(GlowESP.class).isTarget(entity)) cir.setReturnValue(true);
    }
}
