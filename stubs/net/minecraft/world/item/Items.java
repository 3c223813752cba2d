// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Plain Item with no block here, where the game registers air as an AirItem tied to the air
     * block.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));

    public static final Item STONE = block("stone", Blocks.STONE, 64);
    public static final Item DIRT = block("dirt", Blocks.DIRT, 64);
    public static final Item COBBLESTONE = block("cobblestone", Blocks.COBBLESTONE, 64);
    public static final Item SAND = block("sand", Blocks.SAND, 64);
    public static final Item TNT = block("tnt", Blocks.TNT, 64);
    public static final Item DIAMOND_ORE = block("diamond_ore", Blocks.DIAMOND_ORE, 64);
    public static final Item CHEST = block("chest", Blocks.CHEST, 64);
    public static final Item SHULKER_BOX = block("shulker_box", Blocks.SHULKER_BOX, 1);

    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new BookItem(new Item.Properties()));
    public static final Item BOOK = f_42517_;

    /**
     * Attack values come from no Tier here; the game builds its diamond sword and pickaxe from the
     * diamond tier with attack damage and speed.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(10, new Item.Properties().m_41503_(1561)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(8.0F, 10, new Item.Properties().m_41503_(1561)));
    public static final Item BOW = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));
    public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    /**
     * A plain Item here, unlike the game's ShieldItem, so it has no blocking use.
     */
    public static final Item f_42740_ = register("shield", new Item(new Item.Properties().m_41503_(336)));
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));

    public static final Item SNOWBALL = register("snowball", new SnowballItem(new Item.Properties().m_41487_(16)));
    public static final Item EGG = register("egg", new EggItem(new Item.Properties().m_41487_(16)));
    public static final Item f_42584_ = register("ender_pearl", new EnderpearlItem(new Item.Properties().m_41487_(16)));
    public static final Item SPLASH_POTION = register("splash_potion", new SplashPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item LINGERING_POTION = register("lingering_potion", new LingeringPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle", new ExperienceBottleItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final Item BREAD = register("bread", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
    /**
     * Both apples carry only nutrition and saturation here; the game's apple foods also grant
     * status effects and can always be eaten.
     */
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41489_(food(4, 1.2F))));
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41489_(food(4, 1.2F))));
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    private static Item block(String id, Block block, int stackSize) {
        return register(id, new BlockItem(block, new Item.Properties().m_41487_(stackSize)));
    }

    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_();
    }

    private static <T extends Item> T register(String id, T item) {
        return Registry.f_122827_.register(id, item);
    }
}
