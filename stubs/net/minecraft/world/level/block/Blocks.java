// Stand-in for Minecraft, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraftforge.common.Tags;

/**
 * Iron ores give 1 experience here, though in Minecraft they give none.
 */
public class Blocks {
    public static final Block AIR = new Block("air", 0, null, null, 0), STONE = new Block("stone", 1.5f, PickaxeItem.class, null, 0),
            IRON_ORE = new Block("iron_ore", 3, PickaxeItem.class, Items.RAW_IRON, 1, BlockTags.IRON_ORES, Tags.Blocks.ORES),
            DEEPSLATE_IRON_ORE = new Block("deepslate_iron_ore", 4.5f, PickaxeItem.class, Items.RAW_IRON, 1, BlockTags.IRON_ORES, Tags.Blocks.ORES),
            RAW_IRON_BLOCK = new Block("raw_iron_block", 5, PickaxeItem.class, null, 0),
            COAL_ORE = new Block("coal_ore", 3, PickaxeItem.class, Items.COAL, 1, BlockTags.COAL_ORES, Tags.Blocks.ORES);
}
