// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(String name, int maxDamage) { super(name, maxDamage); }
}
