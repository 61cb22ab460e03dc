// Stand-in for Minecraft, not the real game.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Drop, experience, tool and tags are plain fields here, not loot tables and tag registries.
 */
public class Block {
    public static final int UPDATE_ALL = 3;
    public final String name;
    public final float destroySpeed;
    public final Class<? extends Item> tool;
    public final Item item, drop;
    public final int xp;
    public final List<TagKey<Block>> tags;
    private final BlockState state = new BlockState(this);

    @SafeVarargs
    public Block(String name, float destroySpeed, Class<? extends Item> tool, Item drop, int xp, TagKey<Block>... tags) {
        this.name = name; this.destroySpeed = destroySpeed; this.tool = tool; this.item = new Item(name, 0); this.drop = drop == null ? item : drop; this.xp = xp; this.tags = List.of(tags);
    }
    public BlockState defaultBlockState() { return state; }
}
