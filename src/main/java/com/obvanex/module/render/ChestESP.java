package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * ChestESP — scans a configurable radius around the player and draws a
 * colored box per container type, including barrels. Color is per-type so
 * "ender chest" reads differently from "regular chest".
 *
 * <p>Instead of checking every block, the block-entity maps of the chunks in
 * range are iterated and filtered by distance. The result is cached and
 * rebuilt every {@link #RESCAN_INTERVAL_TICKS} ticks.
 */
public class ChestESP extends com.obvanex.core.Module {

    private static final int RESCAN_INTERVAL_TICKS = 10;

    private final SliderSetting radius;
    private final BooleanSetting chests;
    private final BooleanSetting enderChests;
    private final BooleanSetting shulkers;
    private final BooleanSetting hoppers;
    private final BooleanSetting furnaces;

    /** Cached entries: block position plus its per-type RGB color. */
    private final List<Entry> cache = new ArrayList<>();
    private int tickCounter = 0;

    private record Entry(BlockPos pos, float r, float g, float b) {}

    public ChestESP() {
        super("ChestESP", "Highlights containers through walls", Category.LEGIT, 44); // ','
        this.radius       = addSetting(new SliderSetting("Radius", 32, 16, 64, 8));
        this.chests       = addSetting(new BooleanSetting("Chests", true));
        this.enderChests  = addSetting(new BooleanSetting("EnderChests", true));
        this.shulkers     = addSetting(new BooleanSetting("Shulkers", true));
        this.hoppers      = addSetting(new BooleanSetting("Hoppers", false));
        this.furnaces     = addSetting(new BooleanSetting("Furnaces", false));
    }

    @Override
    public void onEnable() {
        // Force a scan on first tick after enabling.
        tickCounter = RESCAN_INTERVAL_TICKS;
    }

    @Override
    public void onDisable() {
        cache.clear();
    }

    @Override
    public void onTick() {
        tickCounter++;
        if (tickCounter < RESCAN_INTERVAL_TICKS) return;
        tickCounter = 0;
        rescan();
    }

    private void rescan() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel world = mc.f_91073_;
        if (world == null || mc.f_91074_ == null) { cache.clear(); return; }

        cache.clear();
        double r = radius.getValue();
        double rSq = r * r;
        BlockPos pc = mc.f_91074_.m_20183_();
        double pcx = pc.m_123341_() + 0.5;
        double pcy = pc.m_123342_() + 0.5;
        double pcz = pc.m_123343_() + 0.5;

        // Iterate chunks intersecting the radius box — way cheaper than scanning every block.
        int chunkR = (int) Math.ceil(r / 16.0);
        int cx0 = (pc.m_123341_() >> 4) - chunkR, cx1 = (pc.m_123341_() >> 4) + chunkR;
        int cz0 = (pc.m_123343_() >> 4) - chunkR, cz1 = (pc.m_123343_() >> 4) + chunkR;

        for (int cx = cx0; cx <= cx1; cx++) {
            for (int cz = cz0; cz <= cz1; cz++) {
                if (!world.m_7232_(cx, cz)) continue;
                LevelChunk chunk = world.m_6325_(cx, cz);
                if (chunk == null) continue;
                for (Map.Entry<BlockPos, BlockEntity> e : chunk.m_62954_().entrySet()) {
                    BlockPos bp = e.getKey();
                    if (bp.m_203198_(pcx, pcy, pcz) > rSq) continue;
                    BlockState state = world.m_8055_(bp);
                    Block block = state.m_60734_();
                    float[] rgb = classify(block);
                    if (rgb == null) continue;
                    cache.add(new Entry(bp.m_7949_(), rgb[0], rgb[1], rgb[2]));
                }
            }
        }
    }

    /** Return RGB color array for the block, or null if we don't care about it. */
    private float[] classify(Block b) {
        if (b instanceof ChestBlock && chests.getValue())            return new float[]{1.0f, 0.65f, 0.05f};
        if (b instanceof BarrelBlock && chests.getValue())           return new float[]{1.0f, 0.65f, 0.05f};
        if (b instanceof EnderChestBlock && enderChests.getValue())  return new float[]{0.05f, 0.95f, 0.75f};
        if (b instanceof ShulkerBoxBlock && shulkers.getValue())     return new float[]{0.70f, 0.40f, 1.0f};
        if (b instanceof HopperBlock && hoppers.getValue())          return new float[]{0.60f, 0.60f, 0.60f};
        if ((b instanceof FurnaceBlock
                || b instanceof BlastFurnaceBlock
                || b instanceof SmokerBlock) && furnaces.getValue())   return new float[]{1.0f, 0.90f, 0.30f};
        return null;
    }

    @Override
    public void onRender3D(RenderLevelStageEvent e) {
        if (cache.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null || mc.f_91073_ == null) return;
        PoseStack ps = e.getPoseStack();
        Vec3 cam = e.getCamera().m_90583_();

        ps.m_85836_();
        ps.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f mat = ps.m_85850_().m_85861_();

        RenderUtils.beginLines();
        int drawn = 0;
        int cap = 500; // cap on boxes drawn per frame
        for (Entry en : cache) {
            AABB box = new AABB(en.pos()).m_82377_(0.01, 0.01, 0.01);
            RenderUtils.box(mat, box, en.r(), en.g(), en.b(), 0.9f);
            if (++drawn >= cap) break;
        }
        RenderUtils.endLines();
        ps.m_85849_();
    }
}
