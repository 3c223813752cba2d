package com.obvanex.event;

import net.minecraft.network.protocol.Packet;

/** An outgoing packet on its way to the server; cancelled means it is not sent. */
public class PacketEvent {
    private final Packet<?> packet;
    private boolean cancelled;

    public PacketEvent(Packet<?> packet) { this.packet = packet; }

    public Packet<?> getPacket() { return packet; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
