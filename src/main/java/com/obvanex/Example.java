package com.obvanex;

import com.obvanex.core.ModuleManager;
import com.obvanex.module.combat.FakeLag;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.FMLPaths;
import org.lwjgl.glfw.GLFW;

/**
 * Start on the game stand-in (never packaged). It does the host's part only:
 * a client with a player standing in a small level, Forge constructing the
 * mod, FakeLag's key pressed, a few client ticks in which the player sends
 * its movement packets through the send hook; then it prints what the
 * server received and when.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        FMLPaths.CONFIGDIR.set(Files.createTempDirectory("auditclient-config"));
        Minecraft mc = Minecraft.reset();
        ClientLevel level = new ClientLevel(Level.f_46428_);
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
        LocalPlayer player = new LocalPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        player.m_6853_(true);
        mc.setWorld(level, player);

        new ClientMod(); // what Forge does when it loads the mod

        mc.pressKey(GLFW.GLFW_KEY_BACKSLASH); // FakeLag's key
        mc.releaseKey(GLFW.GLFW_KEY_BACKSLASH);
        System.out.println("FakeLag enabled: " + ModuleManager.INSTANCE.getModule(FakeLag.class).isEnabled());
        long start = System.currentTimeMillis();
        for (int tick = 1; tick <= 12; tick++) {
            mc.runTick();
            player.m_6034_(player.m_20185_() + 0.2, 64, 0.5);
            send(mc, new ServerboundMovePlayerPacket.Pos(player.m_20185_(), 64, 0.5, true));
            System.out.printf("tick %2d at %4d ms: server has received %d packets%n",
                    tick, System.currentTimeMillis() - start, mc.m_91403_().sent.size());
            Thread.sleep(50);
        }
        mc.pressKey(GLFW.GLFW_KEY_BACKSLASH); // off again: the rest is flushed
        System.out.println("FakeLag off: server has received " + mc.m_91403_().sent.size() + " packets");
        mc.f_91065_.m_93076_().messages().forEach(line -> System.out.println("chat: " + line.getString()));
    }

    /** What the send hook does at run time. */
    private static void send(Minecraft mc, Packet<?> packet) {
        if (ModuleManager.INSTANCE.dispatchSend(packet)) mc.m_91403_().m_104955_(packet);
    }
}
