package com.obvanex.mixin;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.movement.NoSlow;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** NoSlow with Cobwebs on: a cobweb does not catch the local player. */
@Mixin(WebBlock.class)
public abstract class WebBlockMixin {
    @Inject(method = "m_7892_", at = @At("HEAD"), cancellable = true)
    private void auditclient$noWeb(BlockState state, Level level, BlockPos pos, Entity entity, CallbackInfo ci) {
        if (entity == Minecraft.m_91087_().f_91074_ && ModuleManager.hookActive(NoSlow.class)
                && ModuleManager.INSTANCE.getModule(NoSlow.class).cobwebs.getValue()) ci.cancel();
    }
}
