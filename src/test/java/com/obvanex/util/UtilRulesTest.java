/*
 * Tests the static helpers of com.obvanex.util against a TestGame world: rotation requests and
 * packet rewriting, target filtering with friends, block id and tag lists, the visible-face
 * search, projectile parameters, timed key claims, and waypoints and friends across a relaunch.
 * Several helpers keep static state, so each test builds a fresh TestGame, and the order of steps
 * inside a test matters. Relaunches use new TestGame(g.config), so anything seen afterwards must
 * have been saved to that config.
 */
package com.obvanex.util;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.obvanex.TestGame;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.event.PacketEvent;
import com.obvanex.util.RotationManager.Priority;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class UtilRulesTest {
    private final TestGame g = new TestGame();

    /**
     * Compares yaw and pitch within 0.001 degrees, so rounding in the angle math does not fail a
     * test.
     */
    private static void assertRot(float yaw, float pitch, float[] rot) {
        assertArrayEquals(new float[] {yaw, pitch}, rot, 1e-3f);
    }

    @Test
    void rotationSmoothsKeepsPriorityAndRewritesPositionPackets() {
        Object combat = new Object(), world = new Object();
        // Eye at 0.5 65.62 0.5: east is yaw -90, south 0, west-and-up 90 / -45.
        assertRot(-90, 0, RotationManager.requestRotation(combat, Priority.COMBAT, new Vec3(10.5, 65.62, 0.5), 1, 0));
        // South is yaw 0, but with 3 as the fourth argument the same holder only reaches -60,
        // which is 30 degrees on from the -90 it held.
        assertRot(-60, 0, RotationManager.requestRotation(combat, Priority.COMBAT, new Vec3(0.5, 65.62, 10.5), 3, 0));
        Vec3 westUp = new Vec3(-9.5, 75.62, 0.5);
        // A WORLD request made while COMBAT holds the rotation gets the held -60 back instead of
        // its own target.
        assertRot(-60, 0, RotationManager.requestRotation(world, Priority.WORLD, westUp, 1, 0));
        RotationManager.reset(combat);
        // Once COMBAT is reset, WORLD gets its own target: 10 blocks west and 10 up from the eye
        // give yaw 90 and pitch -atan(10 / 10) = -45.
        assertRot(90, -45, RotationManager.requestRotation(world, Priority.WORLD, westUp, 1, 0));

        PacketEvent event = new PacketEvent(new ServerboundMovePlayerPacket.Pos(1, 64, 2, true));
        // While WORLD holds a rotation, the position-only packet is cancelled and a
        // position-and-rotation packet is sent instead. It carries the same x, y and z with the
        // held yaw and pitch. Resetting afterwards does not change what was already sent.
        RotationManager.onPacketSend(event);
        RotationManager.reset(world);
        assertTrue(event.isCancelled());
        ServerboundMovePlayerPacket sent = (ServerboundMovePlayerPacket) g.sent().get(g.sent().size() - 1);
        assertInstanceOf(ServerboundMovePlayerPacket.PosRot.class, sent);
        assertEquals(List.of(1.0, 64.0, 2.0), List.of(sent.m_134129_(0), sent.m_134140_(0), sent.m_134146_(0)));
        assertRot(90, -45, new float[] {sent.m_134131_(0), sent.m_134142_(0)});
        assertTrue(sent.m_134139_());
    }

    private RemotePlayer player(String name) {
        RemotePlayer p = new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), name));
        g.level.addEntity(p);
        return p;
    }

    @Test
    void targetFilterLeavesFriendsOutOfCombatOnlyAndSplitsPlayersFromNpcs() {
        RemotePlayer alex = player("Alex"), bob = player("Bob");
        Cow cow = new Cow(g.level);
        // Lower-case "alex" still makes Alex a friend, so names are compared without case.
        FriendManager.toggle("alex");
        ModeSetting all = TargetFilter.targets("All"), players = TargetFilter.targets("Players"), npcs = TargetFilter.targets("NPCs");
        // A third argument of true leaves friends out and false lets them in. The local player
        // does not match even with false.
        assertFalse(TargetFilter.matches(alex, all, true));
        assertTrue(TargetFilter.matches(alex, all, false));
        assertTrue(TargetFilter.matches(bob, all, true) && TargetFilter.matches(cow, all, true));
        assertTrue(TargetFilter.matches(bob, players, true) && !TargetFilter.matches(cow, players, true));
        assertTrue(TargetFilter.matches(cow, npcs, true) && !TargetFilter.matches(bob, npcs, true));
        assertFalse(TargetFilter.matches(g.player, all, false));
    }

    /**
     * Parses the text again on each call and tests the block's default state.
     */
    private static boolean listed(String text, Block b) { return MiningUtils.parseIds(text).matches(b.m_49966_()); }

    @Test
    void miningIdListsMatchIdsAndTags() {
        // Mixes ';' and ',' with spaces, a tag and an upper-case namespace; ancient debris is
        // expected to match through #forge:ores.
        String text = "stone; #forge:ores, Minecraft:Dirt";
        assertTrue(listed(text, Blocks.STONE) && listed(text, Blocks.DIRT) && listed(text, Blocks.ANCIENT_DEBRIS));
        assertFalse(listed(text, Blocks.COBBLESTONE) || listed(text, Blocks.GRAVEL));
        assertTrue(listed("diamond_ore", Blocks.DIAMOND_ORE));
        // A bare id matches only that block, not its deepslate variant, while the tag on the next
        // line covers both.
        assertFalse(listed("diamond_ore", Blocks.DEEPSLATE_DIAMOND_ORE));
        assertTrue(listed("#minecraft:diamond_ores", Blocks.DEEPSLATE_DIAMOND_ORE));
    }

    @Test
    void visibleFaceIsTheNearestUncoveredSeenFace() {
        BlockPos pos = new BlockPos(2, 64, 0);
        g.set(2, 64, 0, Blocks.STONE);
        Vec3 eye = g.player.m_146892_();
        // The stone block two east shows its west face first. Covering x 1 leaves the top face,
        // and covering the top as well gives null.
        assertEquals(Direction.WEST, MiningUtils.visibleFace(g.level, g.player, eye, pos).m_82434_());
        g.set(1, 64, 0, Blocks.STONE);
        BlockHitResult top = MiningUtils.visibleFace(g.level, g.player, eye, pos);
        assertEquals(Direction.UP, top.m_82434_());
        assertEquals(pos, top.m_82425_());
        g.set(2, 65, 0, Blocks.STONE);
        assertNull(MiningUtils.visibleFace(g.level, g.player, eye, pos));
    }

    @Test
    void projectileLaunchParameters() {
        ItemStack bow = new ItemStack(Items.BOW);
        g.player.m_150109_().m_6836_(0, bow);
        g.player.m_6672_(InteractionHand.MAIN_HAND);
        // A bow that has only just started being used gives null. After 20 player ticks it gives
        // 3.0 and 0.05, a snowball gives 1.5 and 0.03 without any draw, and a stick gives null.
        assertNull(Projectiles.launchParams(g.player, bow));
        for (int i = 0; i < 20; i++) g.player.m_8119_();
        assertArrayEquals(new double[] {3.0, 0.05}, Projectiles.launchParams(g.player, bow), 1e-6);
        assertArrayEquals(new double[] {1.5, 0.03}, Projectiles.launchParams(g.player, new ItemStack(Items.SNOWBALL)));
        assertNull(Projectiles.launchParams(g.player, new ItemStack(Items.STICK)));
    }

    @Test
    void keyClaimHoldsWhileRenewedThenFallsBackToThePhysicalKey() throws InterruptedException {
        KeyMapping forward = g.mc.f_91066_.f_92085_;
        // Each claim holds the key for 100 ms, and renewing it after a tick keeps it down. After
        // 150 ms with no renewal, the next tick returns the key to its physical state, which no
        // input here has pressed.
        KeyDriver.claim(forward, true, 100);
        assertTrue(forward.m_90857_());
        g.tick(1);
        KeyDriver.claim(forward, true, 100);
        g.tick(1);
        assertTrue(forward.m_90857_());
        Thread.sleep(150);
        g.tick(1);
        assertFalse(forward.m_90857_());
    }

    @Test
    void waypointsStayInTheirDimensionAcrossARelaunch() {
        WaypointStore.add(new WaypointStore.Waypoint("home", 1, 70, -3, 0xFFFF0000));
        g.mc.setWorld(new ClientLevel(Level.f_46429_), g.player);
        assertTrue(WaypointStore.visible().isEmpty());
        WaypointStore.add(new WaypointStore.Waypoint("portal", 5, 40, 5, 0xFF00FF00));

        new TestGame(); // another folder between the launches: nothing kept in memory
        new TestGame(g.config);
        // Only home is seen after the relaunch, so portal was saved under its own level's
        // dimension.
        List<WaypointStore.Waypoint> seen = WaypointStore.visible();
        assertEquals(1, seen.size());
        assertEquals(List.of("home", 1, 70, -3), List.of(seen.get(0).name, seen.get(0).x, seen.get(0).y, seen.get(0).z));
    }

    @Test
    void friendsSurviveARelaunch() {
        FriendManager.toggle("Steve");
        // An empty game clears the names, so the later game must read Steve back from g.config.
        // The lower-case check shows that matching ignores case.
        new TestGame();
        assertTrue(FriendManager.names().isEmpty());
        TestGame again = new TestGame(g.config);
        assertEquals(List.of("Steve"), FriendManager.names());
        assertTrue(FriendManager.isFriend(new RemotePlayer(again.level, new GameProfile(UUID.randomUUID(), "steve"))));
    }
}
