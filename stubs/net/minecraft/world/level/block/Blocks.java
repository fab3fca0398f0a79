// Stand-in, not the real Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Blocks drop their own item, or nothing; there are no loot tables. */
public final class Blocks {
    public static final Registry<Block> REGISTRY = new Registry<>();
    public static final Block AIR = register("air", 0.0F, null);
    public static final Block STONE = register("stone", 1.5F, Items.COBBLESTONE);
    public static final Block COAL_ORE = register("coal_ore", 3.0F, Items.COAL);
    public static final Block ICE = register("ice", 0.5F, null);
    public static final Block BEDROCK = register("bedrock", -1.0F, null);

    static {
        for (String ore : "deepslate_coal_ore iron_ore deepslate_iron_ore copper_ore deepslate_copper_ore gold_ore deepslate_gold_ore nether_gold_ore redstone_ore deepslate_redstone_ore emerald_ore deepslate_emerald_ore lapis_ore deepslate_lapis_ore diamond_ore deepslate_diamond_ore nether_quartz_ore".split(" ")) {
            // These ores drop nothing here; Minecraft's drop resources through loot tables.
            register(ore, 3.0F, null);
        }
    }

    private static Block register(String id, float destroySpeed, Item drop) {
        return REGISTRY.register(ResourceLocation.parse(id), new Block(destroySpeed, drop));
    }

    private Blocks() {
    }
}
