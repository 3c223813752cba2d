// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private static final List<AABB> FULL_CUBE = List.of(new AABB(0, 0, 0, 1, 1, 1));
    private final Vec3 f_45682_;
    private final Vec3 f_45683_;
    private final Block f_45684_;
    private final Fluid f_45685_;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.f_45682_ = from;
        this.f_45683_ = to;
        this.f_45684_ = block;
        this.f_45685_ = fluid;
        this.entity = entity;
    }

    public Vec3 m_45693_() { return f_45683_; }

    public Vec3 m_45702_() { return f_45682_; }

    /**
     * The entity is ignored, and every block shape is a full cube or nothing, where the game uses
     * each block's real collision, outline or visual shape.
     */
    public List<AABB> m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        return f_45684_.shape(state);
    }

    public List<AABB> m_45698_(FluidState state, BlockGetter level, BlockPos pos) {
        return f_45685_.m_45731_(state) ? state.m_76183_(level, pos) : List.of();
    }

    public enum Block {
        COLLIDER,
        OUTLINE,
        VISUAL;

        List<AABB> shape(BlockState state) {
            boolean full = this == OUTLINE
                    ? !state.m_60795_() && !(state.m_60734_() instanceof LiquidBlock)
                    : state.m_60838_(null, BlockPos.f_121853_);
            return full ? FULL_CUBE : List.of();
        }
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY;

        public boolean m_45731_(FluidState state) {
            return switch (this) {
                case NONE -> false;
                case SOURCE_ONLY -> state.m_76170_();
                case ANY -> !state.m_76178_();
            };
        }
    }
}
