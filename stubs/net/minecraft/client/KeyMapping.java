// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyMapping {
    private static final Map<String, KeyMapping> f_90809_ = new HashMap<>();
    private static final Map<InputConstants.Key, List<KeyMapping>> f_90810_ = new HashMap<>();

    private final String f_90813_;
    private final String f_90815_;
    private final InputConstants.Key f_90816_;
    boolean f_90817_;
    private int f_90818_;

    public KeyMapping(String name, int keysym, String category) {
        this(name, InputConstants.Type.KEYSYM, keysym, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.f_90813_ = name;
        this.f_90816_ = type.m_84895_(code);
        this.f_90815_ = category;
        f_90809_.put(name, this);
        f_90810_.computeIfAbsent(f_90816_, k -> new ArrayList<>()).add(this);
    }

    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping m : f_90810_.getOrDefault(key, List.of())) m.f_90818_++;
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping m : f_90810_.getOrDefault(key, List.of())) m.m_7249_(down);
    }

    public static void m_90847_() {
        for (KeyMapping m : f_90809_.values()) {
            m.f_90818_ = 0;
            m.m_7249_(false);
        }
    }

    /** Set-up (tests, example). */
    static void clearAll() {
        f_90809_.clear();
        f_90810_.clear();
    }

    /**
     * Returns the raw held flag, unlike Forge, which also requires the mapping's key conflict
     * context and modifier to be active.
     */
    public boolean m_90857_() { return f_90817_; }

    public void m_7249_(boolean down) { this.f_90817_ = down; }

    public boolean m_90859_() {
        if (f_90818_ == 0) return false;
        f_90818_--;
        return true;
    }

    public InputConstants.Key getKey() { return f_90816_; }

    @Override
    public String toString() { return f_90813_ + "=" + f_90816_; }
}
