package com.obvanex.module.world;

import com.obvanex.core.Category;
import com.obvanex.core.setting.BooleanSetting;
import com.obvanex.core.setting.SliderSetting;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/**
 * Reveals what an enchanting table offers before levels are spent.
 *
 * <p>Singleplayer: reads the integrated server's {@link EnchantmentMenu} for our player and replays its
 * enchantment draw with the same seed, cost and item, giving the full list each slot will yield.
 *
 * <p>Otherwise: falls back to the clues the client receives — one enchantment and its level per slot.
 *
 * <p>The list is printed once per menu state (fingerprint-gated) so it isn't a chat firehose.
 */
public class EnchantInfo extends com.obvanex.core.Module {

    private final Minecraft mc = Minecraft.m_91087_();

    private final BooleanSetting autoPrint;
    private final SliderSetting targetScore;

    private String lastFingerprint = "";

    public EnchantInfo() {
        super("EnchantInfo", "Reveals enchant clues (singleplayer: full prediction)", Category.LEGIT, -1);
        this.autoPrint = addSetting(new BooleanSetting("AutoPrint", true));
        this.targetScore = addSetting(new SliderSetting("HighlightScore", 8.0, 3.0, 25.0, 1.0));
    }

    @Override
    public void onEnable() { lastFingerprint = ""; }

    @Override
    public void onTick() {
        if (!autoPrint.getValue()) return;
        if (mc.f_91074_ == null) return;

        if (!(mc.f_91074_.f_36096_ instanceof EnchantmentMenu menu)) {
            lastFingerprint = "";
            return;
        }
        ItemStack clientItem = findTargetItem(menu);
        if (clientItem.m_41619_()) { lastFingerprint = ""; return; }

        // Try the singleplayer exact-mode peek.
        ServerRoll roll = singleplayerRoll();

        // The fingerprint covers the clues (or the seed), the item and the costs, so any change re-prints.
        String fp = (roll == null ? "clue|" + menu.f_39447_[0] + "," + menu.f_39447_[1] + "," + menu.f_39447_[2]
                + "|" + menu.f_39448_[0] + "," + menu.f_39448_[1] + "," + menu.f_39448_[2]
                : "sp|" + roll.seed)
                + "|" + clientItem.m_41720_() + "|" + menu.f_39446_[0] + "," + menu.f_39446_[1] + "," + menu.f_39446_[2];
        if (fp.equals(lastFingerprint)) return;
        lastFingerprint = fp;
        print(menu, clientItem, roll);
    }

    // ---------- printing ----------

    private void print(EnchantmentMenu menu, ItemStack clientItem, ServerRoll roll) {
        boolean sp = roll != null;
        MutableComponent head = Component.m_237113_("[Enchant] ")
                .m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(clientItem.m_41786_().getString()).m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_(sp ? " · full prediction" : " · clues (server)")
                        .m_130940_(ChatFormatting.DARK_GRAY));
        mc.f_91074_.m_5661_(head, false);

        for (int i = 0; i < 3; i++) {
            if (menu.f_39446_[i] <= 0) continue;
            String text;
            int score = 0;
            if (sp) {
                List<EnchantmentInstance> list = predict(roll, i);
                score = score(list);
                text = list.isEmpty() ? "-" : list.stream()
                        .map(inst -> inst.f_44947_.m_44700_(inst.f_44948_).getString())
                        .collect(Collectors.joining(" + "));
            } else {
                // Only the single clue per slot is known here.
                String clue = clue(menu, i);
                text = clue == null ? "?" : clue + " §7(mind.)";
            }
            ChatFormatting color = score >= targetScore.getValue() ? ChatFormatting.GREEN : ChatFormatting.GRAY;
            mc.f_91074_.m_5661_(Component.m_237113_("  #" + (i + 1) + " (" + menu.f_39446_[i]
                    + " Lv" + (sp ? ", Σ" + score : "") + "): " + text).m_130940_(color), false);
        }
    }

    /**
     * The vanilla client clue: looks up the enchantment id from the menu's clue for {@code slot} in the
     * registry and names it with its clue level (at least 1).
     */
    private String clue(EnchantmentMenu menu, int slot) {
        int id = menu.f_39447_[slot];
        if (id < 0) return null;
        Enchantment ench = Registry.f_122825_.m_7942_(id);
        if (ench == null) return null;
        int lvl = Math.max(1, menu.f_39448_[slot]);
        return ench.m_44700_(lvl).getString();
    }

    // ---------- singleplayer prediction ----------

    /**
     * The values needed to replay a slot's roll: the menu's enchantment seed, the slot costs and a copy of
     * the input item.
     */
    private record ServerRoll(int seed, int[] costs, ItemStack item) {}

    private ServerRoll singleplayerRoll() {
        try {
            if (!mc.m_91091_() || mc.f_91074_ == null) return null;
            IntegratedServer srv = mc.m_91092_();
            if (srv == null) return null;
            ServerPlayer sp = srv.m_6846_().m_11259_(mc.f_91074_.m_20148_());
            if (sp == null) return null;
            if (sp.f_36096_ != null && sp.f_36096_.getClass() == EnchantmentMenu.class) {
                EnchantmentMenu sm = (EnchantmentMenu) sp.f_36096_;
                ItemStack input = sm.m_38853_(0).m_7993_();
                if (input.m_41619_() || !input.m_41792_()) return null;
                return new ServerRoll(sm.m_39493_(), sm.f_39446_.clone(), input.m_41777_());
            }
            return null;
        } catch (Exception e) { return null; }
    }

    /** Replays the server's enchantment draw for {@code slot}. */
    private List<EnchantmentInstance> predict(ServerRoll roll, int slot) {
        if (slot < 0 || slot > 2 || roll.item.m_41619_() || roll.costs[slot] <= 0) return List.of();
        RandomSource rand = RandomSource.m_216327_();
        rand.m_188584_(roll.seed + slot);
        List<EnchantmentInstance> list = EnchantmentHelper.m_220297_(rand, roll.item, roll.costs[slot], false);
        if (roll.item.m_150930_(Items.f_42517_) && list.size() > 1) list.remove(rand.m_188503_(list.size()));
        return list;
    }

    /** A heuristic "is this offer worth taking?" score — sum of levels. */
    private int score(List<EnchantmentInstance> list) {
        int sum = 0;
        for (EnchantmentInstance inst : list) sum += inst.f_44948_;
        return sum;
    }

    private ItemStack findTargetItem(EnchantmentMenu menu) {
        int limit = Math.min(2, menu.f_38839_.size()); // the item and lapis slots
        for (int i = 0; i < limit; i++) {
            ItemStack s = menu.m_38853_(i).m_7993_();
            if (!s.m_41619_() && !s.m_150930_(Items.f_42534_) && s.m_41792_()) return s;
        }
        return ItemStack.f_41583_;
    }
}
