// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(String name, int maxDamage) { super(name, maxDamage); }
}
