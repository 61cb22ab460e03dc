// Stand-in for Minecraft, not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing; records only centred text.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawn.add(text); }
}
