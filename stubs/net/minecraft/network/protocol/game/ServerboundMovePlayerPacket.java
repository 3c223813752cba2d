// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.network.protocol.game;

import com.obvanex.mixin.MovePlayerPacketAccessor;
import net.minecraft.network.protocol.Packet;

/**
 * Holds the move fields but, unlike the game's packet, has no byte encoding or handler dispatch.
 */
public abstract class ServerboundMovePlayerPacket implements Packet<ServerGamePacketListener>, MovePlayerPacketAccessor {
    protected double f_134118_;
    protected double f_134119_;
    protected double f_134120_;
    protected float f_134121_;
    protected float f_134122_;
    protected boolean f_134123_;
    protected boolean f_134124_;
    protected boolean f_134125_;

    protected ServerboundMovePlayerPacket(double x, double y, double z, float yRot, float xRot, boolean onGround, boolean hasPos, boolean hasRot) {
        this.f_134118_ = x;
        this.f_134119_ = y;
        this.f_134120_ = z;
        this.f_134121_ = yRot;
        this.f_134122_ = xRot;
        this.f_134123_ = onGround;
        this.f_134124_ = hasPos;
        this.f_134125_ = hasRot;
    }

    public double m_134129_(double fallback) { return f_134124_ ? f_134118_ : fallback; }

    public double m_134140_(double fallback) { return f_134124_ ? f_134119_ : fallback; }

    public double m_134146_(double fallback) { return f_134124_ ? f_134120_ : fallback; }

    public float m_134131_(float fallback) { return f_134125_ ? f_134121_ : fallback; }

    public float m_134142_(float fallback) { return f_134125_ ? f_134122_ : fallback; }

    public boolean m_134139_() { return f_134123_; }

    public boolean m_179683_() { return f_134124_; }

    public boolean m_179684_() { return f_134125_; }

    @Override
    public void auditclient$setOnGround(boolean onGround) { this.f_134123_ = onGround; }

    @Override
    public void auditclient$setYRot(float yRot) { this.f_134121_ = yRot; }

    @Override
    public void auditclient$setXRot(float xRot) { this.f_134122_ = xRot; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[pos=" + (f_134124_ ? f_134118_ + "," + f_134119_ + "," + f_134120_ : "-")
                + " rot=" + (f_134125_ ? f_134121_ + "," + f_134122_ : "-") + " onGround=" + f_134123_ + "]";
    }

    public static class Pos extends ServerboundMovePlayerPacket {
        public Pos(double x, double y, double z, boolean onGround) { super(x, y, z, 0.0F, 0.0F, onGround, true, false); }
    }

    public static class PosRot extends ServerboundMovePlayerPacket {
        public PosRot(double x, double y, double z, float yRot, float xRot, boolean onGround) {
            super(x, y, z, yRot, xRot, onGround, true, true);
        }
    }

    public static class Rot extends ServerboundMovePlayerPacket {
        public Rot(float yRot, float xRot, boolean onGround) { super(0.0, 0.0, 0.0, yRot, xRot, onGround, false, true); }
    }

    public static class StatusOnly extends ServerboundMovePlayerPacket {
        public StatusOnly(boolean onGround) { super(0.0, 0.0, 0.0, 0.0F, 0.0F, onGround, false, false); }
    }
}
