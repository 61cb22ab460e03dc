/*
 * Builds the Brigadier command tree under "/veinminer internal". Any player may run setlang and
 * setmode, which store a per-player value in the handler's maps under the caller's UUID. The other
 * subcommands are operator-only: they change a value in the shared config and save it at once.
 * Every branch returns 1, whether or not it changed anything.
 */
package com.valnetec.veinminerbr;

import java.util.function.Predicate;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class VeinMinerCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // LEVEL_GAMEMASTERS is permission level 2; this predicate gates each server-wide setting.
        Predicate<CommandSourceStack> isOperator = source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS);
        // The root needs only LEVEL_ALL, so every player reaches the tree; restrictions are
        // attached per subcommand.
        dispatcher.register(Commands.literal("veinminer")
            .requires(source -> source.hasPermission(Commands.LEVEL_ALL)) 
            .then(Commands.literal("internal")
                // Language & Mode
                .then(Commands.literal("setlang").then(Commands.argument("language", StringArgumentType.word()).executes(ctx -> {
                    // The language word is stored as given with no check, so an unknown code later
                    // falls back to the English texts.
                    VeinMinerHandler.setPlayerLanguage(ctx.getSource().getPlayerOrException().getUUID(), StringArgumentType.getString(ctx, "language"));
                    return 1;
                })))
                .then(Commands.literal("setmode").then(Commands.argument("mode", StringArgumentType.word()).executes(ctx -> {
                    String modeName = StringArgumentType.getString(ctx, "mode");
                    try {
                        // Upper-casing lets "swap" match SWAP; an unknown name makes valueOf
                        // throw, the catch swallows it, and the stored mode stays unchanged.
                        VeinMinerHandler.ProtectionMode mode = VeinMinerHandler.ProtectionMode.valueOf(modeName.toUpperCase());
                        VeinMinerHandler.setPlayerMode(ctx.getSource().getPlayerOrException().getUUID(), mode);
                    } catch (Exception e) {}
                    return 1;
                })))
                
                // Limit
                .then(Commands.literal("setlimit").requires(isOperator).then(Commands.argument("amount", IntegerArgumentType.integer(1, 1024)).executes(ctx -> {
                    VeinMinerConfig.MAX_BLOCKS.set(IntegerArgumentType.getInteger(ctx, "amount"));
                    // Saving writes the config file immediately, so the new limit survives a
                    // restart.
                    VeinMinerConfig.SPEC.save();
                    return 1;
                })))
                
                // Toggles
                .then(Commands.literal("toggleenchants").requires(isOperator).executes(ctx -> {
                    VeinMinerConfig.APPLY_ENCHANTS.set(!VeinMinerConfig.APPLY_ENCHANTS.get());
                    VeinMinerConfig.SPEC.save();
                    return 1;
                }))
                .then(Commands.literal("togglexp").requires(isOperator).executes(ctx -> {
                    VeinMinerConfig.CLUMP_XP.set(!VeinMinerConfig.CLUMP_XP.get());
                    VeinMinerConfig.SPEC.save();
                    return 1;
                }))
                .then(Commands.literal("togglehunger").requires(isOperator).executes(ctx -> {
                    VeinMinerConfig.ENABLE_HUNGER.set(!VeinMinerConfig.ENABLE_HUNGER.get());
                    VeinMinerConfig.SPEC.save();
                    return 1;
                }))
                .then(Commands.literal("toggleteleport").requires(isOperator).executes(ctx -> {
                    VeinMinerConfig.TELEPORT_DROPS.set(!VeinMinerConfig.TELEPORT_DROPS.get());
                    VeinMinerConfig.SPEC.save();
                    return 1;
                }))
                .then(Commands.literal("toggleprotection").requires(isOperator).executes(ctx -> {
                    VeinMinerConfig.TOOL_PROTECTION.set(!VeinMinerConfig.TOOL_PROTECTION.get());
                    VeinMinerConfig.SPEC.save();
                    return 1;
                }))
            )
        );
    }
}
