/*
 * Checks the click GUI and friend list screens through a TestGame. Right shift opens the menu, and
 * clicks are aimed with coordinates worked out from each module's category and its order in the
 * manager. A second TestGame built on the same config then shows which edits were saved.
 */
package com.obvanex.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.obvanex.TestGame;
import com.obvanex.core.Module;
import com.obvanex.module.render.ClickGUIModule;
import com.obvanex.module.render.Fullbright;
import com.obvanex.module.world.FriendToggle;
import com.obvanex.module.world.Nuker;
import com.obvanex.util.FriendManager;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreensTest {
    private final TestGame g = new TestGame();

    private ClickGUIScreen open() {
        g.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertTrue(g.module(ClickGUIModule.class).isEnabled());
        return assertInstanceOf(ClickGUIScreen.class, g.mc.f_91080_);
    }

    /** Clicks the middle-left of row {@code n} after module {@code m} in its panel (0 = the module's own row). */
    private void click(ClickGUIScreen s, Module m, int n, int button) {
        assertTrue(s.m_6375_(x(m), y(m, n), button));
    }

    /**
     * There is one panel per category, spaced 120 px apart starting at x 15, so a category with
     * ordinal 2 is clicked at 255.
     */
    private static double x(Module m) { return 15 + m.getCategory().ordinal() * 120; }

    private double y(Module m, int n) {
        // Row is the number of same-category modules listed before m. One extra row is added ahead
        // of row 0, and +6 aims at the middle of the 12 px row, so row 2 with n 0 gives 10 + 12 *
        // 3 + 6 = 52.
        int row = (int) g.manager().getModules().stream().filter(o -> o.getCategory() == m.getCategory())
                .takeWhile(o -> o != m).count();
        return 10 + 12 * (row + n + 1) + 6;
    }

    @Test
    void menuTogglesModulesAndEditsEverySetting() {
        ClickGUIScreen s = open();
        Fullbright fb = g.module(Fullbright.class);
        click(s, fb, 0, 0);
        assertTrue(fb.isEnabled());

        Nuker nuker = g.module(Nuker.class);
        click(s, nuker, 0, 1);
        // Nuker: Keybind, Radius (1..6), Sort, Filter, Whitelist, Blacklist, LineOfSight ...
        click(s, nuker, 7, 0);
        click(s, nuker, 3, 0);
        // Presses on the Radius row 5 px left of the usual x and drags 55 px right; the final
        // check expects Radius to be 3.5. After m_6348_, the same drag must return false.
        assertTrue(s.m_6375_(x(nuker) - 5, y(nuker, 2), 0));
        assertTrue(s.m_7979_(x(nuker) - 5 + 55, y(nuker, 2), 0, 55, 0));
        s.m_6348_(0, 0, 0);
        assertFalse(s.m_7979_(x(nuker) + 100, y(nuker, 2), 0, 45, 0), "released");

        // Row 6 is Blacklist. Typing "dirtx" and one backspace leave "dirt", and Enter ends the
        // edit. The later 'q' must not reach the value, which is saved as "dirt".
        click(s, nuker, 6, 0);
        "dirtx".chars().forEach(c -> s.m_5534_((char) c, 0));
        g.press(GLFW.GLFW_KEY_BACKSPACE);
        g.press(GLFW.GLFW_KEY_ENTER);
        s.m_5534_('q', 0);

        click(s, nuker, 1, 0);
        g.press(GLFW.GLFW_KEY_K);
        assertEquals(GLFW.GLFW_KEY_K, nuker.getKeybind().getValue());
        click(s, nuker, 1, 0);
        g.press(GLFW.GLFW_KEY_ESCAPE);
        assertTrue(nuker.getKeybind().isUnbound());
        assertSame(s, g.mc.f_91080_, "Escape unbinds, the menu stays");
        // Row 1 is clicked again, and mouse button 4 on Nuker's own row then becomes the keybind,
        // as the saved list shows.
        click(s, nuker, 1, 0);
        click(s, nuker, 0, GLFW.GLFW_MOUSE_BUTTON_4);

        // Reading the same config in a fresh game shows that the clicks were written out, not just
        // held in the modules.
        TestGame again = new TestGame(g.config);
        assertTrue(again.module(Fullbright.class).isEnabled());
        List<Object> values = again.module(Nuker.class).getSettings().subList(0, 7).stream().map(st -> (Object) st.getValue()).toList();
        assertEquals(List.of(GLFW.GLFW_MOUSE_BUTTON_4, 3.5, "Crosshair", "All", "#forge:ores", "dirt", false), values);
    }

    @Test
    void closingLeavesItOffAndRightShiftReopens() {
        ClickGUIScreen s = open();
        g.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(g.mc.f_91080_);
        assertFalse(g.module(ClickGUIModule.class).isEnabled());
        assertNotSame(s, open());
    }

    @Test
    void friendListRemovesTheClickedName() {
        FriendManager.toggle("Alex");
        FriendManager.toggle("Steve");
        g.enable(FriendToggle.class);
        g.tick(1);
        FriendListScreen s = assertInstanceOf(FriendListScreen.class, g.mc.f_91080_);
        // y 28 is the middle of the first list row (10 + 12 + 6), which holds Alex, so only Steve
        // is left.
        assertTrue(s.m_6375_(20, 10 + 12 + 6, 0));
        assertEquals(List.of("Steve"), FriendManager.names());
        // The empty game between the launches keeps nothing in memory, so Steve must come back
        // from g.config.
        new TestGame();
        new TestGame(g.config);
        assertEquals(List.of("Steve"), FriendManager.names());
    }
}
