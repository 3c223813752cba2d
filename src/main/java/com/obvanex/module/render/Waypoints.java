/*
 * Manages the waypoints held in WaypointStore: keybinds add one at the player's block, remove the
 * nearest, or drop a death marker, and each tick watches for the player dying and sends one-shot
 * arrival messages. onRender3D draws every visible waypoint as a box and a tall beam in one line
 * batch, then a floating name with the distance in whole metres. The store is the shared state;
 * this class keeps only notifiedNear for arrival messages and wasAlive for death detection. Key
 * events arrive over the Forge bus, registered in the constructor, and act only while the module
 * is enabled.
 */
package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.ModuleManager;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.KeybindSetting;
import com.obvanex.util.RenderUtils;
import com.obvanex.util.WaypointStore;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Saved waypoints rendered in the world as a colored box with a vertical
 * beacon beam and a distance-labelled floating name above it.
 * <ul>
 *   <li>Add (keybind "KeyAdd"):    saves the player's current block position with the next palette-cycling color.</li>
 *   <li>Remove (keybind "KeyRemove"): deletes the nearest visible waypoint.</li>
 *   <li>Death marker (keybind "KeyDeath"): immediately saves a waypoint at the player's
 *       current position. Also auto-saved when the "OnDeath" setting is enabled and
 *       the player goes from alive to dead.</li>
 * </ul>
 */
public class Waypoints extends com.obvanex.core.Module {

    /**
     * ARGB colours handed out in turn by addAction; with 9 waypoints already saved the new one
     * takes index 9 % 8 = 1.
     */
    private static final int[] PALETTE = {
            0xFFE74C3C, 0xFF3498DB, 0xFF2ECC71, 0xFFF39C12,
            0xFF9B59B6, 0xFF1ABC9C, 0xFFE67E22, 0xFFFF69B4
    };
    private static final int DEATH_COLOR = 0xFFE74C3C;

    private final Minecraft mc = Minecraft.m_91087_();
    private final KeybindSetting keyAdd;
    private final KeybindSetting keyRemove;
    private final KeybindSetting keyDeath;
    private final BooleanSetting onDeath;
    // Distance-notification tracking: which waypoints the user has been notified
    // about this session. Cleared on disable.
    private final Set<String> notifiedNear = new HashSet<>();
    /**
     * Last seen alive state; comparing against it means only the alive-to-dead change saves a
     * marker, not every tick spent dead.
     */
    private boolean wasAlive = true;

    public Waypoints() {
        super("Waypoints", "Shows saved waypoints (bind keys to add/remove)", Category.QOL, -1);
        this.keyAdd = addSetting(new KeybindSetting("KeyAdd", GLFW.GLFW_KEY_UNKNOWN));
        this.keyRemove = addSetting(new KeybindSetting("KeyRemove", GLFW.GLFW_KEY_UNKNOWN));
        this.keyDeath = addSetting(new KeybindSetting("KeyDeath", GLFW.GLFW_KEY_UNKNOWN));
        this.onDeath = addSetting(new BooleanSetting("OnDeath", false));
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void onEnable() {
        // A player already dead when the module is enabled counts as not alive, so enabling on the
        // death screen saves nothing; with no player it defaults to alive.
        wasAlive = mc.f_91074_ == null || !mc.f_91074_.m_21224_();
    }

    @Override
    public void onDisable() {
        notifiedNear.clear();
    }

    @Override
    public void onRender3D(RenderLevelStageEvent event) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        List<WaypointStore.Waypoint> list = WaypointStore.visible();
        if (list.isEmpty()) return;

        Camera camera = event.getCamera();
        Vec3 cam = camera.m_90583_();

        PoseStack mat = event.getPoseStack();
        mat.m_85836_();
        try {
            mat.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
            Matrix4f m = mat.m_85850_().m_85861_();
            RenderUtils.beginLines();
            for (WaypointStore.Waypoint wp : list) {
                // The colour is unpacked with alpha in the top byte, so an alpha byte of 0xFF
                // gives 255 / 255 = 1.0; the box alpha is floored at 0.40 so faint colours stay
                // visible.
                float a = ((wp.color >>> 24) & 0xFF) / 255f;
                float r = ((wp.color >>> 16) & 0xFF) / 255f;
                float g = ((wp.color >>> 8)  & 0xFF) / 255f;
                float b = ( wp.color         & 0xFF) / 255f;
                // Target cube — slightly oversized so it doesn't z-fight the block.
                AABB box = new AABB(wp.x - 0.02, wp.y - 0.02, wp.z - 0.02,
                        wp.x + 1.02, wp.y + 1.02, wp.z + 1.02);
                RenderUtils.box(m, box, r, g, b, Math.max(a, 0.40f));

                // Thin vertical beacon line from 16 below to 96 above the waypoint.
                AABB beam = new AABB(wp.x + 0.44, wp.y - 16, wp.z + 0.44,
                        wp.x + 0.56, wp.y + 96, wp.z + 0.56);
                RenderUtils.box(m, beam, r, g, b, 0.25f);
            }
            RenderUtils.endLines();

            // Distance-labelled floating names, drawn after the geometry.
            MultiBufferSource.BufferSource buffers =
                    mc.m_91269_().m_110104_();
            for (WaypointStore.Waypoint wp : list) {
                // The label sits 1.2 above the block base at its centre; the distance is measured
                // to the block centre and truncated, so 12.9 shows as 12m.
                double cx = wp.x + 0.5, cy = wp.y + 1.2, cz = wp.z + 0.5;
                int dist = (int) Math.sqrt(mc.f_91074_.m_20275_(cx, wp.y + 0.5, cz));
                String label = wp.name + " §7[" + dist + "m]";
                mat.m_85836_();
                try {
                    mat.m_85837_(cx, cy, cz);
                    mat.m_85845_(camera.m_90591_());
                    // The 0.025 factor shrinks font units to world size, with x and y negated.
                    mat.m_85841_(-0.025f, -0.025f, 0.025f);
                    Matrix4f tm = mat.m_85850_().m_85861_();
                    // Shifting left by half the label width centres the text over the waypoint.
                    float xOff = -mc.f_91062_.m_92895_(label) / 2.0f;
                    mc.f_91062_.m_92811_(label, xOff, 0, -1, false, tm, buffers, true, 0x66000000, 0x00F000F0);
                } finally {
                    mat.m_85849_();
                }
            }
            // Called once after the loop, so every label queued into buffers is submitted
            // together.
            buffers.m_109911_();
        } finally {
            mat.m_85849_();
        }
    }

