package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.EntitySweep;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * Highlights dropped items through walls, coloured by vanilla item rarity.
 */
public class ItemESP extends Module {

    private static final int MAX_BOXES = 300;
    private final Minecraft mc = Minecraft.m_91087_();

    private final SliderSetting range = addSetting(new SliderSetting("Range", 32, 8, 64, 4));
    private final BooleanSetting rareOnly = addSetting(new BooleanSetting("RareOnly", false));

    public ItemESP() {
        super("ItemESP", "Dropped items through walls (colour = rarity)", Category.LEGIT, -1);
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        double rSq = range.getValue() * range.getValue();
        PoseStack pose = event.getPoseStack();
        Vec3 camPos = event.getCamera().m_90583_();
        pose.m_85836_();
        try {
            pose.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            Matrix4f mat = pose.m_85850_().m_85861_();

            RenderUtils.beginLines();
            try {
                int drawn = 0;
                for (Entity e : EntitySweep.candidates()) {
                    if (!(e instanceof ItemEntity item)) continue;
                    if (e.m_20280_(mc.f_91074_) > rSq) continue;
                    Rarity r = item.m_32055_().m_41791_();
                    if (rareOnly.getValue() && r == Rarity.COMMON) continue;

                    float cr, cg, cb;
                    switch (r) {
                        case UNCOMMON -> { cr = 1f; cg = 0.9f; cb = 0.2f; }
                        case RARE -> { cr = 0.2f; cg = 0.9f; cb = 1f; }
                        case EPIC -> { cr = 0.8f; cg = 0.3f; cb = 1f; }
                        default -> { cr = 0.95f; cg = 0.95f; cb = 0.95f; }
                    }

                    AABB box = e.m_20191_().m_82400_(0.05);
                    RenderUtils.box(mat, box, cr, cg, cb, 0.9f);
                    if (++drawn >= MAX_BOXES) break;
                }
            } finally {
                RenderUtils.endLines();
            }
        } finally {
            pose.m_85849_();
        }
    }
}
