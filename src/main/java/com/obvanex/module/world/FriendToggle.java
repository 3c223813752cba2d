/*
 * Runs one action each time the module is switched on. If the crosshair entity is another player,
 * that player's friend status is flipped through FriendManager and shown with a chat message and a
 * sound. Otherwise the friend list screen opens. Either way, the finally block turns the module
 * off again.
 */
package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.ui.FriendListScreen;
import com.obvanex.util.FriendManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

/**
 * Bindable friend management.
 * Press key: open friend list.
 * Press key while aiming at a player: add/remove that player.
 */
public class FriendToggle extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * Set only while one onTick body runs, so a call that arrives during it returns at once.
     */
    private boolean running = false;

    public FriendToggle() {
        super("FriendToggle", "Press key: friend list; aim at player: quick add/remove", Category.QOL, -1);
    }

    @Override
    public boolean persistsEnabled() { return false; }

    @Override
    public void onTick() {
        if (running) return; // guard against re-entrancy
        if (mc.f_91074_ == null) return;

        running = true;
        try {
            // Aiming at nothing, at a non-player entity or at yourself opens the list instead. The
            // early return still passes through finally.
            if (!(mc.f_91076_ instanceof Player target) || target == mc.f_91074_) {
                mc.m_91152_(new FriendListScreen());
                return;
            }

            String name = FriendManager.accountName(target);
            // True means the name was just added. The sound pitch tells the cases apart: 1.6 for
            // added and 0.7 for removed.
            boolean added = FriendManager.toggle(name);
            if (added) {
                message("§aAdded §f" + name + " §ato your friends.");
                mc.f_91074_.m_5496_(SoundEvents.f_12216_, 1.0F, 1.6F);
            } else {
                message("§cRemoved §f" + name + " §cfrom your friends.");
                mc.f_91074_.m_5496_(SoundEvents.f_12216_, 1.0F, 0.7F);
            }
        } finally {
            // Reset the guard, then toggle back off so the next key press runs again.
            running = false;
            toggle();
        }
    }

    private void message(String text) {
        mc.f_91074_.m_5661_(Component.m_237113_("[AuditClient] " + text), false);
    }
}
