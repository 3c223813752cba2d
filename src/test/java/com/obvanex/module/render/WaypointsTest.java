package com.obvanex.module.render;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.Tesselator;
import com.obvanex.TestGame;
import com.obvanex.util.WaypointStore;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WaypointsTest {
    private static final int ADD = GLFW.GLFW_KEY_F7, REMOVE = GLFW.GLFW_KEY_F8;
    private final TestGame g = new TestGame();
    private final Waypoints w = g.enable(Waypoints.class);

    WaypointsTest() {
        RenderModulesTest.<Integer>setting(w, "KeyAdd").setValue(ADD);
        RenderModulesTest.<Integer>setting(w, "KeyRemove").setValue(REMOVE);
    }

    private List<Vertex> verts() { return Tesselator.m_85913_().m_85915_().vertices; }

    private void moveTo(double x) { g.player.m_6034_(x, 64, 0.5); }

    private String lastChat() { return g.chat().get(g.chat().size() - 1); }

    @Test
    void addSavesThePlayersBlockAndShowsIt() {
        g.press(ADD);
        assertEquals("[AuditClient] Waypoint saved: wp_0_64_0", lastChat());
        g.mc.renderWorld(1f);
        // first box: the block, 0.02 oversized, camera-relative from the eye at 0.5 65.62 0.5
        List<Vertex> box = verts().subList(0, 24);
        assertEquals(-0.52f, (float) box.stream().mapToDouble(Vertex::x).min().orElseThrow(), 1e-3f);
        assertEquals(0.52f, (float) box.stream().mapToDouble(Vertex::x).max().orElseThrow(), 1e-3f);
        assertEquals(-1.64f, (float) box.stream().mapToDouble(Vertex::y).min().orElseThrow(), 1e-3f);
        // the label: centred 1.2 above the block, 65.2 against the eye's 65.62
        Font.Drawn label = g.mc.f_91062_.drawn.stream().filter(d -> d.text().equals("wp_0_64_0 §7[0m]")).findFirst().orElseThrow();
        assertEquals(-0.42f, label.y(), 1e-3f);
        assertEquals(g.mc.f_91062_.m_92895_(label.text()) / 2f * 0.025f, label.x(), 1e-3f);
    }

    @Test
    void removeDeletesTheNearest() {
        g.press(ADD);
        moveTo(6.5);
        g.press(ADD);
        moveTo(4.5);
        g.press(REMOVE);
        assertEquals("[AuditClient] Waypoint removed: wp_6_64_0", lastChat());
        assertEquals(List.of("wp_0_64_0"), WaypointStore.all().stream().map(wp -> wp.name).toList());
    }

    @Test
    void deathMarkerSavedWhenThePlayerDies() {
        RenderModulesTest.<Boolean>setting(w, "OnDeath").setValue(true);
        g.tick(1);
        g.player.m_21153_(0);
        g.tick(1);
        assertTrue(g.chat().contains("[AuditClient] Death waypoint saved: death_0_64_0"), g.chat().toString());
        assertEquals(List.of("death_0_64_0"), WaypointStore.all().stream().map(wp -> wp.name).toList());
    }

    @Test
    void arrivalNoticeOncePerApproach() {
        moveTo(30.5);
        g.press(ADD);
        moveTo(0.5);
        g.tick(1);
        moveTo(25.5);
        g.tick(2);
        assertEquals(1, arrivals());
        moveTo(0.5);
        g.tick(1);
        moveTo(25.5);
        g.tick(1);
        assertEquals(2, arrivals());
    }

    private long arrivals() {
        return g.chat().stream().filter("[AuditClient] Arrived at waypoint: wp_30_64_0"::equals).count();
    }

    @Test
    void waypointsShowOnlyInTheirDimension() {
        g.press(ADD);
        g.mc.setWorld(new ClientLevel(Level.f_46429_), g.player);
        g.mc.renderWorld(1f);
        assertTrue(verts().isEmpty());
        g.press(REMOVE);
        assertEquals("[AuditClient] No waypoints saved.", lastChat());
        g.mc.setWorld(g.level, g.player);
        g.mc.renderWorld(1f);
        assertFalse(verts().isEmpty());
    }
}
