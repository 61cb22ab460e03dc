/*
 * Client-side configuration screen for vein mining, opened whenever a key-input event finds a
 * pending click on the config key. On init it copies the config values into ClientState, places
 * the buttons around the screen centre, then sets their labels and enabled state from that state.
 * Each button press changes ClientState, sends a "veinminer internal" command through the player's
 * connection, and refreshes the labels, so the shown values and the command always come from the
 * same change. Rendering dims the world, draws the widgets and title, and shows a description for
 * whichever button is under the mouse.
 */
package com.valnetec.veinminerbr;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veinminerbr", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class VeinMinerScreen extends Screen {
    /**
     * Buttons are kept as fields so updateButtonsVisuals can relabel them and render can check
     * which one is hovered.
     */
    private Button btnLimit, btnEnchants, btnXp, btnHunger, btnTeleport; 
    private Button btnProt, btnPt, btnEn, btnContinue, btnSwap;
    /**
     * Reset to "desc_default" at the start of every render and then replaced by the key of the
     * hovered button, if any.
     */
    private String hoveredDescKey = "desc_default";

    public VeinMinerScreen() { super(Component.literal("VeinMiner Configuration")); }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) { if (KeyInit.CONFIG_KEY.consumeClick()) Minecraft.getInstance().setScreen(new VeinMinerScreen()); }

    @Override
    protected void init() {
        // Must run before updateButtonsVisuals, otherwise the labels would show ClientState values
        // that differ from the loaded config.
        syncVisualsWithConfig();
        int cx = this.width / 2, cy = this.height / 2;
        btnPt = addBtn("Português (BR)", cx - 105, cy - 70, 100, b -> updateLang("pt_br"));
        btnEn = addBtn("English (US)", cx + 5, cy - 70, 100, b -> updateLang("en_us"));
        btnContinue = addBtn("STOP / PARAR", cx - 105, cy - 35, 100, b -> updateMode(VeinMinerHandler.ProtectionMode.CONTINUE));
        btnSwap = addBtn("SWAP / TROCAR", cx + 5, cy - 35, 100, b -> updateMode(VeinMinerHandler.ProtectionMode.SWAP));
        btnLimit = addBtn("", cx - 105, cy, 65, b -> {
            // Cycles 32 → 64 → 128 → 256 → 32; any other value, for example 100 read from config,
            // falls through to 32.
            int next = (ClientState.currentLimit == 32) ? 64 : (ClientState.currentLimit == 64) ? 128 : (ClientState.currentLimit == 128) ? 256 : 32;
            ClientState.currentLimit = next; sendCommand("veinminer internal setlimit " + next); updateButtonsVisuals();
        });
        // The toggle commands carry no value, so the green or red label reflects only the local
        // flip made here.
        btnEnchants = addBtn("Enchants", cx - 35, cy, 65, b -> { ClientState.enchantsEnabled = !ClientState.enchantsEnabled; sendCommand("veinminer internal toggleenchants"); updateButtonsVisuals(); });
        btnXp = addBtn("XP Clump", cx + 35, cy, 65, b -> { ClientState.xpClumpEnabled = !ClientState.xpClumpEnabled; sendCommand("veinminer internal togglexp"); updateButtonsVisuals(); });
        btnProt = addBtn("Tool Prot.", cx - 105, cy + 25, 65, b -> { ClientState.protectionMasterEnabled = !ClientState.protectionMasterEnabled; sendCommand("veinminer internal toggleprotection"); updateButtonsVisuals(); });
        btnHunger = addBtn("Hunger", cx - 35, cy + 25, 65, b -> { ClientState.hungerEnabled = !ClientState.hungerEnabled; sendCommand("veinminer internal togglehunger"); updateButtonsVisuals(); });
        btnTeleport = addBtn("Teleport", cx + 35, cy + 25, 65, b -> { ClientState.teleportEnabled = !ClientState.teleportEnabled; sendCommand("veinminer internal toggleteleport"); updateButtonsVisuals(); });
        // Called only after every button field is assigned, since updateButtonsVisuals
        // dereferences all ten.
        updateButtonsVisuals();
    }

    /**
     * Registering the widget makes the screen draw it and route clicks to it; returning it lets
     * init keep a reference.
     */
    private Button addBtn(String txt, int x, int y, int w, Button.OnPress press) {
        Button b = Button.builder(Component.literal(txt), press).bounds(x, y, w, Button.DEFAULT_HEIGHT).build();
        this.addRenderableWidget(b); return b;
    }

    private void syncVisualsWithConfig() {
        // Any exception while reading the config stops the copy there, leaving that field and the
        // ones after it at their earlier ClientState values.
        try {
            ClientState.currentLimit = VeinMinerConfig.MAX_BLOCKS.get();
            ClientState.enchantsEnabled = VeinMinerConfig.APPLY_ENCHANTS.get();
            ClientState.xpClumpEnabled = VeinMinerConfig.CLUMP_XP.get();
            ClientState.hungerEnabled = VeinMinerConfig.ENABLE_HUNGER.get();
            ClientState.teleportEnabled = VeinMinerConfig.TELEPORT_DROPS.get();
            ClientState.protectionMasterEnabled = VeinMinerConfig.TOOL_PROTECTION.get();
        } catch (Exception ignored) {}
    }

    private void updateButtonsVisuals() {
        // The current choice is disabled, so each pair of language or mode buttons behaves like a
        // radio pair.
        btnPt.active = !ClientState.currentLang.equals("pt_br");
        btnEn.active = !ClientState.currentLang.equals("en_us");
        btnContinue.active = (ClientState.currentMode != VeinMinerHandler.ProtectionMode.CONTINUE);
        btnSwap.active = (ClientState.currentMode != VeinMinerHandler.ProtectionMode.SWAP);
        // The limit is shown as a number; the five toggles are coloured green when on and red when
        // off.
        btnLimit.setMessage(Component.literal("Limit: " + ClientState.currentLimit));
        btnEnchants.setMessage(colored("Enchants", ClientState.enchantsEnabled));
        btnXp.setMessage(colored("XP Clump", ClientState.xpClumpEnabled));
        btnProt.setMessage(colored("Tool Prot.", ClientState.protectionMasterEnabled));
        btnHunger.setMessage(colored("Hunger", ClientState.hungerEnabled));
        btnTeleport.setMessage(colored("Teleport", ClientState.teleportEnabled));
    }

    private Component colored(String txt, boolean on) { return Component.literal(txt).withStyle(on ? ChatFormatting.GREEN : ChatFormatting.RED); }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Translucent black (alpha 0xA0) is filled before super.render so the widgets are drawn
        // over it.
        guiGraphics.fill(0, 0, this.width, this.height, 0xA0000000);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int cx = this.width / 2, cy = this.height / 2;
        guiGraphics.drawCenteredString(font, "VEINMINERBR", cx, cy - 90, 0xFFD700);

        // The first hovered button in this chain wins; the language buttons have no entry and
        // leave the default text.
        hoveredDescKey = "desc_default";
        if (btnLimit.isHovered()) hoveredDescKey = "desc_limit";
        else if (btnEnchants.isHovered()) hoveredDescKey = "desc_ench";
        else if (btnXp.isHovered()) hoveredDescKey = "desc_xp";
        else if (btnProt.isHovered()) hoveredDescKey = "desc_prot";
        else if (btnHunger.isHovered()) hoveredDescKey = "desc_hunger"; // Descrição Fome
        else if (btnTeleport.isHovered()) hoveredDescKey = "desc_tele";
        else if (btnContinue.isHovered()) hoveredDescKey = "desc_continue";
        else if (btnSwap.isHovered()) hoveredDescKey = "desc_swap";

        // The description is looked up by player UUID, so nothing is drawn while no player exists.
        if (Minecraft.getInstance().player != null) {
            UUID id = Minecraft.getInstance().player.getUUID();
            String descText = VeinMinerHandler.getTranslatedMessage(id, hoveredDescKey);
            guiGraphics.drawCenteredString(font, descText, cx, cy + 60, 0xFFFF55);
        }
    }

    /**
     * Both helpers follow the same order as the toggles: update ClientState, send the command,
     * refresh the buttons.
     */
    private void updateLang(String lang) { ClientState.currentLang = lang; sendCommand("veinminer internal setlang " + lang); updateButtonsVisuals(); }
    private void updateMode(VeinMinerHandler.ProtectionMode mode) { ClientState.currentMode = mode; sendCommand("veinminer internal setmode " + mode.name()); updateButtonsVisuals(); }
    /**
     * Without a player the command is dropped silently, while ClientState has already been changed
     * by the caller.
     */
    private void sendCommand(String command) { if (Minecraft.getInstance().player != null) Minecraft.getInstance().player.connection.sendCommand(command); }
}
