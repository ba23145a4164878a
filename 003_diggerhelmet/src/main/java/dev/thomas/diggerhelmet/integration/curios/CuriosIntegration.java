/*
 * Wires digger helmets into Curios slots: on the client it registers a renderer per helmet item,
 * and on the Forge event bus it ticks worn helmets, grants armor from a Curios helmet and scales
 * incoming physical damage by TFC metal resistances. Armor is granted by hand each server tick,
 * removing and re-adding modifiers under one fixed UUID, while the curio capability itself reports
 * no attribute modifiers. Both the armor sync and the damage reduction step aside whenever the
 * vanilla head slot holds an armor helmet. canEquip refuses a digger helmet when one is already
 * worn in the head slot or a Curios slot.
 */
package dev.thomas.diggerhelmet.integration.curios;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.model.DiggerHelmetModel;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.TFCMetalDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.TFCMetalHelmetMaterial;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.dries007.tfc.util.PhysicalDamageType;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod.EventBusSubscriber(modid = "diggerhelmet")
public class CuriosIntegration {

    /**
     * nameUUIDFromBytes gives the same UUID on every run for the same bytes, so modifiers added in
     * one tick can be matched in the next, and across restarts.
     */
    private static final UUID CURIOS_ARMOR_UUID = UUID.nameUUIDFromBytes("diggerhelmet:curios_armor".getBytes(StandardCharsets.UTF_8));

