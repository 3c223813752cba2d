package com.obvanex.module.world;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.obvanex.TestGame;
import com.obvanex.core.Module;
import com.obvanex.core.setting.Setting;
import com.obvanex.ui.FriendListScreen;
import com.obvanex.util.FriendManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class WorldModulesTest {
    private final TestGame g = new TestGame();

    @SuppressWarnings("unchecked")
    private static <T> void set(Module m, String name, T value) {
        for (Setting<?> s : m.getSettings()) if (s.getName().equals(name)) ((Setting<T>) s).setValue(value);
    }

    private static EnchantmentMenu table(Inventory inv, int... costs) {
        EnchantmentMenu menu = new EnchantmentMenu(1, inv);
        menu.m_38853_(0).m_5852_(new ItemStack(Items.DIAMOND_SWORD));
        System.arraycopy(costs, 0, menu.f_39446_, 0, 3);
        return menu;
    }

    @Test
    void enchantInfoPrintsTheServersRollInSingleplayer() {
        g.player.f_36096_ = table(g.player.m_150109_(), 5, 15, 30);
        ServerPlayer sp = new ServerPlayer(g.level, g.player.m_36316_());
        EnchantmentMenu server = table(sp.m_150109_(), 5, 15, 30);
        sp.f_36096_ = server;
        IntegratedServer srv = new IntegratedServer();
        srv.m_6846_().addPlayer(sp);
        g.mc.setSingleplayerServer(srv);
        g.enable(EnchantInfo.class);
        g.tick(2);

        List<String> chat = g.chat();
        assertEquals(4, chat.size(), chat.toString());
        assertEquals("[Enchant] Diamond Sword · full prediction", chat.get(0));
        int[] costs = {5, 15, 30};
        for (int i = 0; i < 3; i++) {
            String rolled = EnchantmentHelper.m_220297_(RandomSource.m_216335_(server.m_39493_() + i),
                    new ItemStack(Items.DIAMOND_SWORD), costs[i], false).stream()
                    .map(e -> e.f_44947_.m_44700_(e.f_44948_).getString()).collect(Collectors.joining(" + "));
            String line = chat.get(i + 1);
            assertTrue(line.startsWith("  #" + (i + 1) + " (" + costs[i] + " Lv, Σ"), line);
            assertTrue(line.endsWith("): " + rolled), line);
        }
    }

    @Test
    void enchantInfoPrintsTheCluesWithoutAServer() {
        EnchantmentMenu menu = table(g.player.m_150109_(), 5, 0, 0);
        menu.f_39447_[0] = Registry.f_122825_.m_7447_(Enchantments.f_44977_);
        menu.f_39448_[0] = 2;
        g.player.f_36096_ = menu;
        g.enable(EnchantInfo.class);
        g.tick(1);
        assertEquals(List.of("[Enchant] Diamond Sword · clues (server)", "  #1 (5 Lv): Sharpness II §7(mind.)"), g.chat());
    }

    @Test
    void friendToggleAddsAndRemovesTheAimedPlayerElseOpensTheList() {
        RemotePlayer steve = new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), "Steve"));
        g.level.addEntity(steve);
        g.mc.f_91076_ = steve;
        g.enable(FriendToggle.class);
        g.tick(1);
        assertTrue(FriendManager.isFriend(steve));
        g.enable(FriendToggle.class);
        g.tick(1);
        assertFalse(FriendManager.isFriend(steve));
        assertEquals(List.of("[AuditClient] §aAdded §fSteve §ato your friends.",
                "[AuditClient] §cRemoved §fSteve §cfrom your friends."), g.chat());

        g.mc.f_91076_ = null;
        g.enable(FriendToggle.class);
        g.tick(1);
        assertInstanceOf(FriendListScreen.class, g.mc.f_91080_);
    }

    private void open(AbstractContainerMenu menu) {
        g.player.f_36096_ = menu;
        g.mc.m_91152_(new AbstractContainerScreen<>(menu, g.player.m_150109_(), Component.m_237113_("Box")) {});
    }

    /** Dirt 5, stone 3, cobblestone 10, -, dirt 7 in slots 0..4: sorted by id then count. */
    private static void fill(Container c, int first) {
        c.m_6836_(first, new ItemStack(Items.DIRT, 5));
        c.m_6836_(first + 1, new ItemStack(Items.STONE, 3));
        c.m_6836_(first + 2, new ItemStack(Items.COBBLESTONE, 10));
        c.m_6836_(first + 4, new ItemStack(Items.DIRT, 7));
    }

    private static void assertSorted(Container c, int first) {
        String got = "";
        for (int i = first; i < first + 5; i++) got += c.m_8020_(i) + ", ";
        assertEquals("10 cobblestone, 7 dirt, 5 dirt, 3 stone, 0 air, ", got);
    }

    @Test
    void inventorySorterSortsTheOpenContainerOnMiddleClick() {
        SimpleContainer chest = new SimpleContainer(27);
        fill(chest, 0);
        open(ChestMenu.m_39237_(3, g.player.m_150109_(), chest));
        g.mc.pressMouse(2);
        assertSorted(chest, 0);
        assertFalse(g.mc.f_91072_.clicks.isEmpty());
        assertTrue(g.mc.f_91072_.clicks.stream().allMatch(c -> c.type() == ClickType.PICKUP && c.containerId() == 3));
    }

    @Test
    void inventorySorterKeySortsTheMainInventoryOnly() {
        Inventory inv = g.player.m_150109_();
        fill(inv, 9);
        inv.m_6836_(0, new ItemStack(Items.STONE, 1));
        inv.m_6836_(1, new ItemStack(Items.DIRT, 2));
        g.press(2);
        g.tick(1);
        assertSorted(inv, 9);
        assertEquals("1 stone", inv.m_8020_(0).toString());
        assertEquals("2 dirt", inv.m_8020_(1).toString());
    }

    @Test
    void inventorySorterLeavesAPlacedStackWhereItIs() {
        Inventory inv = g.player.m_150109_();
        inv.m_6836_(9, new ItemStack(Items.DIRT, 5));
        inv.m_6836_(11, new ItemStack(Items.DIRT, 5));
        g.press(2);
        g.tick(1);
        assertEquals("5 dirt, 5 dirt, 0 air", inv.m_8020_(9) + ", " + inv.m_8020_(10) + ", " + inv.m_8020_(11));
    }

    @Test
    void inventorySorterAbortsAPlanWithAForbiddenPlacement() {
        SimpleContainer box = new SimpleContainer(2);
        box.m_6836_(0, new ItemStack(Items.STONE, 3));
        box.m_6836_(1, new ItemStack(Items.DIRT, 5));
        Inventory inv = g.player.m_150109_();
        open(new AbstractContainerMenu(4) {
            {
                m_38897_(new Slot(box, 0, 0, 0) {
                    @Override
                    public boolean m_5857_(ItemStack s) { return !s.m_150930_(Items.DIRT); }
                });
                m_38897_(new Slot(box, 1, 0, 0));
                addPlayerSlots(inv, 84);
            }

            @Override
            public boolean m_6875_(Player p) { return true; }
        });
        g.mc.pressMouse(2);
        assertTrue(g.mc.f_91072_.clicks.isEmpty());
        assertEquals("3 stone", box.m_8020_(0).toString());
    }

    @Test
    void middleClickPearlThrowsTheHeldPearl() {
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42584_, 4));
        g.enable(MiddleClickPearl.class);
        g.press(2);
        assertEquals(List.of(InteractionHand.MAIN_HAND), g.mc.f_91072_.uses);
        assertTrue(g.sent().stream().anyMatch(p -> p instanceof ServerboundSwingPacket));
    }

    private boolean air(int x, int y, int z) { return g.level.m_8055_(new BlockPos(x, y, z)).m_60795_(); }

    @Test
    void nukerBreaksInstantBlocksAtOnceAndDigsTheOthers() {
        g.set(2, 64, 0, Blocks.TNT);
        g.set(-2, 64, 0, Blocks.TNT);
        g.set(0, 64, 2, Blocks.DIRT);
        Nuker nuker = g.module(Nuker.class);
        set(nuker, "Blacklist", "stone");
        g.enable(Nuker.class);
        g.tick(1);
        assertTrue(air(2, 64, 0) && air(-2, 64, 0));
        assertFalse(air(0, 64, 2));
        g.tick(20);
        assertTrue(air(0, 64, 2));
        assertFalse(air(0, 63, 0));
    }

    @Test
    void nukerFinishesAHeldBreakBeforeStartingInstantOnes() {
        g.set(2, 64, 0, Blocks.TNT);
        g.set(-2, 64, 0, Blocks.TNT);
        g.set(0, 64, 1, Blocks.DIRT); // nearest
        Nuker nuker = g.module(Nuker.class);
        set(nuker, "Blacklist", "stone");
        set(nuker, "InstantPerTick", 1.0);
        g.enable(Nuker.class);
        g.tick(20);
        assertEquals(new BlockPos(0, 64, 1), g.mc.f_91072_.breaks.get(1));
        assertEquals(3, g.mc.f_91072_.breaks.size());
    }

    @Test
    void nukerSortModesPickTheirOwnFirstTarget() {
        String[][] cases = {{"Nearest", "1 64 0"}, {"TopDown", "0 67 2"}, {"DownUp", "-1 63 -2"}, {"Hardest", "-2 64 -1"}};
        for (String[] c : cases) {
            TestGame t = new TestGame();
            t.set(1, 64, 0, Blocks.DIRT);
            t.set(0, 67, 2, Blocks.DIRT);
            t.set(-1, 63, -2, Blocks.DIRT);
            t.set(-2, 64, -1, Blocks.GOLD_ORE);
            t.player.m_150110_().f_35937_ = true; // creative: one block per tick, in pick order
            Nuker nuker = t.module(Nuker.class);
            set(nuker, "Blacklist", "stone");
            set(nuker, "Sort", c[0]);
            t.enable(Nuker.class);
            t.tick(1);
            BlockPos first = t.mc.f_91072_.breaks.get(0);
            assertEquals(c[1], first.m_123341_() + " " + first.m_123342_() + " " + first.m_123343_(), c[0]);
        }
    }

    @Test
    void refillTopsUpALowHotbarStack() {
        Inventory inv = g.player.m_150109_();
        inv.m_6836_(0, new ItemStack(Items.COBBLESTONE, 5));
        inv.m_6836_(20, new ItemStack(Items.COBBLESTONE, 40));
        g.enable(Refill.class);
        g.tick(10);
        assertEquals(45, inv.m_8020_(0).m_41613_());
        assertTrue(inv.m_8020_(20).m_41619_());
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, g.player, lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipInfoAddsDurabilityFoodBurnTimeAndId() {
        g.enable(TooltipInfo.class);
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        pick.m_41721_(100);
        assertEquals(List.of("Haltbarkeit: 1461 / 1561", "minecraft:diamond_pickaxe"), tooltip(pick));
        assertTrue(tooltip(new ItemStack(Items.BREAD)).get(0).startsWith("Nahrung: 5 · Sättigung: 6"));
        assertEquals(List.of("Brennzeit: 1600 Ticks (80s)", "minecraft:coal"), tooltip(new ItemStack(Items.COAL)));
    }

    @Test
    void veinMinerBreaksTheRestOfTheClickedVein() {
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.DIAMOND_PICKAXE));
        for (int[] p : new int[][] {{2, 64, 0}, {2, 65, 0}, {2, 64, 1}, {3, 64, 0}}) g.set(p[0], p[1], p[2], Blocks.DIAMOND_ORE);
        g.enable(VeinMiner.class);
        g.mc.f_91072_.m_105269_(new BlockPos(2, 64, 0), Direction.WEST);
        g.tick(80);
        assertTrue(air(2, 65, 0) && air(2, 64, 1) && air(3, 64, 0));
        assertFalse(air(2, 64, 0)); // the seed is the player's own to break
    }

    /** Clicks the seed at 2 64 0 and returns the vein notice ("" when nothing was queued). */
    private String capture(TestGame t) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(t.player, new BlockPos(2, 64, 0), Direction.WEST));
        List<Component> shown = t.mc.f_91065_.overlayMessages();
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).getString();
    }

    @Test
    void veinMinerFloodFillHonoursTheCapAndTheNeighbourhood() {
        for (int z = 0; z < 8; z++) g.set(2, 64, z, Blocks.IRON_ORE);
        set(g.module(VeinMiner.class), "MaxBlocks", 4.0);
        g.enable(VeinMiner.class);
        assertEquals("Vein: 4 blocks", capture(g));

        for (String mode : new String[] {"6", "26"}) {
            TestGame t = new TestGame();
            t.set(2, 64, 0, Blocks.IRON_ORE);
            t.set(3, 65, 1, Blocks.IRON_ORE);
            set(t.module(VeinMiner.class), "Neighbours", mode);
            t.enable(VeinMiner.class);
            assertEquals(mode.equals("26") ? "Vein: 2 blocks" : "", capture(t), mode);
        }
    }
}
