package com.obvanex.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.KeybindSetting;
import com.obvanex.core.setting.Setting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.event.PacketEvent;
import com.obvanex.module.combat.*;
import com.obvanex.module.movement.*;
import com.obvanex.module.render.*;
import com.obvanex.module.world.*;
import com.obvanex.util.ConfigFile;
import com.obvanex.util.KeyDriver;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Holds the modules and hands them the game's events: client ticks, the world
 * and GUI renders, key and mouse presses and every packet the client sends.
 * What the user sets is kept in one file in the game's config folder.
 */
public final class ModuleManager {
    public static ModuleManager INSTANCE;
    /** While true, a send passes the modules untouched (their own re-sends). */
    public static boolean directSend = false;
    /** Toggles panic mode: nothing reaches the modules while it is on. */
    public static final int PANIC_KEY = GLFW.GLFW_KEY_END;
    static final String CONFIG_FILE = "auditclient.json";

    private static final Logger LOG = Logger.getLogger("auditclient");

    private final List<Module> modules;
    private boolean panic = false;
    private boolean ready = false;

    public ModuleManager() {
        INSTANCE = this;
        modules = List.of(
                new AutoClicker(), new Blink(), new FakeLag(), new FastBreak(), new Killaura(), new MultiTask(), new Offhand(),
                new Jesus(), new Launch(), new NoFall(), new NoSlow(), new SafeWalk(), new Scaffold(), new Speed(),
                new Spider(), new Step(), new TargetStrafe(), new ToggleSneak(),
                new ChestESP(), new ClearView(), new ClickGUIModule(), new ContainerSearch(), new Freecam(), new Fullbright(),
                new GlowESP(), new HUD(), new Hitboxes(), new ItemESP(), new LightOverlay(), new NameTags(), new NoHurtCam(),
                new NoRain(), new PotionEffectHUD(), new ShulkerPreview(), new TargetHUD(), new Tracers(), new Trajectories(),
                new Waypoints(), new Xray(), new Zoom(),
                new EnchantInfo(), new FastUse(), new FriendToggle(), new InventorySorter(), new MiddleClickPearl(),
                new Nuker(), new Refill(), new TooltipInfo(), new VeinMiner());
        load();
        ready = true;
    }

    /** Starts receiving the game's events. */
    public void start() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public List<Module> getModules() { return modules; }

    public <T extends Module> T getModule(Class<T> type) {
        for (Module m : modules) if (type.isInstance(m)) return type.cast(m);
        return null;
    }

    public boolean isEnabled(Class<? extends Module> type) {
        Module m = getModule(type);
        return m != null && m.isEnabled();
    }

    public boolean isPanicMode() { return panic; }

    /** For the game hooks: the module is on and panic mode is off. */
    public static boolean hookActive(Class<? extends Module> type) {
        return INSTANCE != null && !INSTANCE.panic && INSTANCE.isEnabled(type);
    }

    /** Entering panic mode drops, unsent, what Blink and FakeLag hold. */
    public void setPanicMode(boolean on) {
        if (on) {
            Blink.discardHeld();
            FakeLag.discardHeld();
        }
        panic = on;
    }

    /** Sends the packet on the player's connection past the modules, as their own re-send. */
    public static void sendDirect(LocalPlayer player, Packet<?> packet) {
        boolean was = directSend;
        directSend = true;
        try {
            player.f_108617_.m_104955_(packet);
        } finally {
            directSend = was;
        }
    }

    /** Runs a module's handler; an exception is logged and everything else goes on. */
    public static void guardEvent(Module module, String label, Runnable body) {
        if (INSTANCE != null && INSTANCE.panic) return;
        try {
            body.run();
        } catch (Throwable t) {
            LOG.log(Level.WARNING, module.getName() + " failed in " + label, t);
        }
    }

