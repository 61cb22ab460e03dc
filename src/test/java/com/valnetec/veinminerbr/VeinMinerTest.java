/*
 * Exercises the mod end to end: each test places blocks, posts Forge events or runs the mod's
 * commands through one shared dispatcher, then checks the blocks left, the drops, XP orbs, tool
 * damage, hunger and messages. The mod is loaded and its commands registered once for the class,
 * while JUnit gives each test a new level, player and pickaxe. Config values and the claimed set
 * are static, so reset restores a limit of 64, turns all five toggles on and clears the claims
 * before every test. Claims cancels any break at a claimed position, so tests can check that the
 * vein skips such blocks.
 */
package com.valnetec.veinminerbr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class VeinMinerTest {
    /**
     * Static because load registers the commands into it only once.
     */
    static final CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer();
    final ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE, 1);
    static final Set<BlockPos> claimed = new HashSet<>();

    public static class Claims { @SubscribeEvent public static void onBreak(BlockEvent.BreakEvent event) { if (claimed.contains(event.getPos())) event.setCanceled(true); } }

    @BeforeAll
    static void load() throws Exception { ModLoader.load(veinminerbr.class); ModLoader.FORGE_BUS.post(new RegisterCommandsEvent(server)); ModLoader.FORGE_BUS.register(Claims.class); }

    @BeforeEach
    void reset() {
        VeinMinerConfig.MAX_BLOCKS.set(64);
        for (ForgeConfigSpec.BooleanValue value : List.of(VeinMinerConfig.APPLY_ENCHANTS, VeinMinerConfig.CLUMP_XP, VeinMinerConfig.ENABLE_HUNGER, VeinMinerConfig.TELEPORT_DROPS, VeinMinerConfig.TOOL_PROTECTION)) value.set(true);
        // The pickaxe in slot 0 is the tool the vein wears down.
        player.getInventory().setItem(0, pickaxe);
        claimed.clear();
    }

    void set(Block block, int x, int y, int z) { level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_ALL); }
    void ironLine(int length) { for (int x = 0; x < length; x++) set(Blocks.IRON_ORE, x, 0, 0); }
    /**
     * Posts the break but, unlike the host, never removes the block, so every count of a vein's
     * ore includes the origin.
     */
    void mine(int x, int y, int z) { BlockPos pos = new BlockPos(x, y, z); ModLoader.FORGE_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)); }
    long left(Block block) { return level.blocks.values().stream().filter(s -> s.getBlock() == block).count(); }
    /**
     * Permission is read from the player at each call, so later changes to permissionLevel apply.
     */
    void run(String command) throws CommandSyntaxException { server.execute("veinminer internal " + command, new CommandSourceStack(player, player.permissionLevel)); }
    String lastMessage() { return player.actionBar.get(player.actionBar.size() - 1).text(); }
    <T> List<T> entities(Class<T> type) { return level.entities.stream().filter(type::isInstance).map(type::cast).toList(); }
    List<String> drops() { return entities(ItemEntity.class).stream().map(d -> d.stack.toString()).sorted().toList(); }
    List<Integer> orbs() { return entities(ExperienceOrb.class).stream().map(o -> o.value).toList(); }

    @Test
    void loadingRegistersTheCommonConfig() { assertSame(VeinMinerConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON)); }

    @Test
    void breakingOneOreMinesTheConnectedVeinOfTheSameOre() {
        set(Blocks.IRON_ORE, 0, 0, 0); set(Blocks.IRON_ORE, 1, 0, 0); set(Blocks.DEEPSLATE_IRON_ORE, 1, 1, 0); set(Blocks.RAW_IRON_BLOCK, 2, 2, 0);
        set(Blocks.COAL_ORE, -1, 0, 0); set(Blocks.STONE, 0, -1, 0);
        mine(0, 0, 0);
        // Diagonal and deepslate neighbours join the vein: (1,0,0), (1,1,0) and (2,2,0) go,
        // leaving the origin's iron, the coal and the stone.
        assertEquals(List.of(1L, 0L, 0L, 1L, 1L), List.of(left(Blocks.IRON_ORE), left(Blocks.DEEPSLATE_IRON_ORE), left(Blocks.RAW_IRON_BLOCK), left(Blocks.COAL_ORE), left(Blocks.STONE)));
        // Only the three extra blocks drop, all moved to the origin block's centre, with their XP
        // in one orb.
        assertEquals(List.of("1 raw_iron", "1 raw_iron", "1 raw_iron_block"), drops());
        assertTrue(level.entities.stream().allMatch(e -> e.x == 0.5 && e.y == 0.5 && e.z == 0.5));
        assertEquals(List.of(2), orbs());
        // One damage point and 0.025 exhaustion for each of the three extra blocks.
        assertEquals(3, pickaxe.getDamageValue());
        assertEquals(0.075f, player.getFoodData().exhaustion, 1e-6);
        // No break sounds here, while the last test, with teleport and clumping off, hears one per
        // block.
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void loginGreetsInThePlayersLanguage() throws Exception {
        ModLoader.FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // The first greeting is in English, the default; after setlang the second login greets in
        // Portuguese.
        run("setlang pt_br");
        ModLoader.FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(List.of(Component.literal("[VeinMinerBR] Loaded! Press 'V' to open settings.").withStyle(ChatFormatting.GOLD),
                Component.literal("[VeinMinerBR] Carregado! Pressione 'V' para configurar.").withStyle(ChatFormatting.GOLD)), player.chat);
    }

    @Test
    void commandsSetTheLimitTheTogglesAndPerPlayerChoices() throws Exception {
        // At the starting permission level both commands are refused and the config is unchanged;
        // level 2 passes.
        assertThrows(CommandSyntaxException.class, () -> run("setlimit 5"));
        assertThrows(CommandSyntaxException.class, () -> run("togglexp"));
        assertEquals(List.of(64, true), List.of(VeinMinerConfig.MAX_BLOCKS.get(), VeinMinerConfig.CLUMP_XP.get()));
        player.permissionLevel = 2;
        run("setlimit 5");
        for (int x = 0; x < 3; x++) for (int y = 0; y < 3; y++) for (int z = 0; z < 3; z++) set(Blocks.IRON_ORE, x, y, z);
        mine(1, 1, 1);
        // The limit counts extra blocks: with the untouched origin, 5 of the 27 cube blocks go and
        // 22 remain.
        assertEquals(27 - 5, left(Blocks.IRON_ORE));
        // A limit of 0 is refused, leaving 5.
        assertThrows(CommandSyntaxException.class, () -> run("setlimit 0"));
        assertEquals(5, VeinMinerConfig.MAX_BLOCKS.get());

        Map<String, ForgeConfigSpec.BooleanValue> toggles = Map.of("toggleenchants", VeinMinerConfig.APPLY_ENCHANTS, "togglexp", VeinMinerConfig.CLUMP_XP,
                "togglehunger", VeinMinerConfig.ENABLE_HUNGER, "toggleteleport", VeinMinerConfig.TELEPORT_DROPS, "toggleprotection", VeinMinerConfig.TOOL_PROTECTION);
        // Each toggle flips once from true, so the unspecified Map.of order does not matter.
        for (String toggle : toggles.keySet()) run(toggle);
        toggles.forEach((toggle, value) -> assertFalse(value.get(), toggle));

        // An unknown mode does not throw and leaves CONTINUE, the default that other players also
        // get.
        run("setmode sideways");
        assertEquals(VeinMinerHandler.ProtectionMode.CONTINUE, VeinMinerHandler.getPlayerMode(player.getUUID()));
        // Mode names match regardless of case, and a later setlang keeps the mode.
        run("setmode Swap");
        run("setlang pt_br");
        assertEquals(VeinMinerHandler.ProtectionMode.SWAP, VeinMinerHandler.getPlayerMode(player.getUUID()));
        ServerPlayer other = new ServerPlayer();
        assertEquals(VeinMinerHandler.ProtectionMode.CONTINUE, VeinMinerHandler.getPlayerMode(other.getUUID()));
        assertEquals("en_us", VeinMinerHandler.getPlayerLanguage(other.getUUID()));
    }

    @Test
    void theVKeyOpensTheScreenWhoseClicksReachTheServer() {
        Minecraft minecraft = Minecraft.getInstance();
        player.permissionLevel = 2;
        // Same UUID as the server player, so the screen's per-player choices reach it; level 2
        // lets the screen's commands pass.
        minecraft.player = new LocalPlayer(player.getUUID(), new ClientPacketListener(server, player));
        minecraft.pressKey(GLFW.GLFW_KEY_V);
        VeinMinerScreen screen = assertInstanceOf(VeinMinerScreen.class, minecraft.screen);
        Button english = button(screen, "English"), limit = button(screen, "Limit"), enchants = button(screen, "Enchants");

        // The click lands inside the English button, so false means it is inactive while English
        // is the language.
        assertFalse(screen.mouseClicked(english.x, english.y, 0));
        screen.mouseClicked(limit.x, limit.y, 0);
        // One click on Limit moves 64 to 128 and relabels the button.
        assertEquals(128, VeinMinerConfig.MAX_BLOCKS.get());
        assertEquals("Limit: 128", limit.message.text());
        screen.mouseClicked(enchants.x, enchants.y, 0);
        assertFalse(VeinMinerConfig.APPLY_ENCHANTS.get());
        assertEquals(List.of(ChatFormatting.RED), enchants.message.style());

        Button portuguese = button(screen, "Portugu");
        screen.mouseClicked(portuguese.x, portuguese.y, 0);
        assertEquals("pt_br", VeinMinerHandler.getPlayerLanguage(player.getUUID()));
        // Hover texts follow the new language; with the mouse over no button the general hint is
        // drawn.
        assertEquals("Aplica Fortuna/Toque Suave.", description(screen, enchants.x, enchants.y));
        Button swap = button(screen, "SWAP");
        assertEquals("Troca autom\u00e1tica de ferramenta.", description(screen, swap.x, swap.y));
        assertEquals("Passe o mouse para ver detalhes.", description(screen, 0, 0));
    }

    Button button(VeinMinerScreen screen, String label) { return screen.renderables.stream().filter(b -> b.message.text().startsWith(label)).findFirst().orElseThrow(); }
    /**
     * Takes the last string drawn, which the test expects to be the description of the hovered
     * button.
     */
    String description(VeinMinerScreen screen, int mouseX, int mouseY) { GuiGraphics graphics = new GuiGraphics(); screen.render(graphics, mouseX, mouseY, 0); return graphics.drawn.get(graphics.drawn.size() - 1); }

    @Test
    void sneakingWrongToolNonOreUnbreakableAndClaimedBlocksBreakNothingExtra() {
        // A separate Block also named iron_ore, which the test treats as unbreakable and expects
        // to stay.
        Block unbreakable = new Block("iron_ore", -1, PickaxeItem.class, Items.RAW_IRON, 1);
        ironLine(3); claimed.add(new BlockPos(2, 0, 0)); set(unbreakable, -1, 0, 0); set(Blocks.STONE, 0, 1, 0); set(Blocks.STONE, 0, 2, 0);
        player.sneaking = true;
        // Sneaking, and then a shovel, each leave all three ores, the origin included since mine
        // never removes it.
        mine(0, 0, 0);
        player.sneaking = false;
        player.getInventory().setItem(0, new ItemStack(Items.IRON_SHOVEL, 1));
        mine(0, 0, 0);
        assertEquals(3, left(Blocks.IRON_ORE));
        player.getInventory().setItem(0, pickaxe);
        mine(0, 1, 0);
        assertEquals(2, left(Blocks.STONE));
        mine(0, 0, 0);
        // Only (1,0,0) goes: (2,0,0) is claimed and the unbreakable block stays.
        assertEquals(List.of(2L, 1L), List.of(left(Blocks.IRON_ORE), left(unbreakable)));
    }

    @Test
    void miningStopsWhenTooHungryOrTheToolIsWornOrGone() {
        ironLine(5);
        // With food at 0 nothing is mined and the action bar says why.
        player.getFoodData().foodLevel = 0;
        mine(0, 0, 0);
        assertEquals(5, left(Blocks.IRON_ORE));
        assertTrue(lastMessage().endsWith("Too hungry!"));

        player.getFoodData().foodLevel = 20;
        // 248 of the iron pickaxe's 250 durability: with protection on, the vein is refused to
        // save the tool.
        pickaxe.damage = 248;
        mine(0, 0, 0);
        assertEquals(5, left(Blocks.IRON_ORE));
        assertEquals("\u26a0 Tool preserved!", lastMessage());

        VeinMinerConfig.TOOL_PROTECTION.set(false);
        mine(0, 0, 0);
        // Without protection two blocks are mined, taking damage to 250 and breaking the pickaxe,
        // so the third extra block stays.
        assertEquals(3, left(Blocks.IRON_ORE));
        assertTrue(pickaxe.isEmpty());
    }

    @Test
    void swapModeSwapsInASparePickaxeOrStops() throws Exception {
        run("setmode swap");
        ItemStack spare = new ItemStack(Items.IRON_PICKAXE, 1);
        player.getInventory().setItem(7, spare);
        ironLine(5);
        pickaxe.damage = 248;
        mine(0, 0, 0);
        // Only the origin is left: the worn pickaxe trades places with the spare from slot 7,
        // which mines the four extras.
        assertEquals(1, left(Blocks.IRON_ORE));
        assertSame(spare, player.getMainHandItem());
        assertSame(pickaxe, player.getInventory().getItem(7));
        assertEquals("\u267b Tool auto-swapped!", lastMessage());

        ironLine(5);
        // Both pickaxes are now worn, so nothing is mined.
        spare.damage = 248;
        mine(0, 0, 0);
        assertEquals(5, left(Blocks.IRON_ORE));
        assertEquals("\u26a0 No replacement found!", lastMessage());
    }

    @Test
    void enchantmentsApplyOnlyWhenEnabled() {
        pickaxe.enchantments.put(Enchantments.SILK_TOUCH, 1);
        ironLine(3);
        mine(0, 0, 0);
        // With silk touch, the two extras drop the ore itself and give no XP.
        assertEquals(List.of("1 iron_ore", "1 iron_ore"), drops());
        assertEquals(List.of(), orbs());

        VeinMinerConfig.APPLY_ENCHANTS.set(false);
        level.entities.clear();
        ironLine(3);
        mine(0, 0, 0);
        assertEquals(List.of("1 raw_iron", "1 raw_iron"), drops());
        assertEquals(List.of(2), orbs());

        VeinMinerConfig.APPLY_ENCHANTS.set(true);
        pickaxe.enchantments.clear();
        pickaxe.enchantments.put(Enchantments.FORTUNE, 2);
        level.entities.clear();
        ironLine(3);
        mine(0, 0, 0);
        // Fortune II turns each extra block's drop into 3 raw iron.
        assertEquals(List.of("3 raw_iron", "3 raw_iron"), drops());
    }

    @Test
    void withoutTeleportOrClumpingDropsStayInPlaceAndXpIsSplit() {
        VeinMinerConfig.TELEPORT_DROPS.set(false);
        VeinMinerConfig.CLUMP_XP.set(false);
        ironLine(5);
        mine(0, 0, 0);
        // Without teleport, each drop stays at the centre of its own block, x = 1.5 to 4.5.
        assertEquals(List.of(1.5, 2.5, 3.5, 4.5), entities(ItemEntity.class).stream().map(d -> d.x).toList());
        assertEquals(List.of(SoundEvents.STONE_BREAK, SoundEvents.STONE_BREAK, SoundEvents.STONE_BREAK, SoundEvents.STONE_BREAK), level.sounds);
        assertEquals(List.of(3, 1), orbs());
    }
}
