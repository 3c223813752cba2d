package com.obvanex.mixin;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

/** Lets NoFall and RotationManager rewrite a movement packet's final fields. */
@Mixin(ServerboundMovePlayerPacket.class)
public abstract class MovePlayerPacketMixin implements MovePlayerPacketAccessor {
    @Shadow @Final @Mutable protected float f_134121_;
    @Shadow @Final @Mutable protected float f_134122_;
    @Shadow @Final @Mutable protected boolean f_134123_;

    @Override
    public void auditclient$setOnGround(boolean onGround) { f_134123_ = onGround; }

    @Override
    public void auditclient$setYRot(float yRot) { f_134121_ = yRot; }

    @Override
    public void auditclient$setXRot(float xRot) { f_134122_ = xRot; }
}
