// Stand-in for Minecraft, not the real game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * hurtAndBreak ignores the level, the player and Unbreaking, unlike Minecraft; it adds damage and,
 * at the maximum, shrinks the count and calls back.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    public int count, damage;
    public final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean isDamageableItem() { return !isEmpty() && item.maxDamage > 0; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.maxDamage; }
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBroken) {
        if (!isDamageableItem()) return;
        damage += amount;
        if (damage >= getMaxDamage()) { count--; onBroken.accept(item); }
    }
    @Override public String toString() { return count + " " + item; }
}
