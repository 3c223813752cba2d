// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;

public class ServerboundSwingPacket implements Packet<ServerGamePacketListener> {
    private final InteractionHand f_134664_;

    public ServerboundSwingPacket(InteractionHand hand) { this.f_134664_ = hand; }

    @Override
    public String toString() { return "Swing[" + f_134664_ + "]"; }
}
