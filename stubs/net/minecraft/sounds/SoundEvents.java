// Stand-in for Minecraft, not the real game.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String STONE_BREAK = "block.stone.break", ITEM_BREAK = "entity.item.break";
}
