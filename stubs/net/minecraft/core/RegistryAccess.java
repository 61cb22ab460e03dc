// Stand-in for Minecraft, not the real game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry) { return new HolderLookup.RegistryLookup<>(); }
}
