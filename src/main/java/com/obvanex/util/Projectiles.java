package com.obvanex.util;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.ExperienceBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.TridentItem;

/** Launch speed and gravity of what a held item throws or shoots, as the game sets them. */
public final class Projectiles {

    private Projectiles() {}

    /**
     * {speed, gravity} in blocks per tick of the projectile the stack launches,
     * or null when it launches nothing right now (a bow not drawn, an empty
     * crossbow, any other item).
     */
    public static double[] launchParams(Player player, ItemStack stack) {
        if (stack == null || stack.m_41619_()) return null;
        Item item = stack.m_41720_();
        if (item instanceof BowItem) {
            // Only the bow being drawn; its pull decides the arrow's speed.
            if (player == null || player.m_21211_() != stack) return null;
            float power = BowItem.m_40661_(player.m_21252_());
            // The game shoots nothing below a tenth of full draw.
            if (power < 0.1f) return null;
            return new double[]{power * 3.0, 0.05};
        }
        if (item instanceof CrossbowItem) {
            return CrossbowItem.m_40932_(stack) ? new double[]{3.15, 0.05} : null;
        }
        if (item instanceof TridentItem) return new double[]{2.5, 0.05};
        if (item instanceof SnowballItem || item instanceof EggItem || item instanceof EnderpearlItem) {
            return new double[]{1.5, 0.03};
        }
        if (item instanceof SplashPotionItem || item instanceof LingeringPotionItem) {
            return new double[]{0.5, 0.05};
        }
        if (item instanceof ExperienceBottleItem) return new double[]{0.7, 0.07};
        return null;
    }
}
