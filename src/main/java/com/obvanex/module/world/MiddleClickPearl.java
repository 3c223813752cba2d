package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Middle-click to throw an Ender Pearl held in either hand, using the game's own use-item path plus
 * the arm swing.
 */
public class MiddleClickPearl extends com.obvanex.core.Module {

    // Minimum time between two throws.
    private static final long DEBOUNCE_MS = 150L;

    private final Minecraft mc = Minecraft.m_91087_();
    private long lastThrowAt = 0L;

    public MiddleClickPearl() {
        super("MiddleClickPearl", "Middle click throws an Ender Pearl", Category.LEGIT, -1);
    }

    @Override
    public void onEnable() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void onDisable() {
        MinecraftForge.EVENT_BUS.unregister(this);
    }

    /**
     * Middle-click while a Pearl is held, and no screen is open: throw it.
     */
    @SubscribeEvent
    public void onMouse(InputEvent.MouseButton.Pre event) {
        ModuleManager.guardEvent(this, "event", () -> onMouse0(event));
    }

    private void onMouse0(InputEvent.MouseButton.Pre event) {
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_MIDDLE) return;
        if (mc.f_91074_ == null || mc.f_91072_ == null) return;
        if (mc.f_91080_ != null) return;

        InteractionHand hand;
        if (mc.f_91074_.m_21205_().m_150930_(Items.f_42584_)) {
            hand = InteractionHand.MAIN_HAND;
        } else if (mc.f_91074_.m_21206_().m_150930_(Items.f_42584_)) {
            hand = InteractionHand.OFF_HAND;
        } else {
            return; // no pearl — the click belongs to the game
        }

        long now = System.currentTimeMillis();
        if (now - lastThrowAt < DEBOUNCE_MS) return;
        lastThrowAt = now;

        // Use the item through the game mode, then play the arm swing.
        mc.f_91072_.m_233721_(mc.f_91074_, hand);
        mc.f_91074_.m_6674_(hand);
    }
}
