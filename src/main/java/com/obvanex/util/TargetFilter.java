package com.obvanex.util;

import com.obvanex.core.setting.ModeSetting;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Which entities the combat and render modules act on. */
public final class TargetFilter {
    private TargetFilter() {}

    /** The "Targets" setting: All, Players or NPCs (living entities that are not players). */
    public static ModeSetting targets(String def) {
        return new ModeSetting("Targets", def, "All", "Players", "NPCs");
    }

    /**
     * A living, alive entity other than the local player, of the chosen kind;
     * friends are left out when {@code combat} is true.
     */
    public static boolean matches(Entity e, ModeSetting targets, boolean combat) {
        if (!(e instanceof LivingEntity) || !e.m_6084_() || e == Minecraft.m_91087_().f_91074_) return false;
        boolean player = e instanceof Player;
        if (targets.is("Players") && !player) return false;
        if (targets.is("NPCs") && player) return false;
        return !combat || !FriendManager.isFriend(e);
    }

    /** The nearest match within range that {@code extra} accepts, or null. */
    public static LivingEntity nearest(Minecraft mc, LocalPlayer player, double range, ModeSetting targets,
                                       boolean combat, Predicate<LivingEntity> extra) {
        if (player == null) return null;
        LivingEntity best = null;
        double bestSq = range * range;
        for (Entity e : EntitySweep.candidates()) {
            if (!matches(e, targets, combat)) continue;
            double d = player.m_20280_(e);
            if (d > bestSq) continue;
            LivingEntity le = (LivingEntity) e;
            if (extra != null && !extra.test(le)) continue;
            best = le;
            bestSq = d;
        }
        return best;
    }
}
