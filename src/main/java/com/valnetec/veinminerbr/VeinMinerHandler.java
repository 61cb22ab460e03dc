/*
 * Turns one ore break into a vein break on the server. onBlockBreak filters the event, mineVein
 * flood-fills touching blocks with the same core name up to the configured limit, and
 * executeMining breaks each found block through canBreak and breakSingleBlock, summing XP and
 * spawning it once at the first block. Tool protection runs before every block and may stop the
 * loop or swap in another tool from the inventory. Per-player mode and language live in in-memory
 * maps filled by the commands, and the static isMining flag spans the whole run.
 */
package com.valnetec.veinminerbr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "veinminerbr", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VeinMinerHandler {

    /**
     * True while a vein is mined; canBreak posts a BreakEvent per block, which reaches
     * onBlockBreak again, and this flag stops each of those from starting its own vein.
     */
    private static boolean isMining = false;

    public enum ProtectionMode { CONTINUE, SWAP }
    /**
     * Keyed by player UUID; the getters fall back to CONTINUE and "en_us" for players with no
     * entry.
     */
    private static final Map<UUID, ProtectionMode> PLAYER_MODES = new HashMap<>();
    private static final Map<UUID, String> PLAYER_LANGS = new HashMap<>();

    public static void setPlayerMode(UUID uuid, ProtectionMode mode) { PLAYER_MODES.put(uuid, mode); }
    public static ProtectionMode getPlayerMode(UUID uuid) { return PLAYER_MODES.getOrDefault(uuid, ProtectionMode.CONTINUE); }
    public static void setPlayerLanguage(UUID uuid, String lang) { PLAYER_LANGS.put(uuid, lang); }
    public static String getPlayerLanguage(UUID uuid) { return PLAYER_LANGS.getOrDefault(uuid, "en_us"); }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        VeinMinerCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            String lang = getPlayerLanguage(player.getUUID());
            // Compares "pt_br" exactly; every other value gets the English greeting.
            String msg = lang.equals("pt_br") ? "[VeinMinerBR] Carregado! Pressione 'V' para configurar." : "[VeinMinerBR] Loaded! Press 'V' to open settings.";
            player.sendSystemMessage(Component.literal(msg).withStyle(ChatFormatting.GOLD));
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Skips re-entrant events during a vein, client-side events and non-server players; the
        // pattern binds the player used below.
        if (isMining || event.getLevel().isClientSide() || !(event.getPlayer() instanceof ServerPlayer player)) return;
        // Sneaking leaves the break alone, so only the one block goes.
        if (player.isShiftKeyDown()) return;

        BlockState state = event.getState();
        // Only ore-like blocks start a vein, and only when the held tool would yield drops, e.g.
        // iron ore hit with a wooden pickaxe breaks alone.
        if (!isValidTarget(state)) return;
        if (!player.hasCorrectToolForDrops(state)) return;

        try {
            // The finally clears the flag even if mining throws; otherwise every later break would
            // be ignored.
            isMining = true;
            // The event itself is not cancelled, so the game breaks the starting block as usual
            // and mineVein handles the others; off the client side the level is a ServerLevel.
            mineVein((ServerLevel) event.getLevel(), event.getPos(), state.getBlock(), player);
        } finally {
            isMining = false;
        }
    }

    /**
     * Breadth-first search over all 26 neighbours, diagonals included, so blocks fewer steps away
     * are collected first and the limit cuts off the farthest ones.
     */
    private static void mineVein(ServerLevel level, BlockPos startPos, Block targetBlock, ServerPlayer player) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        List<BlockPos> blocksToBreak = new ArrayList<>();
        
        // The start is marked visited and never added to blocksToBreak, so the limit counts only
        // extra blocks: with 64, up to 64 blocks plus the one broken by the event.
        visited.add(startPos);
        queue.add(startPos);
        String targetCoreName = getCoreName(targetBlock);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        int limit = VeinMinerConfig.MAX_BLOCKS.get();

        while (!queue.isEmpty() && blocksToBreak.size() < limit) {
            BlockPos current = queue.poll();
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        mutablePos.set(current.getX() + x, current.getY() + y, current.getZ() + z);
                        // BlockPos equality is by coordinates, so the reused mutable position can
                        // be looked up directly; an immutable copy is made before anything is
                        // stored.
                        if (visited.contains(mutablePos)) continue;
                        
                        BlockPos immutablePos = mutablePos.immutable();
                        BlockState neighborState = level.getBlockState(immutablePos);
                        // The size check repeats here because one block can add up to 26
                        // positions; only matching blocks enter visited, so non-matching ones are
                        // simply read again when met.
                        if (blocksToBreak.size() < limit && isValidTarget(neighborState) && getCoreName(neighborState.getBlock()).equals(targetCoreName)) {
                            visited.add(immutablePos);
                            queue.add(immutablePos);
                            blocksToBreak.add(immutablePos);
                        }
                    }
                }
            }
        }
        blocksToBreak.remove(startPos);
        // The start position is passed as the origin where teleported drops and XP gather.
        executeMining(level, blocksToBreak, startPos, player);
    }

    /**
     * Breaks the listed blocks in order, running hunger and tool checks before each one, and stops
     * at the first failing check; blocks already broken stay broken.
     */
    private static void executeMining(ServerLevel level, List<BlockPos> blocks, BlockPos origin, ServerPlayer player) {
        int totalXp = 0;
        boolean isCreative = player.isCreative();
        
        // The enchantment holders are looked up once per vein; getOrThrow throws if either
        // enchantment is not registered.
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> fortuneHolder = enchantmentRegistry.getOrThrow(Enchantments.FORTUNE);
        Holder<Enchantment> silkTouchHolder = enchantmentRegistry.getOrThrow(Enchantments.SILK_TOUCH);

        for (BlockPos pos : blocks) {
            // Hunger Limit
            if (VeinMinerConfig.ENABLE_HUNGER.get() && !isCreative && player.getFoodData().getFoodLevel() <= 0) {
                player.displayClientMessage(Component.literal("\u26a0 Fome demais para minerar! / Too hungry!").withStyle(ChatFormatting.RED), true);
                break;
            }

            // Tool Durability
            if (!isCreative) {
                // If ToolProtection is OFF, we only stop if tool is actually gone (Vanilla breaks it)
                if (VeinMinerConfig.TOOL_PROTECTION.get()) {
                    // handleToolDurability returns false to stop, or true after possibly swapping
                    // the held tool.
                    if (!handleToolDurability(player, level)) break;
                } else {
                    if (player.getMainHandItem().isEmpty()) break;
                }
            }

            // Read after the durability step so a swapped-in tool is used for drops and damage.
            ItemStack tool = player.getMainHandItem();
            BlockState state = level.getBlockState(pos);
            // The state is read fresh because earlier breaks or other listeners may have changed
            // it since the search.
            if (canBreak(level, pos, state, player)) {
                totalXp += breakSingleBlock(level, pos, state, player, tool, origin, fortuneHolder, silkTouchHolder);
            }
        }

        if (totalXp > 0) {
            // Clumped mode spawns one orb with the whole sum; otherwise the sum is split into
            // standard orb sizes, e.g. 10 becomes orbs of 7 and 3.
            if (VeinMinerConfig.CLUMP_XP.get()) {
                level.addFreshEntity(new ExperienceOrb(level, origin.getX() + 0.5, origin.getY() + 0.5, origin.getZ() + 0.5, totalXp));
            } else {
                int remaining = totalXp;
                while (remaining > 0) {
                    // getExperienceValue returns at least 1 for a positive amount, so the loop
                    // always ends.
                    int value = ExperienceOrb.getExperienceValue(remaining);
                    remaining -= value;
                    level.addFreshEntity(new ExperienceOrb(level, origin.getX() + 0.5, origin.getY() + 0.5, origin.getZ() + 0.5, value));
                }
            }
        }
    }

    /**
     * Spawns the block's loot, works out its XP, removes it, then charges tool damage and hunger;
     * returns the XP so the caller can spawn it in one place.
     */
    private static int breakSingleBlock(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player, ItemStack tool, BlockPos dropOrigin, Holder<Enchantment> fortuneHolder, Holder<Enchantment> silkTouchHolder) {
        int xpReward = 0;
        boolean applyEnchants = VeinMinerConfig.APPLY_ENCHANTS.get();
        // An empty tool hides Fortune and Silk Touch from the loot table when enchantments are
        // disabled.
        ItemStack dropTool = applyEnchants ? tool : ItemStack.EMPTY; 
        boolean isCreative = player.isCreative();

        LootParams.Builder builder = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.TOOL, dropTool)
                .withOptionalParameter(LootContextParams.THIS_ENTITY, player)
                .withOptionalParameter(LootContextParams.BLOCK_ENTITY, level.getBlockEntity(pos));

        // Drops and the block entity are read before the block is set to air, which removes the
        // block entity.
        List<ItemStack> drops = state.getDrops(builder);
        
        // Teleportation Logic
        boolean shouldTeleport = VeinMinerConfig.TELEPORT_DROPS.get();
        // With teleport on, every drop spawns at the centre of the first block, otherwise at the
        // centre of its own block.
        double spawnX = shouldTeleport ? dropOrigin.getX() + 0.5 : pos.getX() + 0.5;
        double spawnY = shouldTeleport ? dropOrigin.getY() + 0.5 : pos.getY() + 0.5;
        double spawnZ = shouldTeleport ? dropOrigin.getZ() + 0.5 : pos.getZ() + 0.5;

        for (ItemStack drop : drops) if (!drop.isEmpty()) {
            ItemEntity itemEntity = new ItemEntity(level, spawnX, spawnY, spawnZ, drop);
            itemEntity.setDefaultPickUpDelay(); 
            level.addFreshEntity(itemEntity);
        }

        if (!isCreative) {
            // Creative mode, Silk Touch or disabled enchantments lead to no Fortune bonus;
            // Creative and Silk Touch give 0 XP.
            int silkTouchLevel = applyEnchants ? EnchantmentHelper.getItemEnchantmentLevel(silkTouchHolder, dropTool) : 0;
            if (silkTouchLevel > 0) {
                xpReward = 0;
            } else {
                int fortuneLevel = applyEnchants ? EnchantmentHelper.getItemEnchantmentLevel(fortuneHolder, dropTool) : 0;
                xpReward = state.getExpDrop(level, level.getRandom(), pos, fortuneLevel, silkTouchLevel);
            }
        }

        // UPDATE_ALL notifies neighbours and sends the change to clients.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

        // Sound Logic
        // Break sound is only played when drops are not teleported
        if (!VeinMinerConfig.TELEPORT_DROPS.get()) {
            // Always the stone sound, whatever the block.
            level.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        // Damage Tool
        if (!isCreative && tool.isDamageableItem()) {
            // One damage point per block; when the tool breaks, the callback runs the
            // equipment-broken handling and the next loop step sees an empty hand.
            tool.hurtAndBreak(1, level, player, (item) -> {
                player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND);
            });
        }

        if (VeinMinerConfig.ENABLE_HUNGER.get() && !isCreative) {
            player.causeFoodExhaustion(VeinMinerConfig.EXHAUSTION.get().floatValue());
        }
        return xpReward;
    }

    private static boolean canBreak(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player) {
        // Rejects air, unbreakable blocks (negative destroy speed) and blocks the current tool
        // cannot harvest; post returns true when a listener cancels, and that block is skipped.
        return !state.isAir() && state.getDestroySpeed(level, pos) >= 0 && player.hasCorrectToolForDrops(state) && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
    }

    private static boolean handleToolDurability(ServerPlayer player, ServerLevel level) {
        ItemStack currentTool = player.getMainHandItem();
        // Threshold: Stop if durability is critically low (<= 2)
        if (currentTool.isDamageableItem() && currentTool.getDamageValue() >= currentTool.getMaxDamage() - 2) {
            ProtectionMode mode = getPlayerMode(player.getUUID());
            if (mode == ProtectionMode.SWAP) {
                // On a successful swap mining continues with the new tool; a failed swap or
                // CONTINUE mode stops the vein.
                if (trySwapTool(player, currentTool)) {
                    notifyPlayer(player, level, "msg_swapped", ChatFormatting.GREEN);
                    return true; 
                } else {
                    notifyPlayer(player, level, "msg_no_swap", ChatFormatting.RED);
                }
            } else {
                notifyPlayer(player, level, "msg_preserved", ChatFormatting.RED);
            }
            return false; // Stop mining
        }
        return true;
    }

    /**
     * Scans the main inventory in slot order and takes the first stack of the same family with
     * more than 2 durability left; the worn tool goes into that slot and the replacement into the
     * main hand.
     */
    private static boolean trySwapTool(ServerPlayer player, ItemStack brokenTool) {
        Item brokenType = brokenTool.getItem();
        for (int i = 0; i < player.getInventory().items.size(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            // Reference comparison skips the held stack itself, which also sits in the inventory
            // list.
            if (!stack.isEmpty() && stack != brokenTool) {
                if (isSameFamily(brokenType, stack.getItem())) {
                    if (stack.isDamageableItem() && stack.getDamageValue() < stack.getMaxDamage() - 2) {
                        player.getInventory().setItem(i, brokenTool);
                        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isSameFamily(Item t1, Item t2) {
        if (t1 instanceof PickaxeItem && t2 instanceof PickaxeItem) return true;
        if (t1 instanceof ShovelItem && t2 instanceof ShovelItem) return true;
        if (t1 instanceof AxeItem && t2 instanceof AxeItem) return true;
        if (t1 instanceof HoeItem && t2 instanceof HoeItem) return true;
        if (t1 instanceof SwordItem && t2 instanceof SwordItem) return true;
        // Other items match only when they are the same item or share a runtime class.
        return t1 == t2 || t1.getClass() == t2.getClass();
    }

    public static String getTranslatedMessage(UUID uuid, String key) {
        String lang = getPlayerLanguage(uuid);
        // Any case of "pt_br" selects Portuguese; every other language gets English.
        boolean isPt = lang.equalsIgnoreCase("pt_br");
        return switch (key) {
            case "msg_preserved" -> isPt ? "\u26a0 Ferramenta preservada!" : "\u26a0 Tool preserved!";
            case "msg_swapped" -> isPt ? "\u267b Ferramenta trocada!" : "\u267b Tool auto-swapped!";
            case "msg_no_swap" -> isPt ? "\u26a0 Sem troca dispon\u00edvel!" : "\u26a0 No replacement found!";
            
            case "desc_limit" -> isPt ? "Limite m\u00e1x de blocos." : "Max blocks limit.";
            case "desc_ench" -> isPt ? "Aplica Fortuna/Toque Suave." : "Applies Fortune/Silk Touch.";
            case "desc_xp" -> isPt ? "Junta XP em um orbe (Reduz Lag)." : "Clumps XP into single orb.";
            case "desc_hunger" -> isPt ? "Gasta fome ao usar o VeinMiner." : "Consumes hunger.";
            case "desc_tele" -> isPt ? "Traz os itens at\u00e9 voc\u00ea." : "Teleports drops to you.";
            case "desc_prot" -> isPt ? "Impede que a ferramenta quebre." : "Prevents tool breaking.";
            case "desc_continue" -> isPt ? "Para antes de quebrar." : "Stops before breaking.";
            case "desc_swap" -> isPt ? "Troca autom\u00e1tica de ferramenta." : "Auto-swaps tool.";
            case "desc_default" -> isPt ? "Passe o mouse para ver detalhes." : "Hover over buttons for details.";
            
            // Unknown keys come back unchanged, so a missing entry shows its key.
            default -> key;
        };
    }

    private static void notifyPlayer(ServerPlayer player, ServerLevel level, String keyId, ChatFormatting color) {
        String msg = getTranslatedMessage(player.getUUID(), keyId);
        // The item-break sound plays for every notice, including a successful swap.
        level.playSound(null, player.blockPosition(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1f, 0.9f);
        player.displayClientMessage(Component.literal(msg).withStyle(color, ChatFormatting.BOLD), true);
    }

    private static boolean isValidTarget(BlockState state) {
        // Tags are checked first; the name checks below also catch blocks outside these tags.
        if (state.is(BlockTags.GOLD_ORES) || state.is(BlockTags.IRON_ORES) || state.is(BlockTags.DIAMOND_ORES) || state.is(BlockTags.LAPIS_ORES) || state.is(BlockTags.REDSTONE_ORES) || state.is(BlockTags.COAL_ORES) || state.is(BlockTags.COPPER_ORES) || state.is(BlockTags.EMERALD_ORES) || state.is(Tags.Blocks.ORES)) return true;
        String path = ForgeRegistries.BLOCKS.getKey(state.getBlock()).getPath();
        // Catches raw-material blocks such as raw_iron_block by registry path alone.
        if (path.contains("raw") && path.contains("block")) return true;
        return path.endsWith("_ore");
    }

    private static String getCoreName(Block block) {
        String name = ForgeRegistries.BLOCKS.getKey(block).getPath();
        // Only the first matching prefix is removed, then one suffix: deepslate_gold_ore and
        // nether_gold_ore both become gold and raw_iron_block becomes iron, so these variants join
        // the plain ore's vein. The namespace is ignored, so blocks from different mods with the
        // same path also match.
        if (name.startsWith("deepslate_")) name = name.substring(10);
        else if (name.startsWith("raw_")) name = name.substring(4);
        else if (name.startsWith("nether_")) name = name.substring(7);
        else if (name.startsWith("end_")) name = name.substring(4);

        if (name.endsWith("_ore")) name = name.substring(0, name.length() - 4);
        else if (name.endsWith("_block")) name = name.substring(0, name.length() - 6);
        
        return name;
    }
}
