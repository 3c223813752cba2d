package com.obvanex.mixin;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Added to ServerboundMovePlayerPacket: lets NoFall and RotationManager write
 * the packet's final on-ground flag and rotation before it is sent.
 */
@Mixin(ServerboundMovePlayerPacket.class)
public interface MovePlayerPacketAccessor {
    @Mutable @Accessor("f_134123_")
    void auditclient$setOnGround(boolean onGround);

    @Mutable @Accessor("f_134121_")
    void auditclient$setYRot(float yRot);

    @Mutable @Accessor("f_134122_")
    void auditclient$setXRot(float xRot);
}
