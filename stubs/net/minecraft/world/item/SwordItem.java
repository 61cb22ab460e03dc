// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(String name, int maxDamage) { super(name, maxDamage); }
}
