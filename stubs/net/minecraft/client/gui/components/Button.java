// Stand-in for Minecraft, not the real game.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public static final int DEFAULT_HEIGHT = 20;
    public final int x, y, width, height;
    public final OnPress onPress;
    public Component message;
    public boolean active = true, hovered;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void setMessage(Component message) { this.message = message; }
    public boolean isHovered() { return hovered; }
    /**
     * Ignores active and visible, which Minecraft's widgets also require.
     */
    public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    public interface OnPress { void onPress(Button button); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Unset bounds stay 0; Minecraft's builder defaults to 150 by 20.
         */
        private int x, y, width, height;

        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public Button build() { return new Button(x, y, width, height, message, onPress); }
    }
}
