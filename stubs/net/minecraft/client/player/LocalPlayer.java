// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.world.InteractionHand;

public class LocalPlayer extends AbstractClientPlayer {
    public ClientPacketListener f_108617_;
    public Input f_108618_ = new Input();

    /** Set-up (tests, example). */
    public LocalPlayer(ClientLevel level) {
        // Always uses a fixed offline profile named Player, unlike the game, which takes the
        // profile from its connection.
        super(level, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"));
    }

    @Override
    public void m_6674_(InteractionHand hand) {
        super.m_6674_(hand);
        // Skips the packet when no connection is set; the game sends it unconditionally.
        if (f_108617_ != null) f_108617_.m_104955_(new ServerboundSwingPacket(hand));
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Minecraft mc = Minecraft.m_91087_();
        if (actionBar) {
            mc.f_91065_.m_93063_(message, false);
        } else {
            mc.f_91065_.m_93076_().m_93785_(message);
        }
    }
}
