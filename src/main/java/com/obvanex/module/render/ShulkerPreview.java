package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * ShulkerPreview — reads the shulker's {@code BlockEntityTag.Items} list
 * from the stack NBT and appends the contents to the tooltip.
 */
public class ShulkerPreview extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    public ShulkerPreview() {
        super("ShulkerPreview", "Shulker contents in the tooltip", Category.QOL, -1);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onGatherTooltip(RenderTooltipEvent.GatherComponents event) {
        ModuleManager.guardEvent(this, "event", () -> onGatherTooltip0(event));
    }

    private void onGatherTooltip0(RenderTooltipEvent.GatherComponents event) {
        try {
            gather(event);
        } catch (Exception ignored) {
        }
    }

    private void gather(RenderTooltipEvent.GatherComponents event) {
        if (!this.isEnabled()) return;
        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof BlockItem bi)) return;
        if (!(bi.m_40614_() instanceof ShulkerBoxBlock)) return;
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_("BlockEntityTag", 10)) return;
        CompoundTag be = tag.m_128469_("BlockEntityTag");
        if (!be.m_128425_("Items", 9)) return;

        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ContainerHelper.m_18980_(be, items);

        List<String> lines = new ArrayList<>();
        for (ItemStack is : items) {
            if (is.m_41619_()) continue;
            lines.add(is.m_41613_() + "x " + is.m_41786_().getString());
        }
        if (lines.isEmpty()) return;

        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        elements.add(Either.left(FormattedText.m_130775_("§8── Contents ──")));
        int shown = Math.min(lines.size(), 9); // cap the tooltip height
        for (int i = 0; i < shown; i++) {
            elements.add(Either.left(FormattedText.m_130775_("§7" + lines.get(i))));
        }
        if (lines.size() > shown) {
            elements.add(Either.left(FormattedText.m_130775_("§8… and " + (lines.size() - shown) + " more")));
        }
    }
}
