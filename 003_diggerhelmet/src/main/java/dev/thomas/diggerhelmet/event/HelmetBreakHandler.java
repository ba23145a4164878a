package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Handles helmet breaking when it takes fatal damage.
 */
@Mod.EventBusSubscriber(modid = "diggerhelmet")
public class HelmetBreakHandler {
    
    // Store the helmet state before damage to detect breaking
    private static final Map<UUID, ItemStack> HELMET_BEFORE_HIT = new HashMap<>();
    
    /**
     * LivingHurtEvent fires before armor takes damage and LivingDamageEvent after, so a snapshot
     * taken here shows the helmet as it was before this hit.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }
        
        // Store helmet state before damage
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        if (helmet.m_41720_() instanceof DiggerHelmetItem) {
            // Only digger helmets are recorded, keyed by player UUID. Each later hit overwrites
            // the earlier snapshot.
            HELMET_BEFORE_HIT.put(player.m_20148_(), helmet.m_41777_());
        } else {
            // A snapshot left by a hit that never reached the damage stage is dropped.
            HELMET_BEFORE_HIT.remove(player.m_20148_());
        }
    }
    
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }
        
        // Check if helmet was broken
        ItemStack storedHelmet = HELMET_BEFORE_HIT.remove(player.m_20148_());
        // The snapshot is removed rather than read, so one snapshot serves at most one damage
        // event.
        if (storedHelmet != null) {
            ItemStack currentHelmet = player.m_6844_(EquipmentSlot.HEAD);
            
            // If helmet is now empty, it broke - replace with broken variant
            if (currentHelmet.m_41619_()) {
                // The broken variant is built from the snapshot because the live head slot is
                // already empty at this point.
                ItemStack brokenHelmet = BrokenDiggerHelmetItem.createBrokenHelmet(storedHelmet);
                player.m_8061_(EquipmentSlot.HEAD, brokenHelmet);
                
                // Broadcast the head slot break event
                player.m_21166_(EquipmentSlot.HEAD);
                
                // Send message to player
                player.m_5661_(
                    Component.m_237115_("message.diggerhelmet.helmet_broken")
                        .m_130940_(ChatFormatting.RED), true
                );
            }
        }
        
        // Handle Curios damage if player took damage and Curios is loaded
        // Damage with this tag shouldn't damage Curios helmets
        if (DiggerHelmet.isCuriosLoaded() && !event.getSource().m_269533_(DamageTypeTags.f_268490_)) {
            // This runs whether or not the head slot helmet broke, so a player can lose both a
            // head slot and a Curios helmet in one hit.
            handleCuriosHelmetDamage(player, event.getAmount());
        }
    }
    
    /**
     * Handles damage to digger helmets equipped in Curios slots.
     * Helmets take reduced damage based on armor value.
     * Formula: damage = amount / 4.0 * (1 - armorValue / 25.0)
     */
    private static void handleCuriosHelmetDamage(Player player, float damageAmount) {
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            // Find all DiggerHelmetItem instances in Curios slots
            handler.findCurios(stack -> stack.m_41720_() instanceof DiggerHelmetItem).forEach(slotResult -> {
                ItemStack helmetStack = slotResult.stack();
                Item helmetItem = helmetStack.m_41720_();
                // findCurios already filters on this type. The check repeats only to bind the
                // typed variable.
                if (helmetItem instanceof DiggerHelmetItem diggerHelmet) {
                    // Helmet defense of the armor material
                    int armorValue = diggerHelmet.m_40401_().m_7366_(ArmorItem.Type.HELMET);
                    if (armorValue <= 0) {
                        // This return only skips this helmet and moves on to the next slot result.
                        return; // No armor protection
                    }
                    
                    // damage = amount / 4.0 * (1 - armor / 25.0)
                    float damageDivisor = 4.0F;
                    float armorReduction = armorValue / 25.0F;
                    // For example, 10 damage and armor 3 gives 10 / 4 * (1 - 0.12) = 2.2. Armor of
                    // 25 or more makes this zero or negative, and the floor below then applies.
                    float helmetDamage = (damageAmount / damageDivisor) * (1.0F - armorReduction);
                    helmetDamage = Math.max(1.0F, helmetDamage); // At least 1 damage if player took damage
                    
                    // Apply damage to the helmet
                    int currentDamage = helmetStack.m_41773_();
                    // Truncation to int drops the fraction, so 2.2 adds 2 damage and the floor of
                    // 1.0 adds exactly 1.
                    int newDamage = currentDamage + (int) helmetDamage;
                    
                    // Reaching max damage exactly also counts as broken, so the stack is never
                    // left at max damage.
                    if (newDamage >= helmetStack.m_41776_()) {
                        // Helmet broke - replace with broken variant
                        ItemStack brokenHelmet = BrokenDiggerHelmetItem.createBrokenHelmet(helmetStack);
                        
                        // Get slot identifier and set the broken helmet in the Curios slot
                        String identifier = slotResult.slotContext().identifier();
                        // The slot identifier and index come from the match itself, so the broken
                        // helmet goes back into the same Curios slot.
                        int slotIndex = slotResult.slotContext().index();
                        handler.getStacksHandler(identifier).ifPresent(stacksHandler ->
                            stacksHandler.getStacks().setStackInSlot(slotIndex, brokenHelmet));
                        
                        // Broadcast the head slot break event
                        player.m_21166_(EquipmentSlot.HEAD);
                        
                        // Play break sound
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8f,
                            0.8f + player.m_9236_().f_46441_.m_188501_() * 0.4f);
                        
                        // Send message
                        player.m_5661_(
                            Component.m_237115_("message.diggerhelmet.helmet_broken")
                                .m_130940_(ChatFormatting.RED), true
                        );
                    } else {
                        // Just apply damage
                        helmetStack.m_41721_(newDamage);
                    }
                }
            });
        });
    }
}
