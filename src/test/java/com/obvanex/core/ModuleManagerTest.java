package com.obvanex.core;

import static org.junit.jupiter.api.Assertions.*;

import com.obvanex.TestGame;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.module.combat.Blink;
import com.obvanex.module.combat.FakeLag;
import com.obvanex.module.combat.Killaura;
import com.obvanex.module.render.ClickGUIModule;
import com.obvanex.module.render.Fullbright;
import com.obvanex.module.render.Zoom;
import com.obvanex.ui.FriendListScreen;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModuleManagerTest {
    private final TestGame g = new TestGame();

    @AfterEach
    void clearDirectSend() { ModuleManager.directSend = false; }

    /** Night vision gone, one tick: back only if a tick reached Fullbright. */
    private boolean tickReachesFullbright() {
        g.player.m_6234_(MobEffects.f_19611_);
        g.tick(1);
        return g.player.m_21023_(MobEffects.f_19611_);
    }

    private static ServerboundMovePlayerPacket move() { return new ServerboundMovePlayerPacket.StatusOnly(true); }

    @Test
    void startCreatesModulesAndTicksReachEnabledOnes() {
        assertEquals(49, g.manager().getModules().size());
        assertFalse(tickReachesFullbright());
        g.press(GLFW.GLFW_KEY_B);
        assertTrue(g.module(Fullbright.class).isEnabled());
        assertTrue(tickReachesFullbright());
    }

    @Test
    void keysAndButtonsToggleModules() {
        Fullbright fb = g.module(Fullbright.class);
        g.press(GLFW.GLFW_KEY_B);
        assertTrue(fb.isEnabled());
        g.press(GLFW.GLFW_KEY_B);
        assertFalse(fb.isEnabled());

        Zoom zoom = g.module(Zoom.class);
        g.mc.pressKey(GLFW.GLFW_KEY_I);
        assertTrue(zoom.isEnabled() && zoom.isActive(), "held, not toggled");
        g.mc.releaseKey(GLFW.GLFW_KEY_I);
        assertTrue(zoom.isEnabled());
        assertFalse(zoom.isActive());

        fb.getKeybind().setValue(GLFW.GLFW_MOUSE_BUTTON_4);
        g.press(GLFW.GLFW_MOUSE_BUTTON_4);
        assertTrue(fb.isEnabled());

        g.mc.m_91152_(new FriendListScreen());
        g.press(GLFW.GLFW_MOUSE_BUTTON_4);
        assertTrue(fb.isEnabled(), "no toggles with a screen open");
    }

    @Test
    void cancelledPacketsStayAndDirectSendBypasses() {
        g.enable(Blink.class);
        assertFalse(g.send(move()));
        ModuleManager.directSend = true;
        assertTrue(g.send(move()));
        assertEquals(1, g.sent().size());
    }

    @Test
    void panicModeShutsOutModulesAndDropsHeldPackets() {
        g.enable(FakeLag.class);
        g.send(move());
        Blink blink = g.enable(Blink.class);
        g.send(move());
        g.press(ModuleManager.PANIC_KEY);
        assertTrue(g.manager().isPanicMode());

        g.press(GLFW.GLFW_KEY_B);
        assertFalse(g.module(Fullbright.class).isEnabled());
        g.module(Fullbright.class).setEnabled(true);
        assertFalse(tickReachesFullbright());
        ServerboundMovePlayerPacket free = move();
        assertTrue(g.send(free), "Blink does not see it");

        g.press(ModuleManager.PANIC_KEY);
        assertFalse(g.manager().isPanicMode());
        assertTrue(tickReachesFullbright());
        g.press(TestGame.SPARE_KEY);
        g.press(g.module(FakeLag.class).getKeybind().getValue());
        assertFalse(blink.isEnabled());
        assertEquals(java.util.List.of(free), g.sent(), "held packets were dropped");
    }

    @Test
    void settingsSurviveARelaunch() {
        g.press(GLFW.GLFW_KEY_B);
        g.module(Fullbright.class).getKeybind().setValue(GLFW.GLFW_KEY_F7);
        ((SliderSetting) g.module(FakeLag.class).getSettings().get(1)).setValue(400.0);
        g.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertTrue(g.module(ClickGUIModule.class).isEnabled());

        TestGame again = new TestGame(g.config);
        assertTrue(again.module(Fullbright.class).isEnabled());
        assertEquals(GLFW.GLFW_KEY_F7, again.module(Fullbright.class).getKeybind().getValue());
        assertEquals(400.0, again.module(FakeLag.class).getSettings().get(1).getValue());
        assertFalse(again.module(ClickGUIModule.class).isEnabled());
        assertNull(again.mc.f_91080_);
    }

    @Test
    void aThrowingModuleDoesNotStopTheOthers() {
        g.level.addEntity(new Zombie(g.level) {
            @Override public boolean m_6084_() { throw new IllegalStateException("broken entity"); }
        });
        g.enable(Killaura.class);
        g.press(GLFW.GLFW_KEY_B);
        assertDoesNotThrow(() -> assertTrue(tickReachesFullbright()));
    }
}
