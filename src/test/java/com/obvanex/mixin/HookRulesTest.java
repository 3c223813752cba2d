package com.obvanex.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.obvanex.TestGame;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.module.combat.Blink;
import com.obvanex.module.combat.FakeLag;
import com.obvanex.module.combat.FastBreak;
import com.obvanex.module.movement.NoFall;
import com.obvanex.module.render.Freecam;
import com.obvanex.module.render.GlowESP;
import com.obvanex.module.world.FastUse;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HookRulesTest {
    private final TestGame g = new TestGame();

    private static ServerboundMovePlayerPacket move(double x) { return new ServerboundMovePlayerPacket.Pos(x, 64, 0.5, false); }

    private void toNether() { g.mc.f_91073_ = new ClientLevel(Level.f_46429_); }

    @Test
    void everyClassInTheMixinPackageIsAListedMixin() throws Exception {
        Path main = Path.of(MovePlayerPacketAccessor.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Set<String> classes;
        try (Stream<Path> files = Files.list(main.resolve("com/obvanex/mixin"))) {
            classes = files.map(f -> f.getFileName().toString().replace(".class", "")).collect(Collectors.toSet());
        }
        Set<String> listed = new HashSet<>();
        try (Reader r = new InputStreamReader(getClass().getResourceAsStream("/auditclient.mixins.json"))) {
            JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("client").forEach(e -> listed.add(e.getAsString()));
        }
        assertEquals(listed, classes, "Mixin refuses any other class in its package");
    }

    @Test
    void blinkHoldsMovementUntilReleased() {
        Blink blink = g.enable(Blink.class);
        List<Packet<?>> moves = List.of(move(1), move(2), move(3));
        moves.forEach(g::send);
        Packet<?> swing = new ServerboundSwingPacket(InteractionHand.MAIN_HAND);
        assertTrue(g.send(swing));
        assertEquals(List.of(swing), g.sent());
        g.press(blink.getKeybind().getValue());
        assertEquals(List.of(swing, moves.get(0), moves.get(1), moves.get(2)), g.sent());
    }

    @Test
    void blinkDropsHeldMovementAfterADimensionChange() {
        g.enable(Blink.class);
        g.send(move(1));
        toNether();
        g.press(TestGame.SPARE_KEY);
        assertTrue(g.sent().isEmpty());
    }

    @Test
    void fakeLagReleasesEachPacketOnceOlderThanItsDelay() throws InterruptedException {
        FakeLag lag = g.enable(FakeLag.class);
        ((SliderSetting) lag.getSettings().get(1)).setValue(200.0);
        Packet<?> first = move(1), second = move(2);
        assertFalse(g.send(first));
        Thread.sleep(120);
        g.send(second);
        Thread.sleep(100);
        g.tick(1);
        assertEquals(List.of(first), g.sent());
        Thread.sleep(110);
        g.tick(1);
        assertEquals(List.of(first, second), g.sent());
    }

    @Test
    void fakeLagDropsItsBufferOnADimensionChange() throws InterruptedException {
        FakeLag lag = g.enable(FakeLag.class);
        ((SliderSetting) lag.getSettings().get(1)).setValue(50.0);
        g.send(move(1));
        toNether();
        Thread.sleep(60);
        g.tick(2);
        assertTrue(g.sent().isEmpty());
    }

    private boolean noFallSends(float fallDistance, boolean onGround) {
        g.player.f_19789_ = fallDistance;
        g.player.m_6853_(onGround);
        g.player.m_20334_(0, -0.5, 0);
        ServerboundMovePlayerPacket p = move(0.5);
        g.send(p);
        return p.m_134139_();
    }

    @Test
    void noFallSpoofsGroundOnlyOnARealFall() {
        g.press(GLFW.GLFW_KEY_N);
        assertTrue(noFallSends(3, false));
        assertFalse(noFallSends(2, false));
        assertFalse(noFallSends(3, true));
    }

    @Test
    void fastBreakMultipliesDestroyProgress() {
        BlockPos pos = new BlockPos(0, 63, 0);
        BlockState stone = g.level.m_8055_(pos);
        float normal = stone.m_60625_(g.player, g.level, pos);
        FastBreak fast = g.enable(FastBreak.class);
        ((SliderSetting) fast.getSettings().get(1)).setValue(3.0);
        assertEquals(normal * 3, stone.m_60625_(g.player, g.level, pos), 1e-6);
        RemotePlayer other = new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), "Alex"));
        other.m_6853_(true);
        assertEquals(normal, stone.m_60625_(other, g.level, pos), 1e-6, "only the local player");
    }

    private ModeSetting fastUseMode() { return (ModeSetting) g.module(FastUse.class).getSettings().get(1); }

    private boolean zeroDelay() { return FastUse.shouldZeroRightClickDelay(g.manager(), g.mc); }

    @Test
    void fastUseZeroesTheDelayPerMode() {
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.SNOWBALL));
        g.mc.pressMouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertFalse(zeroDelay(), "off");
        g.enable(FastUse.class);
        assertTrue(zeroDelay(), "Throwables, use held");
        g.mc.releaseMouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertFalse(zeroDelay(), "Throwables, use not held");
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        g.mc.pressMouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertFalse(zeroDelay(), "Throwables, no throwable");
        fastUseMode().setValue("Blocks");
        g.mc.releaseMouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertTrue(zeroDelay());
        fastUseMode().setValue("Bow");
        assertFalse(zeroDelay());
    }

    @Test
    void fastUseBowModeReleasesAFullDrawOnce() {
        g.enable(FastUse.class);
        fastUseMode().setValue("Bow");
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
        g.player.m_6672_(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 19; i++) g.player.m_8119_();
        g.tick(1);
        assertEquals(0, g.mc.f_91072_.releases);
        g.player.m_8119_();
        g.tick(3);
        assertEquals(1, g.mc.f_91072_.releases);
    }

    @Test
    void glowEspPicksTargetsByMode() {
        Zombie zombie = new Zombie(g.level);
        RemotePlayer alex = new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), "Alex"));
        GlowESP glow = g.module(GlowESP.class);
        assertFalse(glow.isTarget(zombie), "off");
        g.press(GLFW.GLFW_KEY_Y);
        assertTrue(glow.isTarget(zombie) && glow.isTarget(alex));
        assertFalse(glow.isTarget(g.player));
        ModeSetting targets = (ModeSetting) glow.getSettings().get(1);
        targets.setValue("Players");
        assertTrue(!glow.isTarget(zombie) && glow.isTarget(alex));
        targets.setValue("NPCs");
        assertTrue(glow.isTarget(zombie) && !glow.isTarget(alex));
    }

    @Test
    void freecamFliesTheCameraAndKeepsTheBody() {
        Freecam cam = g.enable(Freecam.class);
        Vec3 eye = g.player.m_146892_();
        g.mc.pressKey(GLFW.GLFW_KEY_W);
        g.player.m_6034_(3, 64, 0.5);
        g.tick(2);
        assertEquals(eye.f_82481_ + 2, cam.renderZ(1), 1e-6, "W moves along the look (+z)");
        assertEquals(eye.f_82479_, cam.renderX(1), 1e-6);
        assertEquals(eye.f_82480_, cam.renderY(1), 1e-6);
        assertEquals(0.5, g.player.m_20185_(), 1e-6, "the body stays");
        toNether();
        g.tick(1);
        assertFalse(cam.isEnabled() || cam.hasPos());
    }
}
