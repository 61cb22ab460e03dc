// Stand-in for Minecraft, not the real game.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Ignores the level argument and only stores position and stack.
 */
public class ItemEntity extends Entity {
    public final ItemStack stack;
    public int pickUpDelay;

    public ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) { super(x, y, z); this.stack = stack; }
    public void setDefaultPickUpDelay() { pickUpDelay = 10; }
}
