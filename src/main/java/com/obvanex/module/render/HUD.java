package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.multiplayer.PlayerInfo;

/**
 * In-game overlay: watermark with FPS, ping, coordinates and server, plus an
 * arraylist of active modules.
 */
public class HUD extends Module {

    private final BooleanSetting watermark = addSetting(new BooleanSetting("Watermark", true));
    private final BooleanSetting arraylist = addSetting(new BooleanSetting("Arraylist", true));
    private final SliderSetting offsetX = addSetting(new SliderSetting("OffsetX", 0, 0, 400, 2));
    private final SliderSetting offsetY = addSetting(new SliderSetting("OffsetY", 0, 0, 300, 2));

    private List<Module> lastActive = List.of();
    private List<Module> sortedActive = List.of();

    public HUD() {
        super("HUD", "Shows active modules on screen", Category.QOL, -1);
        setEnabled(true);
    }

    public void render(PoseStack g) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (ModuleManager.INSTANCE != null && ModuleManager.INSTANCE.isPanicMode()) return;

        Font font = mc.f_91062_;
        int screenW = mc.m_91268_().m_85445_();
        int ox = offsetX.getValue().intValue();
        int oy = offsetY.getValue().intValue();

        g.m_85836_();
        try {
            g.m_85837_(ox, oy, 0);

            if (watermark.getValue()) renderWatermark(g, mc, font);
            // Right-aligned: the offset moves the arraylist in from the right edge.
            if (arraylist.getValue()) renderArraylist(g, mc, font, screenW - 2 * ox);
        } finally {
            g.m_85849_();
        }
    }

    /** Bottom Y (including offset) of the info panel, for avoiding overlap with effect HUDs. */
    public int bottomY(Font font) {
        int oy = offsetY.getValue().intValue();
        if (!isEnabled()) return 0;
        int h = 0;
        if (watermark.getValue()) h += font.f_92710_ + 8;
        if (arraylist.getValue()) h += (font.f_92710_ + 2) * Math.max(1, sortedActive.size());
        return oy + h;
    }

    private void renderWatermark(PoseStack g, Minecraft mc, Font font) {
        StringBuilder sb = new StringBuilder();
        sb.append("§6§lAudit§r§f ");

        sb.append("§7FPS §f").append(mc.f_90977_.split(" ")[0]);

        if (mc.m_91089_() != null) {
            PlayerInfo info = null;
            if (mc.m_91403_() != null && mc.f_91074_.m_20148_() != null) {
                info = mc.m_91403_().m_104949_(mc.f_91074_.m_20148_());
            }
            int ping = info != null ? info.m_105330_() : -1;
            if (ping >= 0) {
                sb.append(" §7· §7Ping §f").append(ping).append("ms");
            }
        }

        sb.append(" §7· §fXYZ ").append(String.format("%.0f %.0f %.0f",
            mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_()));

        String ip = mc.m_91089_() != null && mc.m_91089_().f_105363_ != null
            ? mc.m_91089_().f_105363_ : "Singleplayer";
        sb.append(" §7· §f").append(ip);

        String text = sb.toString();
        int w = font.m_92895_(text) + 8;
        int h = font.f_92710_ + 5;
        GuiComponent.m_93172_(g, 2, 2, w, h, 0x90000000);
        font.m_92750_(g, text, 6, 4, 0xFFFFFFFF);
    }

    private void renderArraylist(PoseStack g, Minecraft mc, Font font, int screenW) {
        if (ModuleManager.INSTANCE == null) return;
        List<Module> active = ModuleManager.INSTANCE.getModules().stream()
            .filter(m -> m.isActive() && m != this)
            .collect(Collectors.toList());

        if (!active.equals(lastActive)) {
            lastActive = active;
            sortedActive = active.stream()
                .sorted(Comparator.comparingInt((Module m) -> m.getName().length()).reversed())
                .collect(Collectors.toList());
        }

        int y = font.f_92710_ + 8;
        int lineH = font.f_92710_ + 2;

        for (Module m : sortedActive) {
            String text = m.getName();
            int w = font.m_92895_(text);
            int x = screenW - w - 4;
            int color = m.getCategory().getColor();

            GuiComponent.m_93172_(g, x - 3, y - 1, screenW, y + font.f_92710_, 0x90000000);
            GuiComponent.m_93172_(g, x - 3, y - 1, x - 1, y + font.f_92710_, color);
            font.m_92750_(g, text, x, y, color);
            y += lineH;
        }
    }
}
