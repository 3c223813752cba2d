package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.util.EntitySweep;
import com.obvanex.util.FriendManager;
import com.obvanex.util.TargetFilter;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * NameTags — names plus a heart-count instead of a bar; renders through
 * walls via our own BufferSource batch.
 */
public class NameTags extends com.obvanex.core.Module {

    private static final int MAX_TAGS = 80;

    private final Minecraft mc = Minecraft.m_91087_();
    private final SliderSetting range =
            addSetting(new SliderSetting("Range", 48, 16, 96, 8));
    private final SliderSetting scale =
            addSetting(new SliderSetting("Scale", 1.5, 0.5, 3.0, 0.25));
    private final ModeSetting targets =
            addSetting(TargetFilter.targets("Players"));

    public NameTags() {
        super("NameTags", "Big name + HP tags through walls", Category.LEGIT, -1);
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        final double rSq = range.getValue() * range.getValue();
        final float pt = event.getPartialTick();
        final Vec3 cam = event.getCamera().m_90583_();
        final PoseStack pose = event.getPoseStack();
        // One BufferSource per pass, flushed once at the end, never per-tag.
        MultiBufferSource.BufferSource bs = mc.m_91269_().m_110104_();
        int count = 0;

        for (Entity e : EntitySweep.candidates()) {
            if (!(e instanceof LivingEntity le)) continue;
            if (e.m_20280_(mc.f_91074_) > rSq) continue;
            if (!TargetFilter.matches(e, targets, false)) continue;

            double ex = Mth.m_14139_(pt, le.f_19790_, le.m_20185_());
            double ey = Mth.m_14139_(pt, le.f_19791_, le.m_20186_());
            double ez = Mth.m_14139_(pt, le.f_19792_, le.m_20189_());
            float hp = Mth.m_14036_(le.m_21223_(), 0, le.m_21233_());
            String text = le.m_5446_().getString() + " §7" + cachedHeartString(e.m_19879_(), hp);

            int color = 0xFFFFFFFF;
            if (FriendManager.isFriend(e)) color = 0xFF33E5FF;
            else if (e instanceof Player) color = 0xFFFF5555; // players pop

            float s = (float) (0.025f * scale.getValue());

            pose.m_85836_();
            try {
                pose.m_85837_(ex - cam.f_82479_, ey + le.m_20206_() + 0.6 - cam.f_82480_, ez - cam.f_82481_);
                pose.m_85845_(event.getCamera().m_90591_());
                pose.m_85841_(-s, -s, s);
                Matrix4f mat = pose.m_85850_().m_85861_();
                float x = -mc.f_91062_.m_92895_(text) / 2f;
                mc.f_91062_.m_92811_(text, x, 0f, color, false, mat, bs,
                        true, 0x66000000, 0xF000F0);
            } finally {
                pose.m_85849_();
            }

            if (++count >= MAX_TAGS) break;
        }
        bs.m_109911_();
    }

    // -------- cached heart string --------
    // HP is rounded to whole hearts; the string is reused while that value
    // stays the same.
    @Override
    public void onDisable() {
        heartCache.clear();
        lastHeartHp.clear();
    }
    private final Map<Integer, Integer> lastHeartHp = new HashMap<>();
    private final Map<Integer, String> heartCache = new HashMap<>();
    private String cachedHeartString(int entityId, float hp) {
        int rounded = Math.round(hp / 2f); // hearts
        Integer last = lastHeartHp.get(entityId);
        String s = heartCache.get(entityId);
        if (last == null || s == null || last != rounded) {
            s = String.format("%d❤", rounded);
            if (heartCache.size() > 512) { heartCache.clear(); lastHeartHp.clear(); }
            lastHeartHp.put(entityId, rounded);
            heartCache.put(entityId, s);
        }
        return s;
    }
}
