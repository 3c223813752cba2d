package com.obvanex.module.movement;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.event.PacketEvent;
import com.obvanex.mixin.MovePlayerPacketAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;

public class NoFall extends com.obvanex.core.Module {
    public NoFall() { super("NoFall", "Smart fall damage prevention (spoof only when needed)", Category.RAGE, 78); }

    @Override
    public void onPacketSend(PacketEvent event) {
        if (ModuleManager.directSend) return;
        if (!(event.getPacket() instanceof ServerboundMovePlayerPacket p)) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        if (mc.f_91074_.f_19789_ <= 2.0f) return;            // not falling far enough to matter
        if (mc.f_91074_.m_20096_()) return;                  // already on ground
        if (mc.f_91074_.m_20184_().f_82480_ >= 0.0) return;  // not actually falling

        ((MovePlayerPacketAccessor) p).auditclient$setOnGround(true);
    }
}
