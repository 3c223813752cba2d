package com.obvanex.ui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvanex.core.Category;
import com.obvanex.core.Module;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.KeybindSetting;
import com.obvanex.core.setting.ModeSetting;
import com.obvanex.core.setting.Setting;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.core.setting.StringSetting;
import com.obvanex.module.render.ClickGUIModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * The module settings menu (Right Shift): one panel per category.
 * <p>
 * Geometry: panel {@code i} (Category ordinal) spans x = 10 + i*120 .. +110; its
 * header row starts at y = 10 + scroll, then one 12 px row per module, each
 * followed by its settings (keybind first) while opened with a right click. So
 * row {@code n} (0-based, modules and shown settings in order) spans
 * y = 10 + scroll + 12*(n+1) .. +12. The wheel scrolls (scroll starts at 0).
 * <p>
 * Module row: left click toggles, right click shows/hides the settings.
 * Setting row: boolean flips, mode steps on, slider takes the clicked/dragged
 * x across the row, text takes typed chars until Enter, keybind takes the
 * next key or mouse button (Escape/Delete unbind).
 */
public class ClickGUIScreen extends Screen {

    private static final int LEFT = 10, TOP = 10, PANEL_W = 110, PANEL_STEP = 120, ROW = 12;

    private final Set<Module> opened = new HashSet<>();
    private StringSetting typing;
    private KeybindSetting binding;
    private SliderSetting dragging;
    private int dragX;
    private int scroll;
    private boolean closed;

    public ClickGUIScreen() {
        super(Component.m_237113_("ClickGUI"));
    }

    /** The rows of a panel: its modules, each followed by its settings when opened. */
    private List<Object> rows(Category category) {
        List<Object> rows = new ArrayList<>();
        for (Module m : ModuleManager.INSTANCE.getModules()) {
            if (m.getCategory() != category) continue;
            rows.add(m);
            if (opened.contains(m)) rows.addAll(m.getSettings());
        }
        return rows;
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        for (Category c : Category.values()) {
            int x = LEFT + c.ordinal() * PANEL_STEP;
            int y = TOP + scroll;
            GuiComponent.m_93172_(pose, x, y, x + PANEL_W, y + ROW, c.getColor());
            f_96547_.m_92750_(pose, c.name(), x + 3, y + 2, 0xFF000000);
            for (Object row : rows(c)) {
                y += ROW;
                if (row instanceof Module m) {
                    GuiComponent.m_93172_(pose, x, y, x + PANEL_W, y + ROW, 0xC0202020);
                    f_96547_.m_92750_(pose, fit(m.getName(), false), x + 3, y + 2,
                            m.isEnabled() ? c.getColor() : 0xFFAAAAAA);
                } else {
                    Setting<?> s = (Setting<?>) row;
                    GuiComponent.m_93172_(pose, x, y, x + PANEL_W, y + ROW, 0xC0101010);
                    if (s instanceof SliderSetting d) {
                        double frac = (d.getValue() - d.getMin()) / (d.getMax() - d.getMin());
                        GuiComponent.m_93172_(pose, x, y, x + (int) (frac * PANEL_W), y + ROW,
                                (c.getColor() & 0x00FFFFFF) | 0x60000000);
                    }
                    boolean active = s == typing || s == binding;
                    f_96547_.m_92750_(pose, fit(label(s), s == typing), x + 7, y + 2,
                            active ? 0xFFFFFF55 : 0xFFDDDDDD);
                }
            }
        }
    }

    private String label(Setting<?> s) {
        if (s == typing) return s.getValue() + "_";
        if (s == binding) return s.getName() + ": ...";
        if (s instanceof KeybindSetting k) return s.getName() + ": " + keyName(k.getValue());
        if (s instanceof BooleanSetting b) return s.getName() + ": " + (b.getValue() ? "on" : "off");
        if (s instanceof SliderSetting d) return s.getName() + ": " + Math.round(d.getValue() * 100) / 100.0;
        return s.getName() + ": " + s.getValue();
    }

