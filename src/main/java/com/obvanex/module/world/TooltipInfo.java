package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TooltipInfo extends com.obvanex.core.Module {

    private final BooleanSetting id = addSetting(new BooleanSetting("RegistryId", true));
    private final BooleanSetting durability = addSetting(new BooleanSetting("Durability", true));
    private final BooleanSetting food = addSetting(new BooleanSetting("Food", true));
    private final BooleanSetting enchants = addSetting(new BooleanSetting("EnchantLevels", true));
    private final BooleanSetting burnTime = addSetting(new BooleanSetting("BurnTime", true));

    public TooltipInfo() { super("TooltipInfo", "Adds id / durability / food / burn time to tooltips", Category.QOL, -1); }
    @Override public void onEnable() { MinecraftForge.EVENT_BUS.register(this); }
    @Override public void onDisable() { MinecraftForge.EVENT_BUS.unregister(this); }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ModuleManager.guardEvent(this, "event", () -> onTooltip0(event));
    }

    private void onTooltip0(ItemTooltipEvent event) {
        try {
            build(event);
        } catch (Throwable ignored) {
        }
    }

    private void build(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;
        List<Component> lines = event.getToolTip();

        if (durability.getValue() && stack.m_41763_()) {
            int left = stack.m_41776_() - stack.m_41773_();
            lines.add(Component.m_237113_("Haltbarkeit: " + left + " / " + stack.m_41776_())
                    .m_130940_(ChatFormatting.GRAY));
        }
        if (food.getValue()) {
            FoodProperties fp = stack.getFoodProperties(Minecraft.m_91087_().f_91074_);
            if (fp != null) {
                lines.add(Component.m_237113_(String.format("Nahrung: %d · Sättigung: %.1f", fp.m_38744_(), fp.m_38744_() * fp.m_38745_() * 2.0f))
                        .m_130940_(ChatFormatting.GRAY));
            }
        }
        if (enchants.getValue()) {
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(stack);
            for (var e : ench.entrySet()) {
                lines.add(Component.m_237113_("  " + e.getKey().m_44700_(e.getValue()).getString() + " §8(Lv " + e.getValue() + ")")
                        .m_130940_(ChatFormatting.DARK_GRAY));
            }
        }
        if (burnTime.getValue()) {
            int burn = ForgeHooks.getBurnTime(stack, null);
            if (burn > 0) {
                lines.add(Component.m_237113_("Brennzeit: " + burn + " Ticks (" + burn / 20 + "s)")
                        .m_130940_(ChatFormatting.GRAY));
            }
        }
        if (id.getValue()) {
            lines.add(Component.m_237113_(Registry.f_122827_.m_7981_(stack.m_41720_()).toString())
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
