/*
 * Finds blocks of chosen kinds near the player on a timer and draws a box around each one every
 * frame. onTick counts ticks and calls rescan every RESCAN_INTERVAL_TICKS; rescan rebuilds cache
 * by walking loaded chunks in range section by section, skipping sections by height and by a
 * palette test, then keeps each block inside a sphere of the Range setting. classify decides
 * whether a state is a target and picks its colour, memoized per BlockState in classifyCache for
 * one scan, while classifyUncached holds the rules. onRender3D only reads cache, so each frame
 * shows the last scan.
 */
package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.EmptyLevelChunk;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * See-through ore/feature highlighter. Every 20 ticks it walks every loaded
 * chunk in the configured radius, holds the matches in a list, and re-draws
 * them every render frame.
 * <p>
 * Bundles three categories, all opted-in independently:
 * <ul>
 *   <li>Vanilla ores (diamond, gold, emerald, lapis, redstone, ancient debris).</li>
 *   <li>Modded ores (Aether ambrosium/zanite/gravitite, plus a generic
 *       <code>*_ore</code> suffix catchall).</li>
 *   <li>Spawners.</li>
 * </ul>
 * The number of cached targets is capped.
 */
public class Xray extends com.obvanex.core.Module {

    // Rescan cadence: every 20 ticks.
    private static final int RESCAN_INTERVAL_TICKS = 20;

    // Total cap on cached targets.
    private static final int MAX_TARGETS = 2500;

    // Vanilla ores keyed by registry path ("diamond_ore" not "minecraft:
    // diamond_ore").
    private static final Set<String> VANILLA_ORES = Set.of(
            "diamond_ore", "deepslate_diamond_ore",
            "emerald_ore", "deepslate_emerald_ore",
            "gold_ore", "deepslate_gold_ore", "nether_gold_ore",
            "redstone_ore", "deepslate_redstone_ore",
            "lapis_ore", "deepslate_lapis_ore",
            "ancient_debris");

    /**
     * Full namespaced ids, unlike VANILLA_ORES, which holds paths only.
     */
    private static final Set<String> MODDED_ORES = Set.of(
            "aether:ambrosium_ore",
            "aether:zanite_ore",
            "aether:gravitite_ore");

    private final SliderSetting range;
    private final BooleanSetting vanillaOres;
    private final BooleanSetting moddedOres;
    private final BooleanSetting spawners;

    /**
     * One found block, with the colour classify chose at scan time.
     */
    private record Entry(BlockPos pos, float r, float g, float b) {}

    private final List<Entry> cache = new ArrayList<>();
    private static final float[] MISS = new float[0];
    // Cleared at the start of every scan.
    private final IdentityHashMap<BlockState, float[]> classifyCache = new IdentityHashMap<>();
    private int tickCounter = 0;

    public Xray() {
        super("Xray", "Cisco-Ultimate preset: ores & spawners through walls", Category.LEGIT, 88);
        this.range = addSetting(new SliderSetting("Range", 32.0, 16.0, 64.0, 8.0));
        this.vanillaOres = addSetting(new BooleanSetting("VanillaOres", true));
        this.moddedOres = addSetting(new BooleanSetting("ModdedOres", true));
        this.spawners = addSetting(new BooleanSetting("Spawners", true));
    }

    /**
     * Starting at the interval makes the first tick after enabling reach 21 and rescan at once
     * instead of waiting 20 ticks.
     */
    @Override
    public void onEnable() { tickCounter = RESCAN_INTERVAL_TICKS; }

    /**
     * An empty cache makes onRender3D return at its first check.
     */
    @Override
    public void onDisable() { cache.clear(); }

    @Override
    public void onTick() {
        // After a scan the counter is 0; ticks raise it to 1..19 and return, and the 20th reaches
        // 20 and rescans, giving one scan per 20 ticks.
        if (++tickCounter < RESCAN_INTERVAL_TICKS) return;
        tickCounter = 0;
        rescan();
    }

    /**
     * Returns null for non-targets; repeated states in one scan get the same float[] instance
     * back.
     */
    private float[] classify(BlockState state) {
        float[] cached = classifyCache.get(state);
        if (cached != null) return cached == MISS ? null : cached;
        float[] result = classifyUncached(state);
        classifyCache.put(state, result == null ? MISS : result);
        return result;
    }

    private void rescan() {
        classifyCache.clear(); // fresh lookups every scan, so setting changes apply
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null || mc.f_91074_ == null) {
            cache.clear();
            return;
        }
        cache.clear();
        double r = range.getValue();
        // The squared radius is compared with squared offsets below to avoid a square root; Range
        // 32 gives 1024.
        double rSq = r * r;
        BlockPos playerPos = mc.f_91074_.m_20183_();
        double px = playerPos.m_123341_() + 0.5;
        double py = playerPos.m_123342_() + 0.5;
        double pz = playerPos.m_123343_() + 0.5;
        // The band is player y ± (int) r clamped to the world, so with player y 10, range 32 and a
        // bottom of -64, yMin is -22.
        int yMin = Math.max(level.m_141937_(), playerPos.m_123342_() - (int) r);
        int yMax = Math.min(level.m_151558_() - 1, playerPos.m_123342_() + (int) r);

