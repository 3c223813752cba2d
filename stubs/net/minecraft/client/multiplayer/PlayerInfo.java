// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public class PlayerInfo {
    private final GameProfile f_105299_;
    private int f_105301_;

    /** Set-up (tests, example). */
    public PlayerInfo(GameProfile profile, int latency) {
        this.f_105299_ = profile;
        this.f_105301_ = latency;
    }

    public GameProfile m_105312_() { return f_105299_; }

    public int m_105330_() { return f_105301_; }
}
