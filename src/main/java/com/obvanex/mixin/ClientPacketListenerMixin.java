package com.obvanex.mixin;

import com.obvanex.core.ModuleManager;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Every packet the client sends passes the modules first; a cancelled one is dropped. */
@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {
    @Inject(method = "m_104955_", at = @At("HEAD"), cancellable = true)
    private void auditclient$onSend(Packet<?> packet, CallbackInfo ci) {
        ModuleManager mm = ModuleManager.INSTANCE;
        if (mm != null && !mm.dispatchSend(packet)) ci.cancel();
    }
}
