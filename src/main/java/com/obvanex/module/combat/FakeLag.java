package com.obvanex.module.combat;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.event.PacketEvent;

import java.util.ArrayDeque;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * FakeLag: holds outgoing packets and releases each one once it is older than
 * the configured delay.
 *
 * <ul>
 *   <li>{@code send(packet)} sends through the current connection and clears the
 *       buffer if the player's dimension has changed under us, so stale packets
 *       from the previous dimension are not delivered into the new one.</li>
 *   <li>When {@link #discardHeld()} is called, the buffer is cleared rather
 *       than flushed.</li>
 * </ul>
 */
public class FakeLag extends com.obvanex.core.Module {
    private record Timed(Packet<?> packet, long at) {}
    private final ArrayDeque<Timed> buffer = new ArrayDeque<>();
    private static final int MAX_HELD = 500;

    private final SliderSetting delayMs = addSetting(new SliderSetting("DelayMs", 250, 50, 800, 10));
    private final BooleanSetting flushOnSwing = addSetting(new BooleanSetting("FlushOnSwing", true));

    private boolean prevSwinging = false;
    private ResourceKey<Level> bufferedDimension = null;

    public FakeLag() {
        super("FakeLag", "Delays outgoing packets (rolling lag window)", Category.RAGE, 92);
    }

    /** Flush whatever FakeLag is currently holding. */
    public static void flushIfActive() {
        ModuleManager mm = ModuleManager.INSTANCE;
        if (mm == null) return;
        FakeLag fl = mm.getModule(FakeLag.class);
        if (fl != null && fl.isEnabled()) fl.flush();
    }

    /** Drop any pending packets without sending them. */
    public static void discardHeld() {
        ModuleManager mm = ModuleManager.INSTANCE;
        if (mm == null) return;
        FakeLag fl = mm.getModule(FakeLag.class);
        if (fl != null && fl.isEnabled()) fl.discard();
    }

    @Override public void onEnable() {
        buffer.clear();
        prevSwinging = false;
        Minecraft mc = Minecraft.m_91087_();
        bufferedDimension = mc.f_91073_ != null ? mc.f_91073_.m_46472_() : null;
    }

    @Override public void onDisable() {
        flush();
        bufferedDimension = null;
    }

    @Override public void onPacketSend(PacketEvent event) {
        if (event.isCancelled()) return;
        // Yield entirely while Blink holds — no dual-buffering.
        if (Blink.isHolding()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        ResourceKey<Level> dim = mc.f_91073_.m_46472_();
        if (bufferedDimension == null) {
            bufferedDimension = dim;
        } else if (!bufferedDimension.equals(dim)) {
            // Dimension changed mid-buffer — buffered packets are valid for the
            // old dim only. Drop them rather than send into the new one.
            buffer.clear();
            bufferedDimension = dim;
        }
        event.setCancelled(true);
        buffer.add(new Timed(event.getPacket(), System.currentTimeMillis()));
        if (buffer.size() >= MAX_HELD) flush();
    }

    @Override public void onTick() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91403_() == null || mc.f_91073_ == null) {
            // No connection or no level: drop everything instead of delivering it later.
            buffer.clear();
            bufferedDimension = null;
            return;
        }
        // Dimension changed since buffering: drop the stale packets.
        if (bufferedDimension != null
                && !bufferedDimension.equals(mc.f_91073_.m_46472_())) {
            buffer.clear();
            bufferedDimension = mc.f_91073_.m_46472_();
            return;
        }

        // FlushOnSwing: when the player starts swinging, release all buffered
        // packets. Fires on the swing EDGE (false→true), not level, so it
        // can't repeat-flush every tick.
        boolean swinging = mc.f_91074_ != null && mc.f_91074_.f_20911_;
        if (flushOnSwing.getValue() && swinging && !prevSwinging) {
            prevSwinging = true;
            flush();
            return;
        }
        prevSwinging = swinging;

        long cutoff = System.currentTimeMillis() - delayMs.getValue().longValue();
        Timed head;
        while ((head = buffer.peek()) != null && head.at() <= cutoff) {
            buffer.poll();
            send(head.packet());
        }
    }

    /** Sends a packet, clearing the buffer instead if the connection is gone
     *  or the dimension has changed since the packet was buffered. */
    private void send(Packet<?> packet) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91403_() == null || mc.f_91073_ == null
                || (bufferedDimension != null
                    && !bufferedDimension.equals(mc.f_91073_.m_46472_()))) {
            buffer.clear();
            return;
        }
        ModuleManager.directSend = true;
        try {
            mc.m_91403_().m_104955_(packet);
        } finally {
            ModuleManager.directSend = false;
        }
    }

    private void flush() {
        Timed t;
        while ((t = buffer.poll()) != null) send(t.packet());
    }

    /** Drop all buffered packets without sending. */
    private void discard() { buffer.clear(); }
}
