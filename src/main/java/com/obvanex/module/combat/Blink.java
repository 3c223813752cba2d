package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.event.PacketEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * BLINK — holds outgoing movement packets while enabled and sends them all at
 * once when it is released.
 */
public class Blink extends com.obvanex.core.Module {
    private final List<Packet<?>> held = new ArrayList<>();
    private ResourceKey<Level> heldDimension = null;
    private static final int MAX_HELD = 200;

    /** True while Blink is actively holding outgoing movement. FakeLag defers
     *  to this so it does not buffer the same traffic. */
    public static boolean isHolding() {
        ModuleManager mm = ModuleManager.INSTANCE;
        return mm != null && mm.isEnabled(Blink.class);
    }

    /** Drops the held packets without sending them. */
    public static void discardHeld() {
        ModuleManager mm = ModuleManager.INSTANCE;
        Blink b = mm == null ? null : mm.getModule(Blink.class);
        if (b != null) b.held.clear();
    }

    public Blink() {
        super("Blink", "Holds movement packets, teleports on release", Category.RAGE, -1);
    }

    @Override public void onEnable() {
        held.clear();
        Minecraft mc = Minecraft.m_91087_();
        heldDimension = mc.f_91073_ != null ? mc.f_91073_.m_46472_() : null;
    }

    @Override public void onPacketSend(PacketEvent event) {
        if (!(event.getPacket() instanceof ServerboundMovePlayerPacket)) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        ResourceKey<Level> dim = mc.f_91073_.m_46472_();
        if (heldDimension == null) {
            heldDimension = dim;
        } else if (!heldDimension.equals(dim)) {
            // Dimension change: held packets belong to the old dimension, so
            // drop them and rebind to the new one.
            held.clear();
            heldDimension = dim;
        }
        event.setCancelled(true);
        held.add(event.getPacket());
        if (held.size() >= MAX_HELD) toggle();
    }

    @Override public void onDisable() {
        flush();
    }

    /**
     * Sends all held movement packets together. If the connection is gone or
     * the dimension changed, the held packets are dropped instead.
     */
    private void flush() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91403_() == null || mc.f_91073_ == null
                || heldDimension == null || !heldDimension.equals(mc.f_91073_.m_46472_())) {
            held.clear();
            heldDimension = mc.f_91073_ != null ? mc.f_91073_.m_46472_() : null;
            return;
        }
        ModuleManager.directSend = true;
        try {
            for (Packet<?> pkt : held) mc.m_91403_().m_104955_(pkt);
        } finally {
            ModuleManager.directSend = false;
            held.clear();
            heldDimension = null;
        }
    }
}
