// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * Fixed false here, so spectator checks never apply; the game reads the game mode.
     */
    public boolean isSpectator() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    /**
     * Fixed 4.5 here; the game reads this from an attribute.
     */
    public double blockInteractionRange() { return 4.5; }
    public boolean canInteractWithBlock(net.minecraft.core.BlockPos pos, double extra) {
        double r = blockInteractionRange() + extra;
        // Measures to the block's center with a fixed 1.62 eye height and 0.87 slack; the game
        // measures to the nearest point of the block's box.
        return new net.minecraft.world.phys.AABB(pos).inflate(0).getCenter().distanceToSqr(getX(), getY() + 1.62, getZ()) < (r + 0.87) * (r + 0.87);
    }

    @Override public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }
    @Override public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack); else inventory.offhand.set(0, stack);
    }

    public OptionalInt openMenu(MenuProvider provider) {
        AbstractContainerMenu menu = provider.createMenu(++containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        InteractionResult r = target.interact(this, hand);
        if (r.consumesAction()) return r;
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && target instanceof LivingEntity living) {
            ItemStack copy = isCreative() ? stack.copy() : stack;
            InteractionResult used = copy.interactLivingEntity(this, living, hand);
            if (used.consumesAction()) return used;
        }
        return InteractionResult.PASS;
    }
}
