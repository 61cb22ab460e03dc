// Stand-in for Minecraft, not the real game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected int width, height;
    protected Font font;

    protected Screen(Component title) {}
    public void init(Minecraft minecraft, int width, int height) { this.width = width; this.height = height; font = new Font(); renderables.clear(); init(); }
    protected void init() {}
    protected Button addRenderableWidget(Button button) { renderables.add(button); return button; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only each label's text and sets hover; Minecraft renders the full widgets.
        for (Button b : renderables) { b.hovered = b.isMouseOver(mouseX, mouseY); graphics.drawCenteredString(font, b.message.text(), b.x + b.width / 2, b.y + 6, 0xFFFFFF); }
    }
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button b : renderables) if (b.active && b.isMouseOver(mouseX, mouseY)) { b.onPress.onPress(b); return true; }
        return false;
    }
}
