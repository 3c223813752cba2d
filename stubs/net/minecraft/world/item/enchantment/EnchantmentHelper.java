// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {

    public static ResourceLocation m_182432_(Enchantment enchantment) { return Registry.f_122825_.m_7981_(enchantment); }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = m_182432_(enchantment);
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            if (id != null && id.toString().equals(new ResourceLocation(tag.m_128461_("id")).toString())) {
                return Math.max(0, Math.min(255, tag.m_128451_("lvl")));
            }
        }
        return 0;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Reads only the item's own enchantment tags; the game reads an enchanted book's stored
        // enchantments instead.
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            Enchantment e = Registry.f_122825_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
            if (e != null) map.put(e, Math.max(0, Math.min(255, tag.m_128451_("lvl"))));
        }
        return map;
    }

    public static int m_44926_(LivingEntity entity) { return m_44843_(Enchantments.f_44984_, entity.m_21205_()); }

    public static List<EnchantmentInstance> m_220297_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        List<EnchantmentInstance> result = new ArrayList<>();
        int value = stack.m_41720_().m_6473_();
        if (value <= 0) return result;
        level += 1 + random.m_188503_(value / 4 + 1) + random.m_188503_(value / 4 + 1);
        float spread = (random.m_188501_() + random.m_188501_() - 1.0F) * 0.15F;
        level = Math.max(1, Math.round(level + level * spread));
        List<EnchantmentInstance> available = m_44817_(level, stack, treasure);
        if (!available.isEmpty()) {
            pick(random, available, result);
            while (random.m_188503_(50) <= level) {
                if (!result.isEmpty()) m_44862_(available, result.get(result.size() - 1));
                if (available.isEmpty()) break;
                pick(random, available, result);
                level /= 2;
            }
        }
        return result;
    }

    public static void m_44862_(List<EnchantmentInstance> list, EnchantmentInstance chosen) {
        Iterator<EnchantmentInstance> it = list.iterator();
        while (it.hasNext()) {
            if (!chosen.f_44947_.m_44695_(it.next().f_44947_)) it.remove();
        }
    }

    public static List<EnchantmentInstance> m_44817_(int level, ItemStack stack, boolean treasure) {
        List<EnchantmentInstance> list = new ArrayList<>();
        Item item = stack.m_41720_();
        boolean book = stack.m_150930_(Items.f_42517_);
        for (Enchantment e : Registry.f_122825_) {
            if ((e.m_6591_() && !treasure) || !e.m_6592_() || (!e.f_44672_.m_7454_(item) && !book)) continue;
            for (int l = e.m_6586_(); l > e.m_44702_() - 1; l--) {
                if (level >= e.m_6183_(l) && level <= e.m_6175_(l)) {
                    list.add(new EnchantmentInstance(e, l));
                    break;
                }
            }
        }
        return list;
    }

    private static void pick(RandomSource random, List<EnchantmentInstance> from, List<EnchantmentInstance> into) {
        int total = 0;
        for (EnchantmentInstance e : from) total += e.f_44947_.m_44699_().m_44716_();
        if (total <= 0) return;
        int roll = random.m_188503_(total);
        for (EnchantmentInstance e : from) {
            roll -= e.f_44947_.m_44699_().m_44716_();
            if (roll < 0) {
                into.add(e);
                return;
            }
        }
    }
}