    @SubscribeEvent
    public void onKey(InputEvent.Key event) {
        ModuleManager.guardEvent(this, "event", () -> onKey0(event));
    }

    private void onKey0(InputEvent.Key event) {
        if (!isEnabled()) return;
        // Only presses act, so holding a key down adds one waypoint, not one per repeat.
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (mc.f_91074_ == null) return;
        // Nothing happens while f_91080_ is set, so keys typed into an open screen do not trigger
        // actions.
        if (mc.f_91080_ != null) return;
        int k = event.getKey();
        // Unbound settings default to GLFW_KEY_UNKNOWN; without this check an unknown-key press
        // would match every unbound action.
        if (k == GLFW.GLFW_KEY_UNKNOWN) return;

        // The first match wins: a key bound to both add and remove only adds.
        if (k == keyAdd.getValue()) addAction();
        else if (k == keyRemove.getValue()) removeNearestAction();
        else if (k == keyDeath.getValue()) saveDeathMarker();
    }

    @Override
    public void onTick() {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // Death detection runs only while OnDeath is on, and wasAlive is refreshed only then too.
        if (onDeath.getValue()) {
            boolean alive = !mc.f_91074_.m_21224_();
            if (wasAlive && !alive) saveDeathMarker();
            wasAlive = alive;
        }
        // Arrival notifications: fire once per waypoint when the player comes
        // within 8 blocks, re-arm once they walk further than 12.
        for (WaypointStore.Waypoint wp : WaypointStore.visible()) {
            double dSq = mc.f_91074_.m_20275_(wp.x + 0.5, wp.y + 0.5, wp.z + 0.5);
            // Hysteresis: under 8 blocks (dSq < 64) the name is added and the message sent, and
            // add returning false blocks repeats; between 8 and 12 nothing changes; beyond 12 (dSq
            // > 144) the name is dropped so the next approach notifies again. Waypoints sharing a
            // name share one notification.
            boolean near = dSq < 64; // 8^2
            String key = wp.name;
            if (near && notifiedNear.add(key)) {
                mc.f_91074_.m_5661_(Component.m_237113_(
                        "[AuditClient] Arrived at waypoint: " + wp.name), false);
            } else if (!near && dSq > 144) { // 12^2
                notifiedNear.remove(key);
            }
        }
    }

    private void addAction() {
        BlockPos pos = mc.f_91074_.m_20183_();
        int color = PALETTE[WaypointStore.all().size() % PALETTE.length];
        // The name comes from the block coordinates, so two waypoints added on the same block get
        // the same name.
        String name = "wp_" + pos.m_123341_() + "_" + pos.m_123342_() + "_" + pos.m_123343_();
        WaypointStore.add(new WaypointStore.Waypoint(name, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), color));
        mc.f_91074_.m_5661_(Component.m_237113_("[AuditClient] Waypoint saved: " + name), false);
    }

    private void removeNearestAction() {
        List<WaypointStore.Waypoint> list = WaypointStore.visible();
        if (list.isEmpty()) {
            mc.f_91074_.m_5661_(Component.m_237113_("[AuditClient] No waypoints saved."), false);
            return;
        }
        WaypointStore.Waypoint best = null;
        // Squared distances are enough to order waypoints; strict < keeps the first of equally
        // near ones, and the non-empty list guarantees best is set before remove.
        double bestDist = Double.MAX_VALUE;
        for (WaypointStore.Waypoint wp : list) {
            double d = mc.f_91074_.m_20275_(wp.x + 0.5, wp.y + 0.5, wp.z + 0.5);
            if (d < bestDist) { bestDist = d; best = wp; }
        }
        WaypointStore.remove(best);
        mc.f_91074_.m_5661_(Component.m_237113_("[AuditClient] Waypoint removed: " + best.name), false);
    }

    /** Saves a death/marker waypoint at the player's current position. */
    private void saveDeathMarker() {
        // Reached from the death keybind and from the alive-to-dead change in onTick; always uses
        // DEATH_COLOR and the death_ prefix.
        BlockPos pos = mc.f_91074_.m_20183_();
        String name = "death_" + pos.m_123341_() + "_" + pos.m_123342_() + "_" + pos.m_123343_();
        WaypointStore.add(new WaypointStore.Waypoint(name, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), DEATH_COLOR));
        mc.f_91074_.m_5661_(Component.m_237113_("[AuditClient] Death waypoint saved: " + name), false);
    }
}