    public static void setup(IEventBus modEventBus) {
        DiggerHelmet.LOGGER.info("Curios detected - enabling accessory slot support");
        // Only the client setup listener is added here; the tick and hurt handlers come from the
        // class annotation.
        modEventBus.addListener(CuriosIntegration::onClientSetup);
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registrations to run on the main thread after the parallel setup
        // phase.
        event.enqueueWork(() -> {
            // Register renderers for all digger helmet types
            CuriosRendererRegistry.register(ModItems.DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            // Broken variants use the constructor reference, so all their renderers share the one
            // static renderer inside CuriosBrokenHelmetRenderer.
            CuriosRendererRegistry.register(ModItems.BROKEN_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);

            // Register renderers for all metal helmet variants
            CuriosRendererRegistry.register(ModItems.COPPER_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            // Each intact helmet gets its own supplier, so each CuriosHelmetRenderer built from it
            // has a fresh DiggerHelmetModel.
            CuriosRendererRegistry.register(ModItems.BISMUTH_BRONZE_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.BLACK_BRONZE_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.BRONZE_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.WROUGHT_IRON_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.STEEL_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.BLACK_STEEL_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.BLUE_STEEL_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));
            CuriosRendererRegistry.register(ModItems.RED_STEEL_DIGGER_HELMET.get(), () -> new CuriosHelmetRenderer(new DiggerHelmetModel()));

            // Register renderers for all broken metal helmet variants
            CuriosRendererRegistry.register(ModItems.BROKEN_COPPER_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_BISMUTH_BRONZE_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_BLACK_BRONZE_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_BRONZE_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_WROUGHT_IRON_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_STEEL_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_BLACK_STEEL_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_BLUE_STEEL_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
            CuriosRendererRegistry.register(ModItems.BROKEN_RED_STEEL_DIGGER_HELMET.get(), CuriosBrokenHelmetRenderer::new);
        });
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each player is processed once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack headHelmet = player.m_6844_(EquipmentSlot.HEAD);

        // A digger helmet in the vanilla head slot is ticked here on both logical sides;
        // Curios-held helmets are ticked only in checkAndUpdateHelmet.
        if (headHelmet.m_41720_() instanceof DiggerHelmetItem helmetItem) {
            helmetItem.tickWhileWorn(headHelmet, player.m_9236_(), player);
        }

        // Curios ticking and armor sync run only when m_5776_ on the player's level is false.
        if (!player.m_9236_().m_5776_()) {
            checkAndUpdateHelmet(player);
            syncCuriosArmorModifiers(player);
        }
    }

    // Applies the armor of a digger helmet worn in a Curios slot
    private static void syncCuriosArmorModifiers(Player player) {
        AttributeMap attributes = player.m_21204_();

        // Remove old modifiers
        Multimap<Attribute, AttributeModifier> toRemove = buildCuriosArmorModifiersForRemoval();
        // Runs before anything is added, so last tick's Curios armor is cleared first; skipping it
        // would leave stale armor after the helmet is taken off or a head-slot helmet is put on.
        attributes.m_22161_(toRemove);

        // Get digger helmet from Curios slots
        CuriosApi.getCuriosInventory(player).ifPresent(inventory -> {
            // Only DiggerHelmetItem stacks whose material returns more than 0 from m_7366_ for
            // ArmorItem.Type.HELMET match; other curios are ignored.
            List<SlotResult> curiosHelmets = inventory.findCurios((stack) -> {
                Item item = stack.m_41720_();
                if (item instanceof DiggerHelmetItem helmet) {
                    return helmet.m_40401_().m_7366_(ArmorItem.Type.HELMET) > 0;
                }
                return false;
            });

            // Only apply modifiers if a Curios slot has a helmet and the head slot has no armor helmet
            if (!curiosHelmets.isEmpty() && !hasArmorHelmetInHeadSlot(player)) {
                // Only the first match supplies modifiers, so a second matching helmet adds
                // nothing.
                ItemStack helmet = curiosHelmets.get(0).stack();
                Multimap<Attribute, AttributeModifier> modifiers = buildCuriosArmorModifiersFromStack(helmet);

                // An empty map, as returned for a helmet that is not an ArmorItem, adds nothing.
                if (!modifiers.isEmpty()) {
                    attributes.m_22178_(modifiers);
                }
            }
        });
    }

    private static Multimap<Attribute, AttributeModifier> buildCuriosArmorModifiersForRemoval() {
        Multimap<Attribute, AttributeModifier> map = LinkedHashMultimap.create();
        // Both entries carry CURIOS_ARMOR_UUID, the same id every modifier from
        // buildCuriosArmorModifiersFromStack carries, for the attributes f_22284_ and f_22285_.
        map.put(Attributes.f_22284_, new AttributeModifier(CURIOS_ARMOR_UUID, "diggerhelmet:curios_armor", 0.0D, AttributeModifier.Operation.ADDITION));
        map.put(Attributes.f_22285_, new AttributeModifier(CURIOS_ARMOR_UUID, "diggerhelmet:curios_armor_toughness", 0.0D, AttributeModifier.Operation.ADDITION));
        return map;
    }

    private static Multimap<Attribute, AttributeModifier> buildCuriosArmorModifiersFromStack(ItemStack helmetStack) {
        Multimap<Attribute, AttributeModifier> map = LinkedHashMultimap.create();

        if (helmetStack.m_41720_() instanceof ArmorItem armorItem) {
            // Copies each HEAD-slot modifier of the armor item, keeping m_22214_, m_22218_ and
            // m_22217_ but swapping its id for CURIOS_ARMOR_UUID so the removal map can target it.
            armorItem.m_7167_(EquipmentSlot.HEAD)
                    .forEach((attr, mod) -> map.put(attr, new AttributeModifier(CURIOS_ARMOR_UUID, mod.m_22214_(), mod.m_22218_(), mod.m_22217_())));
        }

        return map;
    }

    private static boolean hasArmorHelmetInHeadSlot(LivingEntity entity) {
        ItemStack headStack = entity.m_6844_(EquipmentSlot.HEAD);

        // An empty head stack counts as no helmet; a non-empty one counts only if it is an
        // ArmorItem with m_40404_ above 0, so a head item that is not an ArmorItem blocks neither
        // Curios armor nor resistance.
        if (headStack.m_41619_()) {
            return false;
        }

        if (headStack.m_41720_() instanceof ArmorItem armorItem) {
            return armorItem.m_40404_() > 0;
        }

        return false;
    }

    // TFC resistances
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingHurt(LivingHurtEvent event) {
        // Runs at LOW priority and returns at once when m_5776_ on the entity's level is true.
        if (event.getEntity().m_9236_().m_5776_()) return;

        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player)) return; // Only for players

        DamageSource source = event.getSource();
        PhysicalDamageType damageType = PhysicalDamageType.getTypeForSource(source);

        // Damage with no physical type, or tagged to bypass damage resistances, keeps its full
        // amount.
        if (damageType == null) return;
        if (source.m_269533_(PhysicalDamageType.BYPASSES_DAMAGE_RESISTANCES)) return;

        // An armor helmet in the head slot takes precedence, so Curios resistances are not stacked
        // on top of it.
        if (hasArmorHelmetInHeadSlot(entity)) {
            return;
        }

        CuriosApi.getCuriosInventory(entity).ifPresent(handler -> {
            // Matches TFCMetalDiggerHelmetItem stacks and any ArmorItem whose material is a
            // TFCMetalHelmetMaterial.
            handler.findCurios((stack) -> stack.m_41720_() instanceof TFCMetalDiggerHelmetItem ||
                                              stack.m_41720_() instanceof ArmorItem && ((ArmorItem)stack.m_41720_()).m_40401_() instanceof TFCMetalHelmetMaterial)
                .forEach(curio -> {
                    ItemStack helmetStack = curio.stack();

                    // Every matching curio scales the amount in turn, so two matches compound
                    // their multipliers.
                    PhysicalDamageType.Multiplier resistance = getResistanceMultiplier(helmetStack);
                    if (resistance != null) {
                        float resistValue = getResistanceForDamageType(resistance, damageType);

                        // Skipping values at or below 0 keeps damage from rising, since a negative
                        // value would give a multiplier above 1.
                        if (resistValue > 0) {
                            // TFC metal armor resistance formula
                            float multiplier = (float) Math.pow(Math.E, -0.01 * resistValue);
                            // Example: resistValue 25 gives e^-0.25 ≈ 0.779, so 8 damage becomes
                            // about 6.23; resistValue 100 gives about 0.368.
                            event.setAmount(event.getAmount() * multiplier);
                        }
                    }
                });
        });
    }

