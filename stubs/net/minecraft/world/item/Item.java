// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class Item {
    public final String name;
    public final int maxDamage;

    public Item(String name, int maxDamage) { this.name = name; this.maxDamage = maxDamage; }
    @Override public String toString() { return name; }
}
