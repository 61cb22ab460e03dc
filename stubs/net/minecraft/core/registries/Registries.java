// Stand-in for Minecraft, not the real game.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>("enchantment");
}