    private static float getResistanceForDamageType(PhysicalDamageType.Multiplier multiplier, @Nullable PhysicalDamageType damageType) {
        if (damageType == null) {
            // Use max resistance for untyped damage
            return Math.max(multiplier.crushing(),
                   Math.max(multiplier.piercing(),
                           multiplier.slashing()));
        }

        // The switch reads the component of the multiplier that matches the damage type.
        return switch (damageType) {
            case CRUSHING -> multiplier.crushing();
            case SLASHING -> multiplier.slashing();
            case PIERCING -> multiplier.piercing();
        };
    }

    @Nullable
    private static PhysicalDamageType.Multiplier getResistanceMultiplier(ItemStack stack) {
        // The digger helmet item is checked before the armor material, so its getTFCMetalMaterial
        // wins; anything else yields null and onLivingHurt skips it.
        if (stack.m_41720_() instanceof TFCMetalDiggerHelmetItem metalHelmet) {
            return metalHelmet.getTFCMetalMaterial();
        }
        if (stack.m_41720_() instanceof ArmorItem armor &&
            armor.m_40401_() instanceof TFCMetalHelmetMaterial tfcMaterial) {
            return tfcMaterial;
        }
        return null;
    }

    // Ticks digger helmets worn in Curios slots
    private static void checkAndUpdateHelmet(Player player) {
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            // Broken helmets are found by the search, but only stacks whose item is a
            // DiggerHelmetItem reach tickWhileWorn.
            handler.findCurios((stack) -> stack.m_41720_() instanceof DiggerHelmetItem ||
                                              stack.m_41720_() instanceof BrokenDiggerHelmetItem)
                .forEach(curio -> {
                    ItemStack helmetStack = curio.stack();
                    if (helmetStack.m_41720_() instanceof DiggerHelmetItem helmetItem) {
                        // Runs once per matching curio per tick, with the same call the head-slot
                        // path in onPlayerTick uses.
                        helmetItem.tickWhileWorn(helmetStack, player.m_9236_(), player);
                    }
                });
        });
    }

    public static ICapabilityProvider createCurioProvider(ItemStack stack) {
        // Builds a new provider per stack; the ICurio behind it is created only when the
        // capability is first resolved.
        return new CurioCapabilityProvider(stack);
    }

    private static class CurioCapabilityProvider implements ICapabilityProvider {

        private final LazyOptional<ICurio> curio;
        private final ItemStack stack;

        public CurioCapabilityProvider(ItemStack stack) {
            this.stack = stack;
            // LazyOptional.of defers createCurio until the optional is first resolved, then reuses
            // that result.
            this.curio = LazyOptional.of(this::createCurio);
        }

        private ICurio createCurio() {
            return new ICurio() {
                @Override
                public boolean canEquip(SlotContext slotContext) {
                    LivingEntity entity = slotContext.entity();

                    // Only allow equipping in the "head" Curios slot
                    if (!slotContext.identifier().equals("head")) {
                        return false;
                    }

                    // Don't allow if a digger helmet is already in the vanilla head slot or in a Curios slot
                    ItemStack vanillaHelmet = entity.m_6844_(EquipmentSlot.HEAD);
                    // Refused if the vanilla head slot holds a digger or broken digger helmet, or
                    // any Curios slot already holds one; an entity without a Curios inventory
                    // passes through orElse(true).
                    return !(vanillaHelmet.m_41720_() instanceof DiggerHelmetItem ||
                           vanillaHelmet.m_41720_() instanceof BrokenDiggerHelmetItem) &&
                           CuriosApi.getCuriosInventory(entity)
                               .map(h -> h.findCurios(stack -> stack.m_41720_() instanceof DiggerHelmetItem ||
                                                               stack.m_41720_() instanceof BrokenDiggerHelmetItem)
                                          .isEmpty())
                               .orElse(true);
                }

                // Empty: the next tick's syncCuriosArmorModifiers pass rebuilds armor without this
                // helmet.
                @Override
                public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                }

                // Empty so Curios adds nothing alongside the modifiers syncCuriosArmorModifiers
                // manages.
                @Override
                public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                    // Armor is applied manually in the player tick event
                    return LinkedHashMultimap.create();
                }

                @Override
                public List<Component> getAttributesTooltip(List<Component> tooltips) {
                    // An empty list, so no attribute lines are added to the tooltip for this
                    // curio.
                    return Collections.emptyList();
                }

                @Override
                public ItemStack getStack() {
                    return stack;
                }
            };
        }

        /**
         * Only CuriosCapability.ITEM gets the curio; any other capability, from any side, gets an
         * empty LazyOptional.
         */
        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Expose the curio capability
            return CuriosCapability.ITEM.orEmpty(cap, this.curio);
        }
    }
}
