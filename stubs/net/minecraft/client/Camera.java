// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private boolean initialized;
    private Entity entity;
    private Vec3 position = new Vec3(0, 0, 0);
    private final Vector3f forwards = new Vector3f(0, 0, 1);
    private final Vector3f up = new Vector3f(0, 1, 0);
    private final Vector3f left = new Vector3f(1, 0, 0);
    private float xRot;
    private float yRot;
    private final Quaternion rotation = new Quaternion(0, 0, 0, 1);
    private boolean f_90560_;

    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean mirror, float partialTick) {
        this.initialized = true;
        this.entity = entity;
        this.f_90560_ = detached;
        m_90572_(entity.m_5675_(partialTick), entity.m_5686_(partialTick));
        Vec3 eye = entity.m_20299_(partialTick);
        m_90584_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
        if (detached) {
            if (mirror) m_90572_(yRot + 180.0F, -xRot);
            // Backs the camera off the full 4 blocks with no collision check, unlike the game,
            // which first shortens this distance with getMaxZoom so the camera stops in front of
            // blocks.
            m_90568_(-4.0, 0.0, 0.0);
        }
    }

    protected void m_90568_(double forward, double upward, double leftward) {
        double dx = forwards.m_122239_() * forward + up.m_122239_() * upward + left.m_122239_() * leftward;
        double dy = forwards.m_122260_() * forward + up.m_122260_() * upward + left.m_122260_() * leftward;
        double dz = forwards.m_122269_() * forward + up.m_122269_() * upward + left.m_122269_() * leftward;
        m_90584_(position.f_82479_ + dx, position.f_82480_ + dy, position.f_82481_ + dz);
    }

    protected void m_90572_(float yRot, float xRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        rotation.m_80143_(0, 0, 0, 1);
        rotation.m_80148_(Vector3f.f_122225_.m_122240_(-yRot));
        rotation.m_80148_(Vector3f.f_122223_.m_122240_(xRot));
        forwards.m_122245_(0, 0, 1);
        forwards.m_122251_(rotation);
        up.m_122245_(0, 1, 0);
        up.m_122251_(rotation);
        left.m_122245_(1, 0, 0);
        left.m_122251_(rotation);
    }

    protected void m_90584_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 m_90583_() { return position; }

    public Quaternion m_90591_() { return rotation; }

    public final Vector3f m_90596_() { return forwards; }
}
