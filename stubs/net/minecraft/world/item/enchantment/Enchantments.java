// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = new ResourceKey<>("fortune"), SILK_TOUCH = new ResourceKey<>("silk_touch");
}