    /** Cuts text to the row width, keeping its end when {@code tail}. */
    private String fit(String text, boolean tail) {
        while (text.length() > 1 && f_96547_.m_92895_(text) > PANEL_W - 8) {
            text = tail ? text.substring(1) : text.substring(0, text.length() - 1);
        }
        return text;
    }

    private static String keyName(int key) {
        if (key < 0) return "none";
        if (key <= 7) return "mouse " + (key + 1);
        if (key > 32 && key <= 96) return String.valueOf((char) key);
        if (key >= GLFW.GLFW_KEY_F1 && key <= GLFW.GLFW_KEY_F25) return "F" + (key - GLFW.GLFW_KEY_F1 + 1);
        return switch (key) {
            case GLFW.GLFW_KEY_SPACE -> "space";
            case GLFW.GLFW_KEY_LEFT_SHIFT -> "lshift";
            case GLFW.GLFW_KEY_RIGHT_SHIFT -> "rshift";
            case GLFW.GLFW_KEY_LEFT_CONTROL -> "lctrl";
            case GLFW.GLFW_KEY_RIGHT_CONTROL -> "rctrl";
            case GLFW.GLFW_KEY_LEFT_ALT -> "lalt";
            case GLFW.GLFW_KEY_RIGHT_ALT -> "ralt";
            default -> "key " + key;
        };
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (binding != null) {
            if (button <= 7) binding.setValue(button);
            binding = null;
            return true;
        }
        typing = null;
        for (Category c : Category.values()) {
            int x = LEFT + c.ordinal() * PANEL_STEP;
            if (mouseX < x || mouseX >= x + PANEL_W) continue;
            int index = (int) Math.floor((mouseY - TOP - scroll) / ROW) - 1;
            List<Object> rows = rows(c);
            if (index < 0 || index >= rows.size()) return false;
            Object row = rows.get(index);
            if (row instanceof Module m) {
                if (button == 0) m.setEnabled(!m.isEnabled());
                else if (button == 1 && !opened.remove(m)) opened.add(m);
            } else if (row instanceof BooleanSetting b) {
                b.toggle();
            } else if (row instanceof ModeSetting mode) {
                mode.cycle();
            } else if (row instanceof SliderSetting d) {
                dragging = d;
                dragX = x;
                slide(mouseX);
            } else if (row instanceof StringSetting s) {
                typing = s;
            } else if (row instanceof KeybindSetting k) {
                binding = k;
            }
            return true;
        }
        return false;
    }

    private void slide(double mouseX) {
        double frac = Math.max(0, Math.min(1, (mouseX - dragX) / PANEL_W));
        dragging.setValue(dragging.getMin() + frac * (dragging.getMax() - dragging.getMin()));
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
        if (dragging == null) return false;
        slide(mouseX);
        return true;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        dragging = null;
        return false;
    }

    /** Moves all panels up or down. */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int tallest = 0;
        for (Category c : Category.values()) tallest = Math.max(tallest, rows(c).size());
        scroll = (int) Math.max(-tallest * ROW, Math.min(0, scroll + delta * ROW));
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (binding != null) {
            binding.setValue(key == GLFW.GLFW_KEY_ESCAPE || key == GLFW.GLFW_KEY_DELETE ? -1 : key);
            binding = null;
            return true;
        }
        if (typing != null && key != GLFW.GLFW_KEY_ESCAPE) {
            String text = typing.getValue();
            if (key == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) typing.setValue(text.substring(0, text.length() - 1));
            else if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) typing = null;
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (typing == null || c < ' ' || c == 127) return false;
        typing.setValue(typing.getValue() + c);
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7379_() {
        switchOff();
        if (f_96541_.f_91080_ == this) f_96541_.m_91152_(null);
    }

    @Override
    public void m_7861_() {
        switchOff();
    }

    /**
     * Leaves ClickGUI off so the next key press opens the menu again. Its
     * onDisable closes this screen, which calls removed() again: only once.
     */
    private void switchOff() {
        if (closed) return;
        closed = true;
        typing = null;
        binding = null;
        ClickGUIModule module = ModuleManager.INSTANCE.getModule(ClickGUIModule.class);
        if (module != null && module.isEnabled()) module.setEnabled(false);
    }
}
