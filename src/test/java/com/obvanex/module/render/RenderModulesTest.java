package com.obvanex.module.render;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.datafixers.util.Either;
import com.obvanex.TestGame;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.Setting;

import java.util.*;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent.OverlayType;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class RenderModulesTest {
    private static final BlockPos CHEST = new BlockPos(2, 64, 0);
    private final TestGame g = new TestGame();

    // ---- what was drawn ----

    private List<Vertex> verts() { return Tesselator.m_85913_().m_85915_().vertices; }

    /** World-space bounds of camera-relative vertices (camera at the player's eye). */
    private AABB bounds(List<Vertex> vs) {
        assertFalse(vs.isEmpty(), "nothing drawn");
        DoubleSummaryStatistics x = vs.stream().mapToDouble(Vertex::x).summaryStatistics();
        DoubleSummaryStatistics y = vs.stream().mapToDouble(Vertex::y).summaryStatistics();
        DoubleSummaryStatistics z = vs.stream().mapToDouble(Vertex::z).summaryStatistics();
        return new AABB(x.getMin(), y.getMin(), z.getMin(), x.getMax(), y.getMax(), z.getMax()).m_82383_(g.player.m_20299_(1f));
    }

    /** The blocks at the centres of the drawn boxes (24 vertices each). */
    private Set<BlockPos> boxes() {
        Set<BlockPos> out = new HashSet<>();
        for (int i = 0; i + 24 <= verts().size(); i += 24) out.add(new BlockPos(bounds(verts().subList(i, i + 24)).m_82399_()));
        return out;
    }

    private static void assertBox(AABB want, AABB got) {
        assertArrayEquals(new double[]{want.f_82288_, want.f_82289_, want.f_82290_, want.f_82291_, want.f_82292_, want.f_82293_},
                new double[]{got.f_82288_, got.f_82289_, got.f_82290_, got.f_82291_, got.f_82292_, got.f_82293_}, 1e-3, got.toString());
    }

    private List<String> texts() { return g.mc.f_91062_.drawn.stream().map(Font.Drawn::text).toList(); }

    private void render(int ticks) {
        g.tick(ticks);
        g.mc.renderWorld(1f);
    }

    private <E extends Entity> E add(E e, double x, double y, double z) {
        e.m_6034_(x, y, z);
        g.level.addEntity(e);
        return e;
    }

    @SuppressWarnings("unchecked")
    static <T> Setting<T> setting(Module m, String name) {
        return (Setting<T>) m.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
    }

    private boolean post(net.minecraftforge.eventbus.api.Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    // ---- one job each ----

    @Test
    void chestEspBoxesChestsButNotHoppersByDefault() {
        g.set(3, 64, 0, Blocks.CHEST);
        g.set(-3, 64, 0, Blocks.HOPPER);
        g.enable(ChestESP.class);
        render(1);
        assertBox(new AABB(new BlockPos(3, 64, 0)).m_82400_(0.01), bounds(verts()));
    }

    @Test
    void clearViewCancelsBlindnessFogAndFireOverlay() {
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200));
        g.enable(ClearView.class);
        assertTrue(post(new ViewportEvent.RenderFog(g.mc.f_91063_, g.mc.f_91063_.m_109153_(), 1)));
        assertTrue(post(new RenderBlockScreenEffectEvent(g.player, null, OverlayType.FIRE, null, null)));
        assertFalse(post(new RenderBlockScreenEffectEvent(g.player, null, OverlayType.WATER, null, null)));
    }

    @Test
    void containerSearchMarksTheOpenedChestHoldingTheItem() {
        ContainerSearch cs = g.enable(ContainerSearch.class);
        g.set(2, 64, 0, Blocks.CHEST);
        openChest(new ItemStack(Items.DIAMOND, 3));
        assertEquals(Set.of(CHEST), search(cs, "diamond"));
    }

    @Test
    void fullbrightGivesNightVisionUntilSwitchedOff() {
        g.enable(Fullbright.class);
        g.tick(1);
        assertTrue(g.player.m_21023_(MobEffects.f_19611_));
        g.press(GLFW.GLFW_KEY_B);
        assertFalse(g.player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void hudDrawsWatermarkAndActiveModulesLongestFirst() {
        g.enable(Fullbright.class);
        g.mc.renderGui();
        List<String> t = texts();
        assertTrue(t.get(0).startsWith("§6§lAudit") && t.get(0).contains("XYZ 1 64 1"), t.get(0));
        assertEquals(List.of("Fullbright", "TargetHUD"), t.subList(1, t.size())); // Zoom is not held

        setting(g.module(HUD.class), "OffsetX").setValue(10.0);
        g.mc.f_91062_.drawn.clear();
        g.mc.renderGui();
        Font.Drawn name = g.mc.f_91062_.drawn.get(1);
        assertEquals(g.mc.m_91268_().m_85445_() - 10 - 4, name.x() + g.mc.f_91062_.m_92895_(name.text()));
    }

    @Test
    void hitboxesOutlineEntitiesExpanded() {
        Zombie z = add(new Zombie(g.level), 3, 64, 0);
        g.enable(Hitboxes.class);
        g.mc.renderWorld(1f);
        assertBox(z.m_20191_().m_82400_(0.25), bounds(verts()));
    }

    @Test
    void itemEspOutlinesDroppedItems() {
        ItemEntity item = add(new ItemEntity(g.level, -2, 64, 3, new ItemStack(Items.DIAMOND)), -2, 64, 3);
        g.enable(ItemESP.class);
        g.mc.renderWorld(1f);
        assertBox(item.m_20191_().m_82400_(0.05), bounds(verts()));
    }

    @Test
    void lightOverlayMarksDarkFloor() {
        g.level.setLight(new BlockPos(2, 64, 2), 0);
        g.enable(LightOverlay.class);
        render(1);
        assertBox(new AABB(2, 64.01, 2, 3, 64.03, 3), bounds(verts()));
    }

    @Test
    void nameTagsShowPlayersWithHearts() {
        add(new RemotePlayer(g.level, new GameProfile(UUID.randomUUID(), "Alex")), 4, 64, 0);
        add(new Zombie(g.level), -4, 64, 0);
        g.enable(NameTags.class);
        g.mc.renderWorld(1f);
        assertEquals(List.of("Alex §710❤"), texts());
    }

    @Test
    void noHurtCamKeySwitchesTheHookRule() {
        assertFalse(ModuleManager.hookActive(NoHurtCam.class));
        g.enable(NoHurtCam.class);
        assertTrue(ModuleManager.hookActive(NoHurtCam.class));
    }

    @Test
    void noRainClearsRain() {
        g.level.m_46734_(1f);
        g.enable(NoRain.class);
        g.tick(1);
        assertEquals(0f, g.level.m_46722_(1f));
    }

    @Test
    void potionEffectHudListsEffectsWithTimers() {
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 1));
        g.enable(PotionEffectHUD.class);
        g.mc.renderGui();
        assertTrue(texts().contains("Speed II §71:00"), texts().toString());
    }

    @Test
    void shulkerPreviewAddsContentsToTooltip() {
        ItemStack box = new ItemStack(Items.SHULKER_BOX);
        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        items.set(4, new ItemStack(Items.DIAMOND, 3));
        ContainerHelper.m_18973_(box.m_41698_("BlockEntityTag"), items);
        g.enable(ShulkerPreview.class);
        List<Either<FormattedText, TooltipComponent>> lines = new ArrayList<>();
        post(new RenderTooltipEvent.GatherComponents(box, 427, 240, lines, -1));
        assertEquals(List.of("§8── Contents ──", "§73x Diamond"),
                lines.stream().map(e -> e.left().orElseThrow().getString()).toList());
    }

    @Test
    void targetHudShowsAimedEntityNameAndHealth() {
        Zombie z = add(new Zombie(g.level), 3, 64, 0);
        z.m_21153_(10);
        g.mc.f_91076_ = z;
        g.mc.renderGui();
        assertTrue(texts().containsAll(List.of("Zombie", "5.0 / 10 ❤")), texts().toString());
        assertTrue(GuiComponent.fills.stream().anyMatch(f -> f.x2() - f.x1() == 54 && f.y2() - f.y1() == 5)); // half the 108 px bar
    }

    @Test
    void tracersLineToEntityCentre() {
        Zombie z = add(new Zombie(g.level), 3, 64, 0);
        g.enable(Tracers.class);
        g.mc.renderWorld(1f);
        assertEquals(2, verts().size());
        assertBox(new AABB(3, 64.975, 0, 3, 64.975, 0), bounds(verts().subList(1, 2)));
    }

    @Test
    void trajectoriesPathFromEyeEndsOnTheWall() {
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 67; y++) g.set(x, y, 5, Blocks.STONE);
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.SNOWBALL));
        g.enable(Trajectories.class);
        render(1);
        List<Vertex> v = verts();
        assertEquals(g.player.m_20299_(1f), bounds(v.subList(0, 1)).m_82399_());
        Vec3 hit = bounds(v.subList(v.size() - 24, v.size())).m_82399_();
        assertEquals(0.5, hit.f_82479_, 1e-3);
        assertEquals(5.0, hit.f_82481_, 1e-3);
        assertTrue(hit.f_82480_ > 64 && hit.f_82480_ < 65.62, hit.toString());
    }

    @Test
    void xrayBoxesOres() {
        g.set(3, 60, 0, Blocks.DIAMOND_ORE);
        g.enable(Xray.class);
        render(1);
        assertBox(new AABB(new BlockPos(3, 60, 0)), bounds(verts()));
    }

    @Test
    void zoomNarrowsFovWhileItsKeyIsHeld() {
        g.mc.pressKey(GLFW.GLFW_KEY_I);
        assertEquals(17.5, fov(), 1e-9);
        g.mc.releaseKey(GLFW.GLFW_KEY_I);
        assertEquals(70, fov(), 1e-9);
    }

    private double fov() {
        ViewportEvent.ComputeFov e = new ViewportEvent.ComputeFov(g.mc.f_91063_, g.mc.f_91063_.m_109153_(), 1, 70, true);
        post(e);
        return e.getFOV();
    }

    // ---- rules ----

    @Test
    void containerSearchIndexesOnlyTheContainerAndMatchesNameOrId() {
        ContainerSearch cs = g.enable(ContainerSearch.class);
        g.set(2, 64, 0, Blocks.CHEST);
        g.player.m_150109_().m_6836_(0, new ItemStack(Items.STICK));
        openChest(new ItemStack(Items.DIAMOND).m_41714_(Component.m_237113_("Loot")));
        assertEquals(Set.of(CHEST), search(cs, "LOO"));  // by name
        assertEquals(Set.of(CHEST), search(cs, "diam")); // by id
        assertEquals(Set.of(), search(cs, "stick"));    // the player's own inventory
        openChest();
        assertEquals(Set.of(), search(cs, ""));        // emptied: forgotten
    }

    @Test
    void xrayShowsListedVanillaOresModdedOresAndSpawnersOnly() {
        g.set(2, 60, 0, Blocks.ANCIENT_DEBRIS);
        g.set(-2, 60, 0, Blocks.COAL_ORE);
        g.set(0, 60, 2, Blocks.SPAWNER);
        g.set(0, 60, -2, Blocks.register("examplemod:tin_ore", new Block(Material.f_76278_, 3f)));
        g.set(4, 60, 0, Blocks.register("examplemod:marble", new Block(Material.f_76278_, 1.5f)));
        g.enable(Xray.class);
        render(1);
        assertEquals(Set.of(new BlockPos(2, 60, 0), new BlockPos(0, 60, 2), new BlockPos(0, 60, -2)), boxes());
    }

    /** Looks at the chest at CHEST, opens it holding the stacks, closes it. */
    private void openChest(ItemStack... stacks) {
        SimpleContainer c = new SimpleContainer(27);
        for (int i = 0; i < stacks.length; i++) c.m_6836_(i, stacks[i]);
        g.mc.f_91077_ = new BlockHitResult(Vec3.m_82512_(CHEST), Direction.WEST, CHEST, false);
        ChestMenu menu = ChestMenu.m_39237_(1, g.player.m_150109_(), c);
        g.mc.m_91152_(new AbstractContainerScreen<ChestMenu>(menu, g.player.m_150109_(), Component.m_237113_("Chest")) {});
        g.tick(1);
        g.mc.m_91152_(null);
        g.tick(1);
    }

    private Set<BlockPos> search(ContainerSearch cs, String query) {
        RenderModulesTest.<String>setting(cs, "Search").setValue(query);
        verts().clear();
        g.mc.renderWorld(1f);
        return boxes();
    }
}
