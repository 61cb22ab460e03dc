// Stand-in for Minecraft, not the real game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;

    /**
     * Unlike Minecraft, the constructor does not add the mapping to ALL.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }
    public static void click(int key) { ALL.stream().filter(k -> k.key == key).forEach(k -> k.clicks++); }
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
}
