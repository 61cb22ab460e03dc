// Stand-in for Minecraft, not the real game.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Tag keys here are bare names with no registry.
 */
public class BlockTags {
    public static final TagKey<Block> GOLD_ORES = new TagKey<>("gold_ores"), IRON_ORES = new TagKey<>("iron_ores"), DIAMOND_ORES = new TagKey<>("diamond_ores"),
            LAPIS_ORES = new TagKey<>("lapis_ores"), REDSTONE_ORES = new TagKey<>("redstone_ores"), COAL_ORES = new TagKey<>("coal_ores"),
            COPPER_ORES = new TagKey<>("copper_ores"), EMERALD_ORES = new TagKey<>("emerald_ores");
}
