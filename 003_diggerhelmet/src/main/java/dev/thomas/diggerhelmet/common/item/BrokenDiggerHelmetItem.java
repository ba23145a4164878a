/*
 * Models a digger helmet in its broken state: a head armor item, also wearable through Curios,
 * that cannot take damage, be repaired or be enchanted, and that renders with a GeckoLib renderer.
 * Its static helpers convert stacks in both directions. createBrokenHelmet maps an intact helmet
 * to its broken item, picking metal variants by MetalType, and repairHelmet maps back; both copy
 * the old stack's tag. Right-click equipping and the vanilla canEquip refuse a digger helmet,
 * intact or broken, when one is already worn in the head slot or any Curios slot.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.BrokenDiggerHelmetRenderer;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.integration.curios.CuriosIntegration;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BrokenDiggerHelmetItem extends ArmorItem implements GeoItem, ICurioItem {
    /**
     * GeckoLib keeps per-item animation state in this cache; registerControllers adds no
     * controllers, so the broken helmet has no animations.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BrokenDiggerHelmetItem() {
        this(BrokenDiggerHelmetArmor.BROKEN_DIGGER_HELMET);
    }

    protected BrokenDiggerHelmetItem(ArmorMaterial material) {
        // Limits stacks to one item and sets durability 1; the damage overrides below fix the
        // reported values regardless.
        super(material, ArmorItem.Type.HELMET, new Properties().m_41487_(1).m_41503_(1));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Static in the anonymous class, so one renderer is shared by every entity wearing
            // this item; it is created lazily on the first render call.
            private static BrokenDiggerHelmetRenderer renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                                   EquipmentSlot equipmentSlot,
                                                                   HumanoidModel<?> original) {
                if (renderer == null)
                    renderer = new BrokenDiggerHelmetRenderer();

                // The shared renderer is prepared with the current entity, stack and slot before
                // each return, because the previous call left it holding another wearer's state.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                        @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        components.add(Component.m_237115_("item.diggerhelmet.broken_helmet.tooltip")
                .m_130940_(ChatFormatting.RED));

        components.add(Component.m_237115_("item.diggerhelmet.broken_helmet.repair_info")
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * getMaxDamage and getDamage both report 1, so the stack always reads as fully used. setDamage
     * ignores writes and isDamageable is false, so that value never changes.
     */
    @Override
    public boolean isDamageable(@NotNull ItemStack stack) { return false; }

    @Override
    public boolean isRepairable(@NotNull ItemStack stack) { return false; }

    @Override
    public int getMaxDamage(@NotNull ItemStack stack) { return 1; }

    @Override
    public int getDamage(@NotNull ItemStack stack) { return 1; }

    @Override
    public void setDamage(@NotNull ItemStack stack, int damage) { }

    /**
     * Relative to the "diggerhelmet:" namespace that getArmorTexture prepends; subclasses override
     * it to choose per-metal textures.
     */
    protected String getBrokenHelmetTexturePath() {
        return "textures/item/armor/broken/broken_digger_helmet.png";
    }

    @Nullable
    public MetalType getMetalType() {
        return null;
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "diggerhelmet:" + getBrokenHelmetTexturePath();
    }

    @Override
    public boolean m_142095_() {
        return false;
    }

    @Override
    public boolean m_8120_(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(@NotNull ItemStack stack, @NotNull ItemStack book) {
        // Both enchanting routes are refused, so neither books nor the enchanting table can add
        // enchantments here.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(@NotNull ItemStack stack, @NotNull Enchantment enchantment) {
        return false;
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return true;
    }

    /**
     * 0xFF0000 is pure red as an RGB int.
     */
    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return 0xFF0000;
    }


    /**
     * True for this class and for every subclass, including the metal variants.
     */
    public static boolean isBroken(ItemStack stack) {
        return stack.m_41720_() instanceof BrokenDiggerHelmetItem;
    }


    public static ItemStack createBrokenHelmet(ItemStack originalHelmet) {
        ItemStack brokenHelmet;

        // A metal helmet maps to the broken item of the same MetalType; any other stack, including
        // one that is not a helmet, gets the plain broken helmet.
        if (originalHelmet.m_41720_() instanceof TFCMetalDiggerHelmetItem metalHelmet) {
            brokenHelmet = createBrokenMetalHelmet(metalHelmet.getMetalType());
        } else {
            brokenHelmet = new ItemStack(ModItems.BROKEN_DIGGER_HELMET.get());
        }

        // The tag is copied rather than shared, so later edits to either stack leave the other
        // alone; without this the broken helmet would lose the original's tag data, such as
        // enchantments.
        if (originalHelmet.m_41782_()) {
            brokenHelmet.m_41751_(originalHelmet.m_41783_().m_6426_());
        }

        return brokenHelmet;
    }

    private static ItemStack createBrokenMetalHelmet(MetalType metalType) {
        // An enum switch expression with no default must cover every constant to compile, so a new
        // MetalType needs a case here and in createRepairedMetalHelmet.
        return switch (metalType) {
            case COPPER -> new ItemStack(ModItems.BROKEN_COPPER_DIGGER_HELMET.get());
            case BISMUTH_BRONZE -> new ItemStack(ModItems.BROKEN_BISMUTH_BRONZE_DIGGER_HELMET.get());
            case BLACK_BRONZE -> new ItemStack(ModItems.BROKEN_BLACK_BRONZE_DIGGER_HELMET.get());
            case BRONZE -> new ItemStack(ModItems.BROKEN_BRONZE_DIGGER_HELMET.get());
            case WROUGHT_IRON -> new ItemStack(ModItems.BROKEN_WROUGHT_IRON_DIGGER_HELMET.get());
            case STEEL -> new ItemStack(ModItems.BROKEN_STEEL_DIGGER_HELMET.get());
            case BLACK_STEEL -> new ItemStack(ModItems.BROKEN_BLACK_STEEL_DIGGER_HELMET.get());
            case BLUE_STEEL -> new ItemStack(ModItems.BROKEN_BLUE_STEEL_DIGGER_HELMET.get());
            case RED_STEEL -> new ItemStack(ModItems.BROKEN_RED_STEEL_DIGGER_HELMET.get());
        };
    }


    /**
     * newDurability is the durability left, turned into damage against the repaired item's own
     * maximum: a maximum of 130 with newDurability 100 gives damage 30.
     */
    public static ItemStack repairHelmet(ItemStack brokenHelmet, int newDurability) {
        ItemStack repairedHelmet;

        if (brokenHelmet.m_41720_() instanceof BrokenTFCMetalHelmetItem brokenMetal) {
            repairedHelmet = createRepairedMetalHelmet(brokenMetal.getMetalType());
        } else {
            repairedHelmet = new ItemStack(ModItems.DIGGER_HELMET.get());
        }

        // The tag is copied before the damage is set, so the damage written below replaces any
        // damage value the broken helmet's tag carried.
        if (brokenHelmet.m_41782_()) {
            repairedHelmet.m_41751_(brokenHelmet.m_41783_().m_6426_());
        }

        repairedHelmet.m_41721_(repairedHelmet.m_41776_() - newDurability);
        return repairedHelmet;
    }

    private static ItemStack createRepairedMetalHelmet(MetalType metalType) {
        return switch (metalType) {
            case COPPER -> new ItemStack(ModItems.COPPER_DIGGER_HELMET.get());
            case BISMUTH_BRONZE -> new ItemStack(ModItems.BISMUTH_BRONZE_DIGGER_HELMET.get());
            case BLACK_BRONZE -> new ItemStack(ModItems.BLACK_BRONZE_DIGGER_HELMET.get());
            case BRONZE -> new ItemStack(ModItems.BRONZE_DIGGER_HELMET.get());
            case WROUGHT_IRON -> new ItemStack(ModItems.WROUGHT_IRON_DIGGER_HELMET.get());
            case STEEL -> new ItemStack(ModItems.STEEL_DIGGER_HELMET.get());
            case BLACK_STEEL -> new ItemStack(ModItems.BLACK_STEEL_DIGGER_HELMET.get());
            case BLUE_STEEL -> new ItemStack(ModItems.BLUE_STEEL_DIGGER_HELMET.get());
            case RED_STEEL -> new ItemStack(ModItems.RED_STEEL_DIGGER_HELMET.get());
        };
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player,
                                                               @NotNull InteractionHand hand) {
        // Whether a digger helmet, intact or broken, already sits in any Curios slot; a missing
        // Curios inventory counts as none.
        ItemStack itemstack = player.m_21120_(hand);
        boolean hasInCurios = false;

        if (DiggerHelmet.isCuriosLoaded()) {
            hasInCurios = CuriosApi.getCuriosInventory(player)
                    .map(inv -> !inv.findCurios(curioStack ->
                                    curioStack.m_41720_() instanceof DiggerHelmetItem || curioStack.m_41720_() instanceof BrokenDiggerHelmetItem)
                            .isEmpty())
                    .orElse(false);
        }

        // Check vanilla head slot
        ItemStack helmetInSlot = player.m_6844_(EquipmentSlot.HEAD);
        boolean hasInVanillaSlot = !helmetInSlot.m_41619_() &&
                (helmetInSlot.m_41720_() instanceof DiggerHelmetItem || helmetInSlot.m_41720_() instanceof BrokenDiggerHelmetItem);

        // A head item with the binding curse stays worn.
        if (hasInCurios || hasInVanillaSlot || EnchantmentHelper.m_44920_(helmetInSlot)) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Vanilla equip logic
        EquipmentSlot slot = EquipmentSlot.HEAD;
        // Splits one item off the held stack; with a stack size of 1, the held stack is normally
        // left empty.
        ItemStack toEquip = itemstack.m_41620_(1);

        // Another head item is worn, so it is swapped into the hand. The swap runs only on the
        // server; the client just reports the result.
        if (!helmetInSlot.m_41619_()) {
            if (!level.m_5776_()) {
                player.m_8061_(slot, toEquip);
                // Leftover held items go to the inventory, or are dropped if it is full, before
                // the hand slot is overwritten with the old helmet; otherwise they would be lost.
                if (!itemstack.m_41619_() && !player.m_150109_().m_36054_(itemstack)) {
                    player.m_36176_(itemstack, false);
                }
                player.m_21008_(hand, helmetInSlot);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            // The client returns the held stack and the server returns the old helmet now in hand;
            // success is sided by isClientSide.
            return InteractionResultHolder.m_19092_(level.m_5776_() ? itemstack : helmetInSlot, level.m_5776_());
        } else {
            // Empty head slot: the helmet is equipped on both sides so the client shows it at
            // once, while the use statistic is awarded on the server only.
            player.m_8061_(slot, toEquip);
            if (!level.m_5776_()) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) {
        if (slot != EquipmentSlot.HEAD) {
            return false;
        }
        
        // Check if the entity already wears a digger helmet in any Curios slot
        if (DiggerHelmet.isCuriosLoaded() && entity instanceof LivingEntity livingEntity) {
            boolean hasInCurios = CuriosApi.getCuriosInventory(livingEntity)
                    .map(inv -> !inv.findCurios(curioStack ->
                                    curioStack.m_41720_() instanceof DiggerHelmetItem || curioStack.m_41720_() instanceof BrokenDiggerHelmetItem)
                            .isEmpty())
                    .orElse(false);
            
            if (hasInCurios) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Curios slots accept it only where the identifier is "head"; unlike the vanilla canEquip,
        // this does not check for another digger helmet.
        return slotContext.identifier().equals("head");
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        return true; // Allow unequipping even if broken
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // No tick functionality for broken state
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // No equip functionality for broken state
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // No unequip functionality for broken state
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // With Curios loaded, the stack gets the Curios capability provider so it can sit in a
        // Curios slot; otherwise the default capabilities apply.
        return DiggerHelmet.isCuriosLoaded() ? CuriosIntegration.createCurioProvider(stack) : super.initCapabilities(stack, nbt);
    }
}
