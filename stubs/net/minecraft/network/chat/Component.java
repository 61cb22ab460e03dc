// Stand-in for Minecraft, not the real game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/**
 * Component is a record here, but an interface in Minecraft.
 */
public record Component(String text, List<ChatFormatting> style) {
    public static Component literal(String text) { return new Component(text, List.of()); }
    public Component withStyle(ChatFormatting... formats) { List<ChatFormatting> all = new ArrayList<>(style); all.addAll(List.of(formats)); return new Component(text, all); }
}
