// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(String name, int maxDamage) { super(name, maxDamage); }
}
