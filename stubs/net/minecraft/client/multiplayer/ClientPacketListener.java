// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> f_104892_ = new LinkedHashMap<>();

    /** Set-up (tests, example). */
    public final List<Packet<?>> sent = new ArrayList<>();

    /** Set-up (tests, example). */
    public ClientPacketListener(Minecraft minecraft) {}

    /**
     * Records the packet in sent instead of sending it to the server.
     */
    public void m_104955_(Packet<?> packet) {
        sent.add(packet);
    }

    public PlayerInfo m_104949_(UUID id) {
        return f_104892_.get(id);
    }

    /** Set-up (tests, example). */
    public void addPlayerInfo(PlayerInfo info) {
        f_104892_.put(info.m_105312_().getId(), info);
    }
}
