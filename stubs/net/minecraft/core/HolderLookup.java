// Stand-in for Minecraft, not the real game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    class RegistryLookup<T> {
        public Holder<T> getOrThrow(ResourceKey<T> key) { return new Holder<>(key); }
    }
}
