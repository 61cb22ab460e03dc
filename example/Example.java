// The start: plays the host's part (single-player Minecraft with Forge, from the stand-in in stubs/) and runs VeinMinerBR: the login greeting, the settings screen and vein mining.
import org.lwjgl.glfw.GLFW;

import com.mojang.brigadier.CommandDispatcher;
import com.valnetec.veinminerbr.veinminerbr;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

public class Example {
    /**
     * Order matters: the mod loads before the command event so its listener can register, the
     * client player and connection exist before V is pressed, and each break uses the level and
     * pickaxe the earlier steps left.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(veinminerbr.class);
        System.out.println("Loaded veinminerbr; configs registered: " + ModLoadingContext.get().configs.keySet());
        // The same dispatcher later backs the client connection, so screen clicks run as commands
        // here.
        CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
        ModLoader.FORGE_BUS.post(new RegisterCommandsEvent(server));

        ServerLevel level = new ServerLevel();
        // A 6 by 4 stone wall at z = 0, x from -2 to 3 and y from -1 to 2; the ores then replace
        // single cells.
        for (int x = -2; x <= 3; x++) for (int y = -1; y <= 2; y++) set(level, Blocks.STONE, x, y);
        set(level, Blocks.IRON_ORE, 0, 0); set(level, Blocks.IRON_ORE, 1, 0); set(level, Blocks.DEEPSLATE_IRON_ORE, 1, 1); set(level, Blocks.DEEPSLATE_IRON_ORE, 2, 1); set(level, Blocks.COAL_ORE, -1, 1);
        ServerPlayer player = new ServerPlayer();
        player.permissionLevel = 4; // the single-player owner, with cheats allowed
        player.getInventory().setItem(0, new ItemStack(Items.IRON_PICKAXE, 1));
        ModLoader.FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // get(0) throws if the login produced no chat message.
        System.out.println("Chat: " + player.chat.get(0).text());

        Minecraft minecraft = Minecraft.getInstance();
        // Sharing the server player's UUID makes screen choices such as language apply to that
        // player, and commands run with its permission level of 4.
        minecraft.player = new LocalPlayer(player.getUUID(), new ClientPacketListener(server, player));
        minecraft.pressKey(GLFW.GLFW_KEY_V);
        show(minecraft);
        // Each click needs a button whose label starts with the text, or it throws.
        click(minecraft, "Português");
        click(minecraft, "Limit");
        show(minecraft);

        BlockPos first = new BlockPos(0, 0, 0);
        System.out.println("Breaking the iron ore at " + first);
        ModLoader.FORGE_BUS.post(new BlockEvent.BreakEvent(level, first, level.getBlockState(first), player));
        set(level, Blocks.AIR, 0, 0); // the host breaks the first block itself
        // The vein test mines deepslate iron along with iron and leaves coal, so the same split is
        // expected here.
        for (Block ore : new Block[] { Blocks.IRON_ORE, Blocks.DEEPSLATE_IRON_ORE, Blocks.COAL_ORE })
            System.out.println(ore.name + " left: " + level.blocks.values().stream().filter(s -> s.getBlock() == ore).count());
        // Anything besides item drops and XP orbs would make the cast throw.
        for (Entity e : level.entities) System.out.println((e instanceof ItemEntity item ? "Drop " + item.stack : "XP orb of " + ((ExperienceOrb) e).value) + " at " + e.x + ", " + e.y + ", " + e.z);
        // As in the vein test, three blocks follow the first, for which the tests expect damage 3
        // and exhaustion 0.075.
        System.out.println("Pickaxe damage: " + player.getMainHandItem().getDamageValue() + ", hunger exhaustion: " + player.getFoodData().exhaustion);

        System.out.println("With a worn pickaxe, breaking the iron ore at (-2, 2, 0) beside another");
        // At 248 the tests see the break refused with an action bar warning when tool protection
        // is on.
        player.getMainHandItem().damage = 248;
        set(level, Blocks.IRON_ORE, -2, 2); set(level, Blocks.IRON_ORE, -1, 2);
        ModLoader.FORGE_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(-2, 2, 0), Blocks.IRON_ORE.defaultBlockState(), player));
        player.actionBar.forEach(m -> System.out.println("Action bar: " + m.text() + " " + m.style()));
    }

    static void set(ServerLevel level, Block block, int x, int y) { level.setBlock(new BlockPos(x, y, 0), block.defaultBlockState(), Block.UPDATE_ALL); }

    static void show(Minecraft minecraft) {
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0);
        // GuiGraphics here records only the drawn text, so this lists the labels in drawing order.
        System.out.println("Screen: " + String.join(" | ", graphics.drawn));
    }

    static void click(Minecraft minecraft, String label) {
        Button button = minecraft.screen.renderables.stream().filter(b -> b.message.text().startsWith(label)).findFirst().orElseThrow();
        // One pixel inside the top-left corner is within bounds; the first active button covering
        // it is pressed.
        minecraft.screen.mouseClicked(button.x + 1, button.y + 1, 0);
        System.out.println("Clicked " + label);
    }
}