    // ---- dispatch ----------------------------------------------------------

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            KeyDriver.tick();
            return;
        }
        for (Module m : modules) if (m.isEnabled()) guardEvent(m, "tick", m::onTick);
    }

    @SubscribeEvent
    public void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        for (Module m : modules) if (m.isEnabled()) guardEvent(m, "render", () -> m.onRender3D(event));
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        HUD hud = getModule(HUD.class);
        PotionEffectHUD effects = getModule(PotionEffectHUD.class);
        TargetHUD target = getModule(TargetHUD.class);
        if (hud.isEnabled()) guardEvent(hud, "hud", () -> hud.render(event.getPoseStack()));
        if (effects.isEnabled()) guardEvent(effects, "hud", () -> effects.render(event.getPoseStack()));
        if (target.isEnabled()) guardEvent(target, "hud", () -> target.render(event.getPoseStack()));
    }

    @SubscribeEvent
    public void onKey(InputEvent.Key event) {
        if (event.getAction() != GLFW.GLFW_PRESS || Minecraft.m_91087_().f_91080_ != null) return;
        if (event.getKey() == PANIC_KEY) {
            setPanicMode(!panic);
            return;
        }
        if (event.getKey() > 7) toggleBound(event.getKey());
    }

    @SubscribeEvent
    public void onMouse(InputEvent.MouseButton.Pre event) {
        if (event.getAction() != GLFW.GLFW_PRESS || Minecraft.m_91087_().f_91080_ != null) return;
        if (event.getButton() >= 0 && event.getButton() <= 7) toggleBound(event.getButton());
    }

    /** Toggles every module bound to the key, held-key modules aside. */
    private void toggleBound(int key) {
        for (Module m : modules) {
            if (!m.isHoldKey() && m.getKeybind().getValue() == key) guardEvent(m, "toggle", m::toggle);
        }
    }

    /** FastBreak: the local player's digging speed times its multiplier. */
    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        FastBreak fast = getModule(FastBreak.class);
        if (!fast.isEnabled() || event.getEntity() != Minecraft.m_91087_().f_91074_) return;
        guardEvent(fast, "break speed", () -> event.setNewSpeed(event.getNewSpeed() * fast.getMultiplier()));
    }

    /**
     * Called by the send hook for every packet the client sends. Returns false
     * when a module cancelled it, so it is not sent.
     */
    public boolean dispatchSend(Packet<?> packet) {
        if (directSend || panic) return true;
        PacketEvent event = new PacketEvent(packet);
        for (Module m : modules) if (m.isEnabled()) guardEvent(m, "packet", () -> m.onPacketSend(event));
        return !event.isCancelled();
    }

    // ---- persistence -------------------------------------------------------

    /** Writes enabled states, settings and keybinds. */
    public void save() {
        if (!ready) return;
        JsonObject root = new JsonObject();
        for (Module m : modules) {
            JsonObject entry = new JsonObject();
            if (m.persistsEnabled()) entry.addProperty("enabled", m.isEnabled());
            JsonObject settings = new JsonObject();
            for (Setting<?> s : m.getSettings()) settings.add(s.getName(), ConfigFile.GSON.toJsonTree(s.getValue()));
            entry.add("settings", settings);
            root.add(m.getName(), entry);
        }
        ConfigFile.write(ConfigFile.path(CONFIG_FILE), root);
    }

    private void load() {
        JsonObject root = ConfigFile.read(ConfigFile.path(CONFIG_FILE), JsonObject.class);
        if (root == null) return;
        for (Module m : modules) {
            JsonObject entry = root.getAsJsonObject(m.getName());
            if (entry == null) continue;
            JsonObject settings = entry.getAsJsonObject("settings");
            if (settings != null) {
                for (Setting<?> s : m.getSettings()) {
                    JsonElement v = settings.get(s.getName());
                    if (v != null) guardEvent(m, "load", () -> apply(s, v));
                }
            }
            if (m.persistsEnabled() && entry.has("enabled")) {
                boolean on = entry.get("enabled").getAsBoolean();
                guardEvent(m, "load", () -> m.setEnabled(on));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void apply(Setting<?> s, JsonElement v) {
        if (s instanceof BooleanSetting b) b.setValue(v.getAsBoolean());
        else if (s instanceof SliderSetting d) d.setValue(v.getAsDouble());
        else if (s instanceof KeybindSetting k) k.setValue(v.getAsInt());
        else ((Setting<String>) s).setValue(v.getAsString());
    }
}
