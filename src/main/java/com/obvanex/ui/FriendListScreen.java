package com.obvanex.ui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvanex.util.FriendManager;

import java.util.List;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The friend list (FriendToggle's key with no player aimed at). A title row at
 * y = 10, then friend {@code i} on the 12 px row y = 10 + 12*(i+1) .. +12,
 * x = 10 .. 210; clicking a name removes that friend. Escape closes.
 */
public class FriendListScreen extends Screen {

    private static final int LEFT = 10, TOP = 10, WIDTH = 200, ROW = 12;

    public FriendListScreen() {
        super(Component.m_237113_("Friends"));
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        List<String> names = FriendManager.names();
        GuiComponent.m_93172_(pose, LEFT, TOP, LEFT + WIDTH, TOP + ROW, 0xFF55AAFF);
        f_96547_.m_92750_(pose, names.isEmpty() ? "No friends" : "Friends (click to remove)", LEFT + 3, TOP + 2, 0xFF000000);
        int y = TOP;
        for (String name : names) {
            y += ROW;
            boolean hover = mouseX >= LEFT && mouseX < LEFT + WIDTH && mouseY >= y && mouseY < y + ROW;
            GuiComponent.m_93172_(pose, LEFT, y, LEFT + WIDTH, y + ROW, 0xC0202020);
            f_96547_.m_92750_(pose, name, LEFT + 3, y + 2, hover ? 0xFFFF5555 : 0xFFFFFFFF);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        List<String> names = FriendManager.names();
        int index = (int) Math.floor((mouseY - TOP) / ROW) - 1;
        if (mouseX < LEFT || mouseX >= LEFT + WIDTH || index < 0 || index >= names.size()) return false;
        FriendManager.remove(names.get(index));
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
