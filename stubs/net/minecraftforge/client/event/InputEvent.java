// Stand-in for Forge, not the real game.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {}
}
