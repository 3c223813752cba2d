package com.obvanex.util;

import com.obvanex.core.ModuleManager;
import com.obvanex.event.PacketEvent;
import com.obvanex.mixin.MovePlayerPacketAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * One rotation shared by the modules that aim (Killaura, Scaffold, Nuker).
 * A module requests it each tick; the holder of the higher priority keeps it.
 * The held rotation is what the server is shown, without turning the camera.
 * A hold that is not renewed for {@link #HOLD_MS} lapses, so a module that
 * stopped aiming without a reset does not block the others.
 */
public final class RotationManager {
    /** Who may take the rotation from whom: a higher one is never overruled by a lower one. */
    public enum Priority { WORLD, COMBAT }

    static final long HOLD_MS = 500;

    private static Object holder;
    private static Priority holderPriority;
    private static long lastRequestAt;
    private static float yaw;
    private static float pitch;
    // What the server was last given by us (NaN: nothing yet).
    private static float sentYaw = Float.NaN;
    private static float sentPitch = Float.NaN;

    private RotationManager() {}

    /** Aims at the entity's eyes (the box centre for an entity without a living body). */
    public static float[] requestRotation(Object owner, Priority priority, Entity target,
                                          double smoothness, double jitter) {
        Vec3 point = target instanceof LivingEntity ? target.m_20299_(1.0f) : target.m_20191_().m_82399_();
        return requestRotation(owner, priority, point, smoothness, jitter);
    }

    /**
     * Moves the held rotation from the last one toward the point by
     * 1/smoothness of the gap (1 snaps), plus up to {@code jitter} degrees of
     * noise, and returns it as {yaw, pitch}. A holder of higher priority keeps
     * the rotation: the request then returns the held one unchanged.
     */
    public static float[] requestRotation(Object owner, Priority priority, Vec3 target,
                                          double smoothness, double jitter) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        boolean held = isHeld();
        if (held && holder != owner && holderPriority.ordinal() > priority.ordinal()) return new float[] {yaw, pitch};
        if (player == null) return held ? new float[] {yaw, pitch} : new float[] {0f, 0f};

        float fromYaw = held ? yaw : player.m_146908_();
        float fromPitch = held ? pitch : player.m_146909_();
        Vec3 eye = player.m_20299_(1.0f);
        double dx = target.f_82479_ - eye.f_82479_;
        double dy = target.f_82480_ - eye.f_82480_;
        double dz = target.f_82481_ - eye.f_82481_;
        float wantYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
        float wantPitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));

        double s = Math.max(1.0, smoothness);
        double j = Math.max(0.0, jitter);
        float newYaw = (float) (fromYaw + Mth.m_14177_(wantYaw - fromYaw) / s + Humanizer.uniform(-j, j));
        float newPitch = (float) (fromPitch + (wantPitch - fromPitch) / s + Humanizer.uniform(-j, j));

        holder = owner;
        holderPriority = priority;
        lastRequestAt = System.currentTimeMillis();
        yaw = newYaw;
        pitch = Mth.m_14036_(newPitch, -90.0f, 90.0f);
        return new float[] {yaw, pitch};
    }

    /**
     * Shows the owner's held rotation to the server now (a Rot packet with the
     * player's on-ground flag, unless that rotation was the last one sent); the
     * camera does not turn. Later movement packets get it through onPacketSend.
     */
    public static void sendSilent(Object owner, LocalPlayer player) {
        if (owner != holder || !isHeld() || player == null || player.f_108617_ == null) return;
        if (yaw == sentYaw && pitch == sentPitch) return;
        sendAndRecord(player, new ServerboundMovePlayerPacket.Rot(yaw, pitch, player.m_20096_()));
    }

    /**
     * Puts the held rotation into the player's outgoing movement packet. A
     * packet with rotation is rewritten in place; a Pos or StatusOnly packet is
     * cancelled and replaced by a PosRot/Rot with the same position and
     * on-ground flag. Safe when several modules call it for the same event: a
     * cancelled event is never replaced twice.
     */
    public static void onPacketSend(PacketEvent event) {
        if (!(event.getPacket() instanceof ServerboundMovePlayerPacket p) || !isHeld()) return;
        if (p.m_179684_()) {
            MovePlayerPacketAccessor acc = (MovePlayerPacketAccessor) p;
            acc.auditclient$setYRot(yaw);
            acc.auditclient$setXRot(pitch);
            sentYaw = yaw;
            sentPitch = pitch;
            return;
        }
        if (event.isCancelled()) return; // someone else holds or replaced it
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.f_108617_ == null) return;
        Packet<?> replacement = p.m_179683_()
                ? new ServerboundMovePlayerPacket.PosRot(p.m_134129_(0), p.m_134140_(0), p.m_134146_(0), yaw, pitch, p.m_134139_())
                : new ServerboundMovePlayerPacket.Rot(yaw, pitch, p.m_134139_());
        event.setCancelled(true);
        sendAndRecord(player, replacement);
    }

    /** Gives the rotation back, if the owner holds it. */
    public static void reset(Object owner) {
        if (holder != owner) return;
        holder = null;
        holderPriority = null;
        sentYaw = Float.NaN;
        sentPitch = Float.NaN;
    }

    private static boolean isHeld() {
        return holder != null && System.currentTimeMillis() - lastRequestAt <= HOLD_MS;
    }

    private static void sendAndRecord(LocalPlayer player, Packet<?> packet) {
        ModuleManager.sendDirect(player, packet);
        sentYaw = yaw;
        sentPitch = pitch;
    }
}
