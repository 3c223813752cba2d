// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundSetCarriedItemPacket implements Packet<ServerGamePacketListener> {
    private final int f_134488_;

    public ServerboundSetCarriedItemPacket(int slot) { this.f_134488_ = slot; }

    @Override
    public String toString() { return "SetCarriedItem[" + f_134488_ + "]"; }
}
