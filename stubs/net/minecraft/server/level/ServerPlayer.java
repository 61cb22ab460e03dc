// Stand-in for Minecraft, not the real game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Chat and action-bar messages go into lists rather than being sent; blockPosition always gives
 * the origin, setItemInHand ignores the hand, and the correct-tool check only compares the
 * main-hand item's class with the block's tool.
 */
public class ServerPlayer extends Player {
    public boolean sneaking, creative;
    public int permissionLevel;
    public Item brokenItem;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();

    public ServerPlayer() { super(UUID.randomUUID()); }
    public void sendSystemMessage(Component message) { chat.add(message); }
    public void displayClientMessage(Component message, boolean overActionBar) { (overActionBar ? actionBar : chat).add(message); }
    public boolean isShiftKeyDown() { return sneaking; }
    public boolean isCreative() { return creative; }
    public boolean hasCorrectToolForDrops(BlockState state) { return state.getBlock().tool == null || state.getBlock().tool.isInstance(getMainHandItem().getItem()); }
    public FoodData getFoodData() { return foodData; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(inventory.selected, stack); }
    public void causeFoodExhaustion(float amount) { foodData.exhaustion += amount; }
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) { brokenItem = item; }
    public BlockPos blockPosition() { return new BlockPos(0, 0, 0); }
}
