package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * LightOverlay — marks nearby air blocks that sit on a sturdy floor and have
 * a light level below 8, i.e. surfaces mobs may spawn on.
 */
public class LightOverlay extends com.obvanex.core.Module {

    private static final int RESCAN_INTERVAL_TICKS = 10;
    private static final int MAX_MARKERS = 300;

    private final Minecraft mc = Minecraft.m_91087_();

    private final SliderSetting radius =
            addSetting(new SliderSetting("Radius", 12, 8, 20, 1));

    private final List<BlockPos> cache = new ArrayList<>();
    private int tickCounter = 0;

    public LightOverlay() {
        super("LightOverlay", "Shows spawnable block surfaces", Category.QOL, -1);
    }

    @Override
    public void onEnable() {
        tickCounter = RESCAN_INTERVAL_TICKS; // first tick rescans
    }

    @Override
    public void onDisable() {
        cache.clear();
    }

    @Override
    public void onTick() {
        if (++tickCounter < RESCAN_INTERVAL_TICKS) return;
        tickCounter = 0;
        rescan();
    }

    private void rescan() {
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            cache.clear();
            return;
        }
        cache.clear();
        final int r = radius.getValue().intValue();
        final BlockPos base = mc.f_91074_.m_20183_();

        List<BlockPos> found = new ArrayList<>();
        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();

        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    mp.m_122154_(base, dx, dy, dz);
                    if (mc.f_91073_.m_46803_(mp) >= 8) continue;
                    if (!mc.f_91073_.m_8055_(mp).m_60795_()) continue;
                    below.m_122159_(mp, Direction.DOWN);
                    if (!mc.f_91073_.m_8055_(below)
                            .m_60783_(mc.f_91073_, below, Direction.UP)) continue;
                    found.add(mp.m_7949_());
                }
            }
        }

        if (found.size() > MAX_MARKERS) {
            // keep the nearest markers
            final Vec3 eye = mc.f_91074_.m_146892_();
            found.sort(Comparator.comparingDouble(p -> p.m_203193_(eye)));
            found = found.subList(0, MAX_MARKERS);
        }
        cache.addAll(found);
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (cache.isEmpty()) return;
        final Vec3 camPos = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        pose.m_85836_();
        pose.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
        Matrix4f mat = pose.m_85850_().m_85861_();
        RenderUtils.beginLines();
        for (BlockPos pos : cache) {
            AABB flat = new AABB(pos.m_123341_(), pos.m_123342_() + 0.01, pos.m_123343_(),
                    pos.m_123341_() + 1, pos.m_123342_() + 0.03, pos.m_123343_() + 1);
            RenderUtils.box(mat, flat, 0.95f, 0.85f, 0.15f, 0.6f);
        }
        RenderUtils.endLines();
        pose.m_85849_();
    }
}
