package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class Refill extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();
    private final SliderSetting refillAt;
    private int cooldownTicks = 0;
    // per-source cooldown for main inventory slots 9..35
    private final long[] ignoreDonorUntil = new long[27];
    private static final long IGNORE_MS = 10000;

    @Override
    public void onEnable() { Arrays.fill(ignoreDonorUntil, 0); }
    @Override
    public void onDisable() { Arrays.fill(ignoreDonorUntil, 0); }

    public Refill() {
        super("Refill", "Restocks hotbar stacks from the inventory", Category.QOL, -1);
        refillAt = addSetting(new SliderSetting("RefillAt", 16, 1, 63, 1));
    }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91072_ == null) return;
        if (mc.f_91074_.f_36096_ != mc.f_91074_.f_36095_) return;
        if (!mc.f_91074_.f_36096_.m_142621_().m_41619_()) return;
        if (++cooldownTicks < 10) return;
        cooldownTicks = 0;

        Inventory inv = mc.f_91074_.m_150109_();
        long now = System.currentTimeMillis();
        for (int hotbar = 0; hotbar < 9; hotbar++) {
            ItemStack stack = inv.m_8020_(hotbar);
            if (stack.m_41619_() || !stack.m_41753_() || stack.m_41763_()) continue;
            if (stack.m_41613_() >= stack.m_41741_()) continue;
            if (stack.m_41613_() > refillAt.getValue()) continue;

            int donor = -1;
            for (int main = 9; main < 36; main++) {
                if (ignoreDonorUntil[main - 9] > now) continue;
                ItemStack candidate = inv.m_8020_(main);
                if (!candidate.m_41619_() && ItemStack.m_150942_(candidate, stack)) {
                    donor = main;
                    break;
                }
            }
            if (donor == -1) continue;

            int before = stack.m_41613_();
            click(donor);
            click(36 + hotbar);
            if (!mc.f_91074_.f_36096_.m_142621_().m_41619_()) click(donor); // swapped: the excess goes back
            rescueCursor();
            if (inv.m_8020_(hotbar).m_41613_() <= before) {
                ignoreDonorUntil[donor - 9] = now + IGNORE_MS;
            }
            return;
        }
    }

    private void rescueCursor() {
        if (mc.f_91074_.f_36096_.m_142621_().m_41619_()) return;
        Inventory inv = mc.f_91074_.m_150109_();
        for (int i = 0; i < 36; i++) {
            if (!inv.m_8020_(i).m_41619_()) continue;
            int menuSlot = (i < 9 ? 36 + i : i);
            if (mc.f_91074_.f_36095_.m_38853_(menuSlot).m_5857_(mc.f_91074_.f_36096_.m_142621_())) {
                click(menuSlot);
                if (mc.f_91074_.f_36096_.m_142621_().m_41619_()) return;
            }
        }
    }

    private void click(int menuSlot) {
        mc.f_91072_.m_171799_(mc.f_91074_.f_36095_.f_38840_, menuSlot, 0, ClickType.PICKUP, mc.f_91074_);
    }
}
