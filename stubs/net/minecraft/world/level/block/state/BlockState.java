// Stand-in for Minecraft, not the real game.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * getDrops yields 1 plus the Fortune level with no randomness, and getExpDrop gives a fixed value,
 * or 0 under Silk Touch, unlike Minecraft's loot tables.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean is(TagKey<Block> tag) { return block.tags.contains(tag); }
    public boolean isAir() { return block == Blocks.AIR; }
    public float getDestroySpeed(ServerLevel level, BlockPos pos) { return block.destroySpeed; }
    public int getExpDrop(ServerLevel level, Random random, BlockPos pos, int fortune, int silkTouch) { return silkTouch > 0 ? 0 : block.xp; }
    public List<ItemStack> getDrops(LootParams.Builder params) {
        ItemStack tool = (ItemStack) params.params.get(LootContextParams.TOOL);
        if (tool.enchantments.getOrDefault(Enchantments.SILK_TOUCH, 0) > 0) return List.of(new ItemStack(block.item, 1));
        return List.of(new ItemStack(block.drop, 1 + tool.enchantments.getOrDefault(Enchantments.FORTUNE, 0)));
    }
}
