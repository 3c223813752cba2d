// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of transforms; starts with the identity. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f identity = new Matrix4f();
        identity.m_27624_();
        poses.addLast(new Pose(identity));
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        poses.getLast().pose.m_162199_((float) x, (float) y, (float) z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        poses.getLast().pose.m_27644_(Matrix4f.m_27632_(x, y, z));
    }

    /** mulPose */
    public void m_85845_(Quaternion rotation) {
        poses.getLast().pose.m_27646_(rotation);
    }

    /** pushPose */
    public void m_85836_() {
        poses.addLast(new Pose(poses.getLast().pose.m_27658_()));
    }

    /** popPose */
    public void m_85849_() {
        poses.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /** pose */
        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
