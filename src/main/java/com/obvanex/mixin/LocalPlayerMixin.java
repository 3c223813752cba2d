package com.obvanex.mixin;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.movement.NoSlow;

import net.minecraft.client.player.LocalPlayer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** NoSlow: the item-use check that slows the input down in aiStep reads false. */
@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {
    @Redirect(method = "m_8107_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;m_6117_()Z", ordinal = 0))
    private boolean auditclient$noSlow(LocalPlayer player) {
        return !ModuleManager.hookActive(NoSlow.class) && player.m_6117_();
    }
}
