// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f identity = new Matrix4f();
        identity.m_27624_();
        poses.addLast(new Pose(identity));
    }

    public void m_85837_(double x, double y, double z) {
        poses.getLast().pose.m_162199_((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        poses.getLast().pose.m_27644_(Matrix4f.m_27632_(x, y, z));
    }

    public void m_85845_(Quaternion rotation) {
        poses.getLast().pose.m_27646_(rotation);
    }

    public void m_85836_() {
        poses.addLast(new Pose(poses.getLast().pose.m_27658_()));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    /**
     * Holds only the position matrix, while the game's pose also carries a normal matrix that
     * scaling and rotation update.
     */
    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
