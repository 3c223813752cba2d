// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraftforge.common;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeHooks {
    private static final Map<String, Integer> VANILLA_BURNS = Map.ofEntries(
            Map.entry("minecraft:lava_bucket", 20000),
            Map.entry("minecraft:coal_block", 16000),
            Map.entry("minecraft:blaze_rod", 2400),
            Map.entry("minecraft:coal", 1600),
            Map.entry("minecraft:charcoal", 1600),
            Map.entry("minecraft:oak_log", 300),
            Map.entry("minecraft:oak_planks", 300),
            Map.entry("minecraft:chest", 300),
            Map.entry("minecraft:barrel", 300),
            Map.entry("minecraft:bow", 300),
            Map.entry("minecraft:crossbow", 300),
            Map.entry("minecraft:wooden_pickaxe", 200),
            Map.entry("minecraft:wooden_sword", 200),
            Map.entry("minecraft:stick", 100));

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int own = stack.getBurnTime(recipeType);
        if (own != -1) return own;
        ResourceLocation id = Registry.f_122827_.m_7981_(stack.m_41720_());
        // Unlike Forge, no FurnaceFuelBurnTimeEvent is posted here, and only the ids listed above
        // get a vanilla burn time, so any other fuel gives 0.
        return id == null ? 0 : VANILLA_BURNS.getOrDefault(id.toString(), 0);
    }

    public static PlayerInteractEvent.LeftClickBlock onLeftClickBlock(Player player, BlockPos pos, Direction face) {
        PlayerInteractEvent.LeftClickBlock event = new PlayerInteractEvent.LeftClickBlock(player, pos, face);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
