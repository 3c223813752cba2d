package com.obvanex.module.render;

import com.obvanex.core.Category;
import com.obvanex.core.setting.SliderSetting;
import com.obvanex.core.setting.StringSetting;
import com.obvanex.util.ChatNotify;
import com.obvanex.util.RenderUtils;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * ContainerSearch — remembers what was inside the containers the player has
 * opened and highlights those within radius that hold an item matching the
 * search string.
 */
public class ContainerSearch extends com.obvanex.core.Module {

    /** Maximum number of remembered containers; the oldest entry is dropped beyond it. */
    private static final int MAX_INDEXED = 512;

    private final Minecraft mc = Minecraft.m_91087_();
    private final StringSetting query;
    private final SliderSetting radius;

    /** Contents of containers opened this session, capped at MAX_INDEXED. */
    private final Map<BlockPos, List<String>> index = new LinkedHashMap<>(64, 0.75f, false) {
        @Override protected boolean removeEldestEntry(Map.Entry<BlockPos, List<String>> eldest) {
            return size() > MAX_INDEXED;
        }
    };

    /** Indexed positions within radius that match the current query. */
    private final List<BlockPos> cache = new ArrayList<>();

    /** Position under the crosshair when a container screen last opened. */
    private BlockPos pendingPos;
    /** Whether a container screen was open on the previous tick, to detect open/close edges. */
    private boolean screenWasOpen = false;
    private String lastQuery = null;

    /** Set once we've explained to the user how this module actually works,
     *  so the chat notice only shows on the first enable. */
    private boolean noticeShown = false;

    public ContainerSearch() {
        super("ContainerSearch", "Finds already-opened containers holding an item", Category.LEGIT, -1);
        this.query  = addSetting(new StringSetting("Search", ""));
        this.radius = addSetting(new SliderSetting("Radius", 32, 16, 64, 8));
    }

    @Override
    public void onEnable() {
        // Only containers the player has opened can be found; tell the user
        // once, in chat, so an empty result isn't silent.
        if (!noticeShown) {
            noticeShown = true;
            ChatNotify.send(
                    "§eContainerSearch: der Server sendet Truhen-Inhalte nie an den Client. "
                  + "Es werden daher nur Container gefunden, die du bereits §fselbst geöffnet§e hast.");
        }
        rebuild();
    }

    @Override
    public void onDisable() {
        cache.clear();
    }

    @Override
    public void onTick() {
        captureOpenContainer();
        String cur = currentQuery();
        if (!cur.equals(lastQuery)) {
            lastQuery = cur;
            rebuild();
        }
    }

    /** The trimmed, lower-cased search string. */
    private String currentQuery() {
        String q = query.getValue();
        return q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * While a container screen is open, snapshot the display names and item
     * ids in its non-player slots (never the player's own inventory) onto the
     * block the crosshair was on when the screen opened.
     */
    private void captureOpenContainer() {
        boolean open = mc.f_91080_ instanceof AbstractContainerScreen;

        // Container just opened — remember where the player is looking.
        if (open && !screenWasOpen) {
            pendingPos = lookedAtBlock();
        }

        if (open && pendingPos != null) {
            AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) mc.f_91080_;
            List<String> names = new ArrayList<>();
            for (Slot slot : screen.m_6262_().f_38839_) {
                // Skip the player's own inventory — we only index the container.
                if (slot.f_40218_ instanceof Inventory) continue;
                ItemStack stack = slot.m_7993_();
                if (stack.m_41619_()) continue;
                names.add(stack.m_41786_().getString().toLowerCase(Locale.ROOT));
                String id = stack.m_41720_().toString().toLowerCase(Locale.ROOT);
                if (!names.contains(id)) names.add(id);
            }
            if (names.isEmpty()) {
                // Opened empty — clear any stale entry from an earlier contents.
                index.remove(pendingPos);
            } else {
                index.put(pendingPos, names);
            }
        }

        // Container just closed — force a rebuild so the new marker shows up.
        if (!open && screenWasOpen) {
            pendingPos = null;
            rebuild();
        }
        screenWasOpen = open;
    }

    /** The block the crosshair is currently on, or null if it isn't on a block. */
    private BlockPos lookedAtBlock() {
        HitResult hr = mc.f_91077_;
        if (hr instanceof BlockHitResult bhr
                && hr.m_6662_() == HitResult.Type.BLOCK) {
            return bhr.m_82425_().m_7949_();
        }
        return null;
    }

    /** Collect the indexed containers within radius whose remembered item
     *  names contain the current query. An empty query keeps every indexed
     *  container within radius. */
    private void rebuild() {
        cache.clear();
        ClientLevel level = mc.f_91073_;
        if (level == null || mc.f_91074_ == null) return;

        String q = currentQuery();
        double r = radius.getValue();
        double rSq = r * r;
        Vec3 pv = mc.f_91074_.m_20182_();

        // Filter the indexed snapshots by radius and query.
        for (Map.Entry<BlockPos, List<String>> e : index.entrySet()) {
            BlockPos bp = e.getKey();
            if (bp.m_203198_(pv.f_82479_, pv.f_82480_, pv.f_82481_) > rSq) continue;
            if (q.isEmpty()) {
                cache.add(bp);
                continue;
            }
            // Substring match against any indexed name.
            for (String name : e.getValue()) {
                if (name.contains(q)) { cache.add(bp); break; }
            }
        }
    }

    @Override
    public void onRender3D(RenderLevelStageEvent e) {
        if (index.isEmpty()) return;
        // Re-populate the cache every frame so the markers follow the
        // player's position and the current query.
        rebuild();
        if (cache.isEmpty()) return;
        Vec3 cam = e.getCamera().m_90583_();
        PoseStack ps = e.getPoseStack();

        ps.m_85836_();
        try {
            ps.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
            Matrix4f mat = ps.m_85850_().m_85861_();

            RenderUtils.beginLines();
            try {
                for (BlockPos bp : cache) {
                    AABB box = new AABB(bp).m_82400_(0.01);
                    RenderUtils.box(mat, box, 1.0f, 0.2f, 0.8f, 0.9f);
                }
            } finally {
                RenderUtils.endLines();
            }
        } finally {
            ps.m_85849_();
        }
    }
}