        // Iterate by chunk so whole sections can be skipped.
        int chunkRadius = (int) Math.ceil(r / 16.0);
        // Shifting by 4 gives the chunk coordinate and floors negatives, so x = -1 is chunk -1;
        // Range 32 gives chunkRadius ceil(32 / 16) = 2, a 5 by 5 chunk square.
        int pcx = playerPos.m_123341_() >> 4;
        int pcz = playerPos.m_123343_() >> 4;

        for (int cx = pcx - chunkRadius; cx <= pcx + chunkRadius; cx++) {
            for (int cz = pcz - chunkRadius; cz <= pcz + chunkRadius; cz++) {
                if (!level.m_7232_(cx, cz)) continue;
                LevelChunk chunk = level.m_6325_(cx, cz);
                if (chunk == null || chunk instanceof EmptyLevelChunk) continue;
                // Walk each 16-tall subchunk, skipping sections that are all air,
                // outside the Y range, or whose palette holds no target state.
                LevelChunkSection[] sections = chunk.m_7103_();
                int baseY = level.m_141937_();
                for (int si = 0; si < sections.length; si++) {
                    LevelChunkSection section = sections[si];
                    if (section == null) continue;
                    if (section.m_188008_()) continue;
                    // With baseY -64 and si 5 the section starts at 16 and covers 16..31; it is
                    // skipped when it lies wholly above yMax or below yMin.
                    int secY = baseY + si * 16;
                    if (secY > yMax || secY + 15 < yMin) continue;
                    // Palette check avoids per-block classify calls.
                    if (!section.m_63002_(st -> classify(st) != null)) continue;
                    int wx0 = cx << 4;
                    int wz0 = cz << 4;
                    for (int ly = 0; ly < 16; ly++) {
                        int wy = secY + ly;
                        // Sections that only partly overlap the band are trimmed layer by layer
                        // here.
                        if (wy < yMin || wy > yMax) continue;
                        for (int lx = 0; lx < 16; lx++) {
                            for (int lz = 0; lz < 16; lz++) {
                                BlockState state = section.m_62982_(lx, ly, lz);
                                if (state.m_60795_()) continue;
                                int wx = wx0 + lx;
                                int wz = wz0 + lz;
                                // Squared distance check.
                                double dx = (wx + 0.5) - px;
                                double dy = (wy + 0.5) - py;
                                double dz = (wz + 0.5) - pz;
                                // Block centres are measured from the player's block centre: 20
                                // east and 20 up gives 800, kept at Range 32, while 25 and 20
                                // gives 1025, dropped.
                                if (dx*dx + dy*dy + dz*dz > rSq) continue;
                                float[] rgb = classify(state);
                                if (rgb != null) {
                                    cache.add(new Entry(new BlockPos(wx, wy, wz), rgb[0], rgb[1], rgb[2]));
                                    // Returning abandons the whole scan, so once the cap is
                                    // reached the chunks later in cx-then-cz order are never
                                    // scanned, whatever their distance.
                                    if (cache.size() >= MAX_TARGETS) return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private float[] classifyUncached(BlockState state) {
        ResourceLocation id = Registry.f_122824_.m_7981_(state.m_60734_());
        if (id == null) return null;
        String ns = id.m_135827_();
        String path = id.m_135815_();

        // Spawners are checked before the namespace, so a path of spawner matches in any
        // namespace.
        if (spawners.getValue() && path.equals("spawner")) return new float[]{1f, 0.25f, 0.25f};
        // Vanilla blocks return here before the modded checks, so minecraft blocks ending in _ore
        // but not listed are never caught by the suffix test.
        if (ns.equals("minecraft")) {
            if (vanillaOres.getValue() && VANILLA_ORES.contains(path)) return new float[]{0.2f, 1f, 1f};
            return null; // vanilla but uninteresting — skip
        }
        // Modded blocks: known ids first, then any path ending in "_ore".
        if (moddedOres.getValue()) {
            if (MODDED_ORES.contains(ns + ":" + path)) return new float[]{1f, 0.3f, 0.9f};
            // Both modded tests return the same colour.
            if (path.endsWith("_ore")) return new float[]{1f, 0.3f, 0.9f};
        }
        return null;
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (cache.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        PoseStack mat = event.getPoseStack();
        Vec3 cam = event.getCamera().m_90583_();
        mat.m_85836_();
        mat.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f m = mat.m_85850_().m_85861_();
        RenderUtils.beginLines();
        for (Entry e : cache) {
            // One box per cached position, with the colour fixed at scan time and alpha 0.9.
            RenderUtils.box(m, new AABB(e.pos()),
                    e.r(), e.g(), e.b(), 0.9f);
        }
        RenderUtils.endLines();
        mat.m_85849_();
    }
}
