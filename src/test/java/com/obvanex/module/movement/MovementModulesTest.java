package com.obvanex.module.movement;

import static org.junit.jupiter.api.Assertions.*;

import com.obvanex.TestGame;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.Setting;
import com.obvanex.module.combat.Killaura;

import net.minecraft.client.Options;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MovementModulesTest {
    private static final Block IRON_BLOCK = Blocks.register("iron_block", new Block(Material.f_76279_, 5.0F));

    private TestGame g;

    @BeforeEach
    void start() { g = new TestGame(); }

    @Test
    void jesusHoldsThePlayerUpInWater() {
        g.set(0, 64, 0, Blocks.WATER);
        g.set(0, 65, 0, Blocks.WATER);
        g.player.setInWater(true);
        g.player.m_6853_(false);
        g.player.f_19789_ = 3.0F;
        g.enable(Jesus.class);
        g.tick(1);
        assertEquals(0.34, g.player.m_20184_().f_82480_, 1e-9);
        assertEquals(0.0F, g.player.f_19789_);
    }

    @Test
    void launchThrowsThePlayerAlongItsLookAndSwitchesOff() {
        Launch launch = g.enable(Launch.class);
        Vec3 v = g.player.m_20184_();
        assertEquals(0.0, v.f_82479_, 1e-6);
        assertEquals(1.8, v.f_82480_, 1e-6);
        assertEquals(3.0, v.f_82481_, 1e-6);
        assertFalse(launch.isEnabled());
    }

    @Test
    void noSlowKeySwitchesTheHookRuleAndCobwebs() {
        NoSlow noSlow = g.enable(NoSlow.class);
        assertTrue(ModuleManager.hookActive(NoSlow.class));
        assertTrue(noSlow.cobwebs.getValue());
        set(noSlow, "Cobwebs", false);
        assertFalse(noSlow.cobwebs.getValue());
        g.press(TestGame.SPARE_KEY);
        assertFalse(ModuleManager.hookActive(NoSlow.class));
    }

    @Test
    void safeWalkHoldsSneakOnlyAtAnEdge() {
        g.enable(SafeWalk.class);
        g.player.m_20334_(0.2, 0, 0);
        g.tick(1);
        assertFalse(g.mc.f_91066_.f_92090_.m_90857_());
        g.player.m_6034_(8.8, 64, 0.5);
        g.tick(1);
        assertTrue(g.mc.f_91066_.f_92090_.m_90857_());
    }

    @Test
    void scaffoldPlacesABlockAheadAndGivesTheSlotBack() {
        Inventory inv = g.player.m_150109_();
        inv.m_6836_(3, new ItemStack(Items.STONE, 64));
        atEdge();
        g.enable(Scaffold.class);
        g.tick(1);
        assertSame(Blocks.STONE, block(9, 63, 0));
        assertEquals(3, inv.f_35977_);
        assertTrue(g.sent().stream().anyMatch(p -> p instanceof ServerboundSwingPacket));
        g.press(TestGame.SPARE_KEY);
        assertEquals(0, inv.f_35977_);
    }

    @Test
    void scaffoldTakesTheBestTierAndNeverUnsafeBlocks() {
        Inventory inv = g.player.m_150109_();
        Item[] unsafe = {Items.TNT, Items.SAND, Items.DIAMOND_ORE, Items.CHEST, Items.SHULKER_BOX};
        for (int i = 0; i < unsafe.length; i++) inv.m_6836_(i, new ItemStack(unsafe[i], 64));
        inv.m_6836_(5, new ItemStack(new BlockItem(IRON_BLOCK, new Item.Properties()), 64));
        atEdge();
        g.enable(Scaffold.class);
        g.tick(1);
        assertSame(IRON_BLOCK, block(9, 63, 0));
        g.set(9, 63, 0, Blocks.AIR);
        inv.m_6836_(8, new ItemStack(new BlockItem(Blocks.OAK_PLANKS, new Item.Properties()), 1));
        g.tick(3);
        assertSame(Blocks.OAK_PLANKS, block(9, 63, 0));
    }

    @Test
    void scaffoldPrefersAVisibleFaceAndStrictRaytraceRefusesAHiddenOne() {
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.STONE, 64));
        atEdge();
        g.set(10, 63, 0, Blocks.STONE); // its west face is in sight; the floor's east face is not
        Scaffold scaffold = g.enable(Scaffold.class);
        g.tick(1);
        BlockHitResult hit = g.mc.f_91072_.usesOn.get(0);
        assertEquals(new BlockPos(10, 63, 0), hit.m_82425_());
        assertEquals(Direction.WEST, hit.m_82434_());

        g.set(9, 63, 0, Blocks.AIR);
        g.set(10, 63, 0, Blocks.AIR);
        set(scaffold, "StrictRaytrace", true);
        g.tick(4);
        assertEquals(1, g.mc.f_91072_.usesOn.size());
        assertSame(Blocks.AIR, block(9, 63, 0));
    }

    @Test
    void speedScalesWalkSpeedAndRestoresIt() {
        Speed speed = g.enable(Speed.class);
        g.tick(1);
        assertEquals(0.15F, g.player.m_150110_().m_35947_(), 1e-6);
        g.press(speed.getKeybind().getValue());
        assertEquals(0.1F, g.player.m_150110_().m_35947_(), 1e-6);
    }

    @Test
    void spiderClimbsAWallItPressesAgainst() {
        g.player.m_6853_(false);
        g.player.f_19862_ = true;
        g.enable(Spider.class);
        g.tick(1);
        assertEquals(0.25, g.player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void stepRaisesStepHeightAndRestoresIt() {
        Step step = g.enable(Step.class);
        g.tick(1);
        assertEquals(1.0F, g.player.f_19793_);
        g.press(step.getKeybind().getValue());
        assertEquals(0.6F, g.player.f_19793_);
    }

    @Test
    void targetStrafeCirclesTheKillauraTarget() {
        strafeSetUp();
        assertEquals("D", strafe(2.0));
    }

    @Test
    void targetStrafeClosesInBacksOffReversesAndYieldsToTheUser() {
        TargetStrafe ts = strafeSetUp();
        assertEquals("WD", strafe(3.5));
        assertEquals("SD", strafe(1.0));
        assertEquals("AS", strafe(-3.5)); // target behind: back up to close in
        assertEquals("WA", strafe(-1.0));
        set(ts, "Reverse", true);
        assertEquals("A", strafe(2.0));
        g.mc.pressKey(83); // the user holds S
        assertEquals("S", strafe(2.0));
    }

    @Test
    void toggleSneakLatchesOnATapAndReleasesOnTheNext() {
        g.enable(ToggleSneak.class);
        tapSneak();
        assertTrue(g.mc.f_91066_.f_92090_.m_90857_());
        tapSneak();
        sleep(15);
        g.tick(1);
        assertFalse(g.mc.f_91066_.f_92090_.m_90857_());
    }

    private void tapSneak() {
        g.mc.pressKey(340);
        g.tick(1);
        g.mc.releaseKey(340);
        g.tick(1);
    }

    private Zombie target;

    private TargetStrafe strafeSetUp() {
        target = new Zombie(g.level);
        g.level.addEntity(target);
        TargetStrafe ts = g.module(TargetStrafe.class);
        set(ts, "Radius", 2.0);
        g.enable(Killaura.class);
        return g.enable(TargetStrafe.class);
    }

    /** Keys held after a tick with the target this far ahead (the player faces +z). */
    private String strafe(double distance) {
        target.m_6034_(0.5, 64, 0.5 + distance);
        sleep(35); // earlier claims run out
        g.tick(1);
        Options o = g.mc.f_91066_;
        return (o.f_92085_.m_90857_() ? "W" : "") + (o.f_92086_.m_90857_() ? "A" : "")
                + (o.f_92087_.m_90857_() ? "S" : "") + (o.f_92088_.m_90857_() ? "D" : "");
    }

    /** On the floor's east edge block (8, 63, 0), facing +x, nothing ahead. */
    private void atEdge() {
        g.player.m_7678_(8.5, 64, 0.5, -90.0F, 0.0F);
    }

    private Block block(int x, int y, int z) { return g.level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    @SuppressWarnings("unchecked")
    private static <T> void set(Module m, String name, T value) {
        for (Setting<?> s : m.getSettings()) if (s.getName().equals(name)) ((Setting<T>) s).setValue(value);
    }

    private static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
}
