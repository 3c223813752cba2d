// Stand-in for the game (Minecraft 1.19.2 / Forge 43), not the game: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

/** Set-up (tests, example). */
public class Blocks {
    private static final String PICKAXE = "minecraft:mineable/pickaxe";
    private static final String AXE = "minecraft:mineable/axe";
    private static final String SHOVEL = "minecraft:mineable/shovel";

    /**
     * Only the blocks the mod uses are registered here; the game registers many more.
     */
    public static final Block AIR = register("air", new AirBlock());
    public static final Block STONE = register("stone", new Block(Material.f_76278_, 1.5F).requiresTool().tag(PICKAXE));
    public static final Block DIRT = register("dirt", new Block(Material.f_76314_, 0.5F).tag(SHOVEL));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Material.f_76315_, 0.6F).tag(SHOVEL));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Material.f_76278_, 2.0F).requiresTool().tag(PICKAXE));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Material.f_76320_, 2.0F).tag(AXE, "minecraft:planks"));
    public static final Block OAK_LOG = register("oak_log", new Block(Material.f_76320_, 2.0F).tag(AXE, "minecraft:logs"));
    public static final Block GLASS = register("glass", new Block(Material.f_76275_, 0.3F));
    public static final Block SAND = register("sand", new FallingBlock(Material.f_76317_, 0.5F).tag(SHOVEL));
    public static final Block GRAVEL = register("gravel", new FallingBlock(Material.f_76317_, 0.6F).tag(SHOVEL));
    public static final Block TNT = register("tnt", new TntBlock(Material.f_76273_, 0.0F));
    public static final Block BEDROCK = register("bedrock", new Block(Material.f_76278_, -1.0F));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.f_76193_, Material.f_76305_));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.f_76195_, Material.f_76307_));
    public static final Block COBWEB = register("cobweb", new WebBlock(Material.f_76311_, 4.0F).requiresTool());
    public static final Block TORCH = register("torch", new Block(Material.f_76310_, 0.0F));
    public static final Block DIAMOND_ORE = register("diamond_ore", ore(3.0F, "minecraft:diamond_ores"));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", ore(4.5F, "minecraft:diamond_ores"));
    public static final Block IRON_ORE = register("iron_ore", ore(3.0F, "minecraft:iron_ores"));
    public static final Block COAL_ORE = register("coal_ore", ore(3.0F, "minecraft:coal_ores"));
    public static final Block GOLD_ORE = register("gold_ore", ore(3.0F, "minecraft:gold_ores"));
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(Material.f_76279_, 30.0F).requiresTool().tag(PICKAXE, "forge:ores"));
    public static final Block SPAWNER = register("spawner", new SpawnerBlock(Material.f_76278_, 5.0F).requiresTool().tag(PICKAXE));
    public static final Block CHEST = register("chest", new ChestBlock(Material.f_76320_, 2.5F).tag(AXE));
    public static final Block BARREL = register("barrel", new BarrelBlock(Material.f_76320_, 2.5F).tag(AXE));
    public static final Block ENDER_CHEST = register("ender_chest", new EnderChestBlock(Material.f_76278_, 22.5F).requiresTool().tag(PICKAXE));
    public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(Material.f_76319_, 2.0F).tag(PICKAXE));
    public static final Block HOPPER = register("hopper", new HopperBlock(Material.f_76279_, 3.0F).requiresTool().tag(PICKAXE));
    public static final Block FURNACE = register("furnace", new FurnaceBlock(Material.f_76278_, 3.5F).requiresTool().tag(PICKAXE));
    public static final Block BLAST_FURNACE = register("blast_furnace", new BlastFurnaceBlock(Material.f_76278_, 3.5F).requiresTool().tag(PICKAXE));
    public static final Block SMOKER = register("smoker", new SmokerBlock(Material.f_76278_, 3.5F).requiresTool().tag(PICKAXE));

    /**
     * Blocks carry only the tags named in this class, so they lack other tags the game gives them,
     * such as the dirt tag on dirt and grass.
     */
    private static Block ore(float hardness, String oreTag) {
        return new Block(Material.f_76278_, hardness).requiresTool().tag(PICKAXE, "forge:ores", oreTag);
    }

    /** Set-up (tests, example). */
    public static Block register(String id, Block block) {
        return Registry.f_122824_.register(id, block);
    }
}
