package com.obvanex.module.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.obvanex.TestGame;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.Setting;
import com.obvanex.util.FriendManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.MultiPlayerGameMode.Click;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatModulesTest {
    private TestGame g;

    @BeforeEach
    void start() { g = new TestGame(); }

    @Test
    void autoClickerAttacksTheCrosshairTargetOnlyWhileAttackIsHeld() {
        Zombie z = add(new Zombie(g.level), 0.5, 2.5);
        g.mc.f_91077_ = new EntityHitResult(z);
        g.enable(AutoClicker.class);
        g.mc.pressMouse(0);
        g.tick(1);
        g.mc.releaseMouse(0);
        sleep(150);
        g.tick(1);
        assertEquals(List.of(z), g.mc.f_91072_.attacks);
        assertTrue(g.sent().stream().anyMatch(p -> p instanceof ServerboundSwingPacket));
    }

    @Test
    void killauraAttacksTheNearestTargetOnceCharged() {
        Zombie near = add(new Zombie(g.level), 0.5, 2.5);
        add(new Zombie(g.level), 0.5, -3.0);
        g.enable(Killaura.class);
        for (int i = 0; i < 6; i++) { g.mc.runTick(); g.player.m_8119_(); }
        assertEquals(List.of(near), g.mc.f_91072_.attacks);
        assertTrue(g.sent().stream().anyMatch(p -> p instanceof ServerboundSwingPacket));
    }

    @Test
    void killauraSkipsFriendsAndTargetsOutsideItsFov() {
        Killaura ka = g.module(Killaura.class);
        set(ka, "Targets", "All");
        set(ka, "FOV", 90.0);
        FriendManager.toggle("Buddy");
        add(new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), "Buddy")), 0.5, 1.5);
        add(new Zombie(g.level), 0.5, -1.5); // behind
        Zombie ahead = add(new Zombie(g.level), 0.5, 3.5);
        g.enable(Killaura.class);
        g.tick(1);
        assertSame(ahead, ka.getCurrentTarget());
    }

    @Test
    void killauraWaitsTheSwitchDelayAfterLosingATarget() {
        Killaura ka = g.module(Killaura.class);
        set(ka, "SwitchDelay", 150.0);
        Zombie first = add(new Zombie(g.level), 0.5, 2.0);
        Zombie next = add(new Zombie(g.level), 0.5, 3.0);
        g.enable(Killaura.class);
        g.tick(1);
        assertSame(first, ka.getCurrentTarget());
        first.m_21153_(0.0F); // it dies
        g.tick(1);
        assertNull(ka.getCurrentTarget());
        sleep(170);
        g.tick(1);
        assertSame(next, ka.getCurrentTarget());
    }

    @Test
    void multiTaskKeySwitchesTheHookRule() {
        g.enable(MultiTask.class);
        assertTrue(ModuleManager.hookActive(MultiTask.class));
        g.press(TestGame.SPARE_KEY);
        assertFalse(ModuleManager.hookActive(MultiTask.class));
    }

    @Test
    void offhandSwapsATotemIntoTheOffhand() {
        g.player.m_150109_().m_6836_(20, new ItemStack(Items.f_42747_));
        g.enable(Offhand.class);
        g.tick(1);
        assertEquals(List.of(new Click(g.player.f_36095_.f_38840_, 20, 40, ClickType.SWAP)), g.mc.f_91072_.clicks);
        assertTrue(g.player.m_21206_().m_150930_(Items.f_42747_));
    }

    @Test
    void offhandBlacklistsASlotAfterThreeFailedSwapsUntilTheInventoryChanges() {
        Offhand o = g.enable(Offhand.class);
        set(o, "SwapDelayMs", 50.0);
        Inventory inv = g.player.m_150109_();
        inv.m_6836_(0, new ItemStack(Items.f_42747_));
        for (int i = 0; i < 6; i++) {
            g.tick(1);
            // the server refuses the swap: the totem is back in its slot
            if (!inv.m_8020_(40).m_41619_()) { inv.m_6836_(0, inv.m_8020_(40)); inv.m_6836_(40, ItemStack.f_41583_); }
            sleep(60);
        }
        assertEquals(3, g.mc.f_91072_.clicks.size());
        inv.m_6836_(5, new ItemStack(Items.STONE));
        g.tick(1);
        assertEquals(4, g.mc.f_91072_.clicks.size());
    }

    private <E extends Entity> E add(E e, double x, double z) {
        e.m_6034_(x, 64, z);
        g.level.addEntity(e);
        return e;
    }

    @SuppressWarnings("unchecked")
    static <T> void set(Module m, String name, T value) {
        for (Setting<?> s : m.getSettings()) if (s.getName().equals(name)) ((Setting<T>) s).setValue(value);
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
}
