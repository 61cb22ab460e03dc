// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

public class Items {
    public static final Item RAW_IRON = new Item("raw_iron", 0), COAL = new Item("coal", 0);
    public static final Item IRON_PICKAXE = new PickaxeItem("iron_pickaxe", 250), IRON_SHOVEL = new ShovelItem("iron_shovel", 250);
}
