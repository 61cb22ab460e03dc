// Stand-in for Minecraft, not the real game.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
    public static final String ORIGIN = "origin", TOOL = "tool", THIS_ENTITY = "this_entity", BLOCK_ENTITY = "block_entity";
}
