// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR");
}
