// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        if (!from.equals(to)) {
            double[] start = {from.f_82479_ + (from.f_82479_ - to.f_82479_) * 1.0E-7, from.f_82480_ + (from.f_82480_ - to.f_82480_) * 1.0E-7, from.f_82481_ + (from.f_82481_ - to.f_82481_) * 1.0E-7};
            double[] end = {to.f_82479_ + (to.f_82479_ - from.f_82479_) * 1.0E-7, to.f_82480_ + (to.f_82480_ - from.f_82480_) * 1.0E-7, to.f_82481_ + (to.f_82481_ - from.f_82481_) * 1.0E-7};
            int[] cell = new int[3];
            int[] step = new int[3];
            double[] tNext = new double[3];
            double[] tDelta = new double[3];
            for (int a = 0; a < 3; a++) {
                cell[a] = Mth.m_14107_(start[a]);
                double d = end[a] - start[a];
                step[a] = d > 0 ? 1 : d < 0 ? -1 : 0;
                tDelta[a] = step[a] == 0 ? Double.MAX_VALUE : step[a] / d;
                double frac = Mth.m_14185_(start[a]);
                tNext[a] = tDelta[a] * (step[a] > 0 ? 1.0 - frac : frac);
            }
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(cell[0], cell[1], cell[2]);
            BlockHitResult hit = clipBlock(context, pos);
            while (hit == null && (tNext[0] <= 1.0 || tNext[1] <= 1.0 || tNext[2] <= 1.0)) {
                int a = tNext[0] < tNext[1] ? (tNext[0] < tNext[2] ? 0 : 2) : (tNext[1] < tNext[2] ? 1 : 2);
                cell[a] += step[a];
                tNext[a] += tDelta[a];
                hit = clipBlock(context, pos.m_122178_(cell[0], cell[1], cell[2]));
            }
            if (hit != null) return hit;
        }
        Vec3 back = from.m_82546_(to);
        return BlockHitResult.m_82426_(to, Direction.m_122366_(back.f_82479_, back.f_82480_, back.f_82481_), new BlockPos(to));
    }

    private BlockHitResult clipBlock(ClipContext context, BlockPos cell) {
        BlockPos pos = cell.m_7949_();
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        // Clips the plain shape only; the game also clips the block's interaction shape and may
        // take its face.
        BlockHitResult blockHit = clipShape(context.m_45694_(m_8055_(pos), this, pos), from, to, pos);
        BlockHitResult fluidHit = clipShape(context.m_45698_(m_6425_(pos), this, pos), from, to, pos);
        if (blockHit == null) return fluidHit;
        if (fluidHit == null) return blockHit;
        return from.m_82557_(blockHit.m_82450_()) <= from.m_82557_(fluidHit.m_82450_()) ? blockHit : fluidHit;
    }

    private static BlockHitResult clipShape(List<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        if (boxes.isEmpty()) return null;
        Vec3 dir = to.m_82546_(from);
        if (dir.m_82556_() < 1.0E-7) return null;
        Vec3 start = from.m_82549_(dir.m_82490_(0.001));
        for (AABB box : boxes) {
            if (box.m_82338_(pos).m_82390_(start)) {
                return new BlockHitResult(start, Direction.m_122366_(dir.f_82479_, dir.f_82480_, dir.f_82481_).m_122424_(), pos, true);
            }
        }
        return AABB.m_82342_(boxes, from, to, pos);
    }
}
