// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.math.Matrix4f;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;

/** Set-up (tests, example). */
public class Minecraft {
    private static Minecraft f_90981_;

    public final Options f_91066_;
    public final Font f_91062_;
    public final Gui f_91065_;
    public final GameRenderer f_91063_;
    public MultiPlayerGameMode f_91072_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91076_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public String f_90977_ = "";

    private final Window f_90990_;
    private final RenderBuffers f_91060_;
    private ServerData f_91008_;
    private IntegratedServer f_91007_;
    private int renderTick;

    private Minecraft() {
        this.f_91066_ = new Options();
        this.f_90990_ = new Window(0L, 854, 480, 2);
        this.f_91062_ = new Font();
        this.f_91065_ = new Gui(this);
        this.f_91063_ = new GameRenderer();
        this.f_91060_ = new RenderBuffers();
        this.f_91072_ = new MultiPlayerGameMode(this);
    }

    public static Minecraft m_91087_() {
        if (f_90981_ == null) f_90981_ = new Minecraft();
        return f_90981_;
    }

    public Window m_91268_() { return f_90990_; }

    public RenderBuffers m_91269_() { return f_91060_; }

    public ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.f_108617_;
    }

    public ServerData m_91089_() { return f_91008_; }

    public boolean m_91091_() { return f_91007_ != null; }

    public IntegratedServer m_91092_() { return f_91007_; }

    /**
     * Swaps the screen directly, unlike the game, which posts Forge's screen opening and closing
     * events, may put up the title or death screen instead of null, and grabs or releases the
     * mouse.
     */
    public void m_91152_(Screen screen) {
        Screen old = f_91080_;
        if (old != null && screen != old) old.m_7861_();
        f_91080_ = screen;
        if (screen != null) {
            KeyMapping.m_90847_();
            screen.m_6575_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
        }
    }

    /** Set-up (tests, example). */
    public static Minecraft reset() {
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        InputConstants.releaseAllKeys();
        KeyMapping.clearAll();
        Tesselator.reset();
        GuiComponent.fills.clear();
        f_90981_ = new Minecraft();
        return f_90981_;
    }

    /** Set-up (tests, example). */
    public void setWorld(ClientLevel level, LocalPlayer player) {
        this.f_91073_ = level;
        this.f_91074_ = player;
        if (player != null) {
            player.f_108617_ = new ClientPacketListener(this);
            if (level != null) level.addEntity(player);
        }
    }

    /** Set-up (tests, example). */
    public void setCurrentServer(ServerData server) { this.f_91008_ = server; }

    /** Set-up (tests, example). */
    public void setSingleplayerServer(IntegratedServer server) { this.f_91007_ = server; }

    /** Set-up (tests, example). */
    public void pressKey(int key) { keyInput(key, 1); }

    /** Set-up (tests, example). */
    public void releaseKey(int key) { keyInput(key, 0); }

    private void keyInput(int key, int action) {
        InputConstants.setKeyDown(key, action != 0);
        if (f_91080_ != null) {
            boolean consumed = action == 1 ? f_91080_.m_7933_(key, 0, 0) : f_91080_.m_7920_(key, 0, 0);
            if (consumed) return;
        }
        if (f_91080_ == null || f_91080_.f_96546_) {
            InputConstants.Key k = InputConstants.m_84827_(key, 0);
            KeyMapping.m_90837_(k, action != 0);
            if (action != 0) KeyMapping.m_90835_(k);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, action, 0));
    }

    /** Set-up (tests, example). */
    public void pressMouse(int button) { mouseInput(button, 1); }

    /** Set-up (tests, example). */
    public void releaseMouse(int button) { mouseInput(button, 0); }

    private void mouseInput(int button, int action) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action, 0))) return;
        // The open screen's mouseClicked and mouseReleased are never called, unlike the game,
        // which offers each click to the screen before the key mappings.
        if (f_91080_ == null || f_91080_.f_96546_) {
            InputConstants.Key k = InputConstants.Type.MOUSE.m_84895_(button);
            KeyMapping.m_90837_(k, action != 0);
            if (action != 0) KeyMapping.m_90835_(k);
        }
    }

    /** Set-up (tests, example). */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Set-up (tests, example). */
    public void renderWorld(float partialTick) {
        Camera camera = f_91063_.m_109153_();
        if (f_91073_ != null && f_91074_ != null) camera.m_90575_(f_91073_, f_91074_, false, false, partialTick);
        Matrix4f projection = new Matrix4f();
        projection.m_27624_();
        // Posts only the after-translucent-blocks stage, unlike the game, which posts this event
        // once for each of its render stages every frame.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                new PoseStack(), projection, renderTick++, partialTick, camera));
    }

    /** Set-up (tests, example). */
    public void renderGui() {
        // Partial tick is always 0 here, unlike the game, which passes the frame's real value.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(f_90990_, new PoseStack(), 0.0F));
    }
}
