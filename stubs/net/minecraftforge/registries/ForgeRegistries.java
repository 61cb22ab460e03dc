// Stand-in for Forge, not the real game.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Keys are bare block names with no namespace.
 */
public class ForgeRegistries {
    public static final Blocks BLOCKS = new Blocks();

    public static class Blocks {
        public ResourceLocation getKey(Block block) { return new ResourceLocation(block.name); }
    }
}
