package com.obvanex;

import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.util.RotationManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.FMLPaths;
import org.lwjgl.glfw.GLFW;

/**
 * The tests' host: a client with a player standing on a 17x17 stone floor
 * (y 63) at 0.5 64 0.5 in the overworld, and the mod constructed as Forge does.
 */
public class TestGame {
    /** A free key the tests bind an unbound module to, as the settings menu does. */
    public static final int SPARE_KEY = GLFW.GLFW_KEY_F6;

    public final Path config;
    public final Minecraft mc;
    public final ClientLevel level;
    public final LocalPlayer player;

    public TestGame() { this(tempDir()); }

    /** A launch with this config folder (the same folder again is a relaunch). */
    public TestGame(Path config) {
        this.config = config;
        // The last test's modules give back the shared rotation, as they would when switched off.
        if (ModuleManager.INSTANCE != null) ModuleManager.INSTANCE.getModules().forEach(RotationManager::reset);
        FMLPaths.CONFIGDIR.set(config);
        mc = Minecraft.reset();
        level = new ClientLevel(Level.f_46428_);
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) set(x, 63, z, Blocks.STONE);
        player = new LocalPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        player.m_6853_(true);
        mc.setWorld(level, player);
        new ClientMod();
    }

    public static Path tempDir() {
        try {
            return Files.createTempDirectory("auditclient-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ModuleManager manager() { return ModuleManager.INSTANCE; }

    public <T extends Module> T module(Class<T> type) { return manager().getModule(type); }

    /** Switches a module on with its key; an unbound one is first bound to SPARE_KEY. */
    public <T extends Module> T enable(Class<T> type) {
        T m = module(type);
        if (m.getKeybind().isUnbound()) m.getKeybind().setValue(SPARE_KEY);
        press(m.getKeybind().getValue());
        return m;
    }

    public void press(int key) {
        if (key <= 7) {
            mc.pressMouse(key);
            mc.releaseMouse(key);
        } else {
            mc.pressKey(key);
            mc.releaseKey(key);
        }
    }

    public void tick(int n) { for (int i = 0; i < n; i++) mc.runTick(); }

    /** Sends a packet the way the send hook does; true when it went out. */
    public boolean send(Packet<?> packet) {
        boolean go = manager().dispatchSend(packet);
        if (go) mc.m_91403_().m_104955_(packet);
        return go;
    }

    public List<Packet<?>> sent() { return mc.m_91403_().sent; }

    public void set(int x, int y, int z, Block block) { level.m_46597_(new BlockPos(x, y, z), block.m_49966_()); }

    public List<String> chat() {
        return mc.f_91065_.m_93076_().messages().stream().map(c -> c.getString()).toList();
    }
}
