// Stand-in for Minecraft, not the real game.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final CommandDispatcher<CommandSourceStack> server;
    private final ServerPlayer player;

    public ClientPacketListener(CommandDispatcher<CommandSourceStack> server, ServerPlayer player) { this.server = server; this.player = player; }
    public void sendCommand(String command) {
        // Runs in-process; Minecraft sends the command to the server as a packet.
        try { server.execute(command, new CommandSourceStack(player, player.permissionLevel)); } catch (CommandSyntaxException e) { player.sendSystemMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED)); }
    }
}
