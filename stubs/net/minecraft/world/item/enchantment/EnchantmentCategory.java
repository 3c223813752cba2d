// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/**
 * Only six of the game's categories exist here; armour, fishing rod, wearable and others are
 * missing.
 */
public enum EnchantmentCategory {
    WEAPON {
        @Override public boolean m_7454_(Item item) { return item instanceof SwordItem; }
    },
    DIGGER {
        @Override public boolean m_7454_(Item item) { return item instanceof DiggerItem; }
    },
    BREAKABLE {
        @Override public boolean m_7454_(Item item) { return item.m_41465_(); }
    },
    BOW {
        @Override public boolean m_7454_(Item item) { return item instanceof BowItem; }
    },
    CROSSBOW {
        @Override public boolean m_7454_(Item item) { return item instanceof CrossbowItem; }
    },
    TRIDENT {
        @Override public boolean m_7454_(Item item) { return item instanceof TridentItem; }
    };

    public abstract boolean m_7454_(Item item);
}
