package com.obvanex.util;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.render.TargetHUD;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

/** The attack Killaura and AutoClicker share. */
public final class CombatUtils {
    private CombatUtils() {}

    /**
     * Attacks the target through the game mode and swings the main hand. With
     * yaw and pitch given, the server is first sent that rotation. TargetHUD
     * is told about the hit.
     */
    public static void attack(Minecraft mc, LivingEntity target, Float yaw, Float pitch) {
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91072_ == null || target == null) return;
        if (yaw != null && pitch != null && player.f_108617_ != null) {
            ModuleManager.sendDirect(player, new ServerboundMovePlayerPacket.Rot(yaw, pitch, player.m_20096_()));
        }
        mc.f_91072_.m_105223_(player, target);
        player.m_6674_(InteractionHand.MAIN_HAND);
        TargetHUD hud = ModuleManager.INSTANCE == null ? null : ModuleManager.INSTANCE.getModule(TargetHUD.class);
        if (hud != null) hud.onAttack(target);
    }
}
