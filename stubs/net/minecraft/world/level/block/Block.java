// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Block {
    protected final Material f_60442_;
    protected final boolean f_60443_;
    private final float hardness;
    private boolean requiresCorrectTool;
    private final Set<TagKey<Block>> tags = new LinkedHashSet<>();
    private final BlockState defaultState;

    /** Set-up (tests, example). */
    public Block(Material material, float hardness) {
        this.f_60442_ = material;
        // Collision follows the material here; in the game it is a per-block property, on unless
        // turned off.
        this.f_60443_ = material.m_76334_();
        this.hardness = hardness;
        this.defaultState = new BlockState(this);
    }

    /** Set-up (tests, example). */
    public Block tag(String... ids) {
        // Tags are added in code here; in the game they come from data packs.
        for (String id : ids) tags.add(TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(id)));
        return this;
    }

    /** Set-up (tests, example). */
    public Block requiresTool() {
        this.requiresCorrectTool = true;
        return this;
    }

    public final BlockState m_49966_() { return defaultState; }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public final Material material() { return f_60442_; }

    public final float hardness() { return hardness; }

    public final boolean hasCollision() { return f_60443_; }

    public final boolean requiresCorrectTool() { return requiresCorrectTool; }

    public final Set<TagKey<Block>> tags() { return tags; }

    @Override
    public String toString() { return "Block{" + Registry.f_122824_.m_7981_(this) + "}"; }
}
