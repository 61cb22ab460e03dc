// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(String name, int maxDamage) { super(name, maxDamage); }
}
