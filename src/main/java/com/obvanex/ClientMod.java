package com.obvanex;

import com.obvanex.core.ModuleManager;

import net.minecraftforge.fml.common.Mod;

/** The class Forge constructs when it loads the mod. */
@Mod(ClientMod.MOD_ID)
public class ClientMod {
    public static final String MOD_ID = "auditclient";

    public ClientMod() {
        new ModuleManager().start();
    }
}
