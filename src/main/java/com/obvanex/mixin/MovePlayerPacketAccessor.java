package com.obvanex.mixin;

/**
 * Added to ServerboundMovePlayerPacket by {@link MovePlayerPacketMixin}: writes
 * the packet's final on-ground flag and rotation before it is sent.
 */
public interface MovePlayerPacketAccessor {
    void auditclient$setOnGround(boolean onGround);

    void auditclient$setYRot(float yRot);

    void auditclient$setXRot(float xRot);
}
