package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.EntitySweep;
import com.obvanex.util.FriendManager;
import com.obvanex.util.RenderUtils;
import com.obvanex.util.TargetFilter;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Draws entity bounding boxes through walls.
 */
public class Hitboxes extends Module {

    private static final double MAX_DIST = 64.0;

    private final SliderSetting expand = addSetting(new SliderSetting("Expand", 0.25, 0.0, 2.0, 0.05));
    private final ModeSetting targets = addSetting(TargetFilter.targets("All"));

    public Hitboxes() {
        super("Hitboxes", "Draws entity hitboxes through walls", Category.LEGIT, GLFW.GLFW_KEY_M);
    }

    public boolean isTarget(Entity e) {
        return TargetFilter.matches(e, targets, false);
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer me = mc.f_91074_;
        if (me == null || mc.f_91073_ == null) return;

        float grow = expand.getValue().floatValue();
        PoseStack pose = event.getPoseStack();
        Vec3 camPos = event.getCamera().m_90583_();

        pose.m_85836_();
        try {
            pose.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            Matrix4f mat = pose.m_85850_().m_85861_();

            RenderUtils.beginLines();
            try {
                int drawn = 0;
                for (Entity ent : EntitySweep.candidates()) {
                    if (!isTarget(ent) || ent.m_20280_(me) > MAX_DIST * MAX_DIST) continue;
                    AABB box = ent.m_20191_().m_82400_(grow);
                    float r;
                    float g;
                    float b;
                    if (FriendManager.isFriend(ent)) {
                        r = 0.2f;
                        g = 0.9f;
                        b = 1.0f;
                    } else if (ent instanceof Player) {
                        r = 1.0f;
                        g = 0.3f;
                        b = 0.3f;
                    } else if (ent instanceof Monster) {
                        r = 1.0f;
                        g = 0.6f;
                        b = 0.0f;
                    } else {
                        r = 0.3f;
                        g = 1.0f;
                        b = 0.3f;
                    }
                    RenderUtils.box(mat, box, r, g, b, 0.85f);
                    if (++drawn >= 200) break;
                }
            } finally {
                RenderUtils.endLines();
            }
        } finally {
            pose.m_85849_();
        }
    }
}
