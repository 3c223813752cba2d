package com.obvanex.util;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

/** Tells ores from other blocks, vanilla and modded alike. */
public final class OreNames {

    private OreNames() {}

    /** Registry id ending in "_ore", ancient debris, or a block in the forge:ores tag. */
    public static boolean isOre(BlockState state) {
        if (state == null || state.m_60795_()) return false;
        if (state.m_204336_(Tags.Blocks.ORES)) return true;
        ResourceLocation id = Registry.f_122824_.m_7981_(state.m_60734_());
        if (id == null) return false;
        String path = id.m_135815_();
        return path.endsWith("_ore") || path.equals("ancient_debris");
    }
}
