package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.model.DiggerHelmetModel;
import dev.thomas.diggerhelmet.client.model.DiggerHelmetRenderer;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.integration.curios.CuriosIntegration;
import dev.thomas.diggerhelmet.integration.tfcambiental.DiggerHelmetThermalMaterial;

import java.util.List;
import java.util.function.Consumer;

import net.dries007.tfc.common.capabilities.Capabilities;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.common.capabilities.player.PlayerData;
import net.dries007.tfc.util.Drinkable;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.CuriosApi;

public class DiggerHelmetItem extends ArmorItem implements GeoItem {
    private static final String HELMET_INVENTORY_TAG = "HelmetInventory";
    private static final String TAG_PENDING_DRINK = "PendingAutoDrink";
    private static final String TAG_PENDING_DRINK_DELAY = "PendingAutoDrinkDelay";
    private static final int SPRINT_DRINK_DELAY_TICKS = 8;

    private static final double PARTICLE_CHANCE = 0.15;
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public DiggerHelmetItem() {
        // Initialize with the default configured material
        this(getHelmetMaterial(), Rarity.COMMON);
    }

    protected DiggerHelmetItem(ArmorMaterial material, Rarity rarity) {
        super(material, ArmorItem.Type.HELMET, new Item.Properties()
                .m_41487_(1)
                .m_41497_(rarity));
    }

    // Get the armor material instance with TFC temperature support patched
    private static ArmorMaterial getHelmetMaterial() {
        // Patch the configured material with TFC support
        return DiggerHelmetThermalMaterial.withTemperatureSupport(
            DiggerHelmetArmor.DIGGER_HELMET
        );
    }
    
    // Override to specify which texture file to use (without namespace or models/armor/ prefix)
    // Default: "textures/item/armor/digger_helmet_layer_1.png"
    protected String getHelmetTexturePath() {
        return "textures/item/armor/digger_helmet_layer_1.png";
    }
    
    // Metal type of this item, or null if it has none
    @Nullable
    public MetalType getMetalType() {
        return null;
    }
    
    @Override
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Texture path in "namespace:path" format
        return "diggerhelmet:" + getHelmetTexturePath();
    }

    // Check if player has speed modifier installed in helmet
    // Works even when helmet is in Curios slot
    public static boolean hasSpeedModifier(ItemStack helmetStack) {
        if (helmetStack == null || helmetStack.m_41619_()) {
            return false;
        }
        
        if (!(helmetStack.m_41720_() instanceof DiggerHelmetItem)) {
            return false;
        }

        try {
            CompoundTag tag = helmetStack.m_41783_();
            if (tag == null || !tag.m_128441_(HELMET_INVENTORY_TAG)) {
                return false;
            }

            CompoundTag invTag = tag.m_128469_(HELMET_INVENTORY_TAG);
            if (invTag == null) {
                return false;
            }

            ListTag items = invTag.m_128437_("Items", Tag.TAG_COMPOUND);
            if (items == null || items.isEmpty()) {
                return false;
            }

            // Find speed modifier slot (slot index 1)
            for (int i = 0; i < items.size(); i++) {
                CompoundTag itemTag = items.m_128728_(i);
                if (itemTag == null) {
                    continue; // Skip empty slots
                }

                int slot = itemTag.m_128445_("Slot");
                if (slot == 1) { // Speed modifier slot
                    ItemStack stack = ItemStack.m_41712_(itemTag);
                    return !stack.m_41619_()
                            && stack.m_41720_() == ModItems.MINING_SPEED_MODIFIER.get();
                }
            }
        } catch (Exception e) {
            // Log error but don't crash
            DiggerHelmet.LOGGER.warn("Error checking speed modifier in helmet", e);
        }
        return false;
    }

    // Check if player has wool lining installed in helmet
    // Works even when helmet is in Curios slot
    public static boolean hasWoolLining(ItemStack helmetStack) {
        if (helmetStack == null || helmetStack.m_41619_()) {
            return false;
        }
        
        if (!(helmetStack.m_41720_() instanceof DiggerHelmetItem)) {
            return false;
        }

        try {
            CompoundTag tag = helmetStack.m_41783_();
            if (tag == null || !tag.m_128441_(HELMET_INVENTORY_TAG)) {
                return false;
            }

            CompoundTag invTag = tag.m_128469_(HELMET_INVENTORY_TAG);
            if (invTag == null) {
                return false;
            }

            ListTag items = invTag.m_128437_("Items", Tag.TAG_COMPOUND);
            if (items == null) {
                return false;
            }

            for (int i = 0; i < items.size(); i++) {
                CompoundTag itemTag = items.m_128728_(i);
                if (itemTag == null) {
                    continue;
                }

                int slot = itemTag.m_128445_("Slot");
                // Slot 2 holds the lining, so the wool and silk checks read the same entry and
                // only the stored item differs.
                if (slot == 2) { // Lining slot
                    ItemStack stack = ItemStack.m_41712_(itemTag);
                    return !stack.m_41619_()
                            && stack.m_41720_() == ModItems.WOOL_LINING.get();
                }
            }
        } catch (Exception e) {
            DiggerHelmet.LOGGER.warn("Error checking wool lining in helmet", e);
        }
        return false;
    }

    // Check if player has silk lining installed in helmet
    // Works even when helmet is in Curios slot
    public static boolean hasSilkLining(ItemStack helmetStack) {
        if (helmetStack == null || helmetStack.m_41619_()) {
            return false;
        }
        
        if (!(helmetStack.m_41720_() instanceof DiggerHelmetItem)) {
            return false;
        }

        try {
            CompoundTag tag = helmetStack.m_41783_();
            if (tag == null || !tag.m_128441_(HELMET_INVENTORY_TAG)) {
                return false;
            }

            CompoundTag invTag = tag.m_128469_(HELMET_INVENTORY_TAG);
            if (invTag == null) {
                return false;
            }

            ListTag items = invTag.m_128437_("Items", Tag.TAG_COMPOUND);
            if (items == null) {
                return false;
            }

            for (int i = 0; i < items.size(); i++) {
                CompoundTag itemTag = items.m_128728_(i);
                if (itemTag == null) {
                    continue;
                }

                int slot = itemTag.m_128445_("Slot");
                if (slot == 2) { // Lining slot
                    ItemStack stack = ItemStack.m_41712_(itemTag);
                    return !stack.m_41619_()
                            && stack.m_41720_() == ModItems.SILK_LINING.get();
                }
            }
        } catch (Exception e) {
            DiggerHelmet.LOGGER.warn("Error checking silk lining in helmet", e);
        }
        return false;
    }
    
    // Get the installed lining type
    // Returns "wool", "silk", or null if no lining
    public static String getLiningType(ItemStack helmetStack) {
        // Wool is checked first, so it wins if both checks ever held.
        if (hasWoolLining(helmetStack)) {
            return "wool";
        } else if (hasSilkLining(helmetStack)) {
            return "silk";
        }
        return null;
    }

    // Allow walking on powder snow if speed modifier is installed in helmet
    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        // Same check as the speed modifier, so the helmet alone grants this when that module sits
        // in slot 1.
        return hasSpeedModifier(stack);
    }

    // Initialize the client-side renderer and animations
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private static GeoArmorRenderer<?> renderer;

            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                // The renderer is created on first use and, being static, shared by every helmet,
                // so prepForRender must run before each return to load the current entity, stack
                // and slot.
                if (renderer == null) {
                    renderer = new DiggerHelmetRenderer(new DiggerHelmetModel());
                }
                // Prepare the renderer for each rendering pass
                renderer.prepForRender(entity, stack, slot, original);
                return renderer;
            }
        });
    }

    // Prevent equipping helmet in vanilla HEAD slot if it's in Curios
    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) {
        // Every slot other than HEAD is refused, whatever the stack.
        if (slot != EquipmentSlot.HEAD) {
            return false; // Only allow HEAD slot
        }
        
        // Check if helmet is in Curios slot
        if (DiggerHelmet.isCuriosLoaded() && entity instanceof LivingEntity livingEntity) {
            boolean hasInCurios = CuriosApi.getCuriosInventory(livingEntity)
                .map(curios -> !curios.findCurios(curioStack -> 
                    curioStack.m_41720_() instanceof DiggerHelmetItem || 
                    curioStack.m_41720_() instanceof BrokenDiggerHelmetItem).isEmpty())
                .orElse(false);
            
            // This keeps a player from wearing a digger helmet in Curios and in the head slot at
            // once; broken helmets count too.
            if (hasInCurios) {
                // Helmet is already equipped in Curios slot, don't allow vanilla slot
                return false;
            }
        }
        
        return true;
    }

    // Initialize Curios capability for this item
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Add Curios capability if Curios is loaded
        // This tells Curios that this item can be placed in its slot
        return DiggerHelmet.isCuriosLoaded() 
                ? CuriosIntegration.createCurioProvider(stack)
                : super.initCapabilities(stack, nbt);
    }

    // Handle right-click interactions with the helmet
    // Opens the GUI with shift-right-click, otherwise equips the helmet from hand
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Open GUI when shift-right-clicking
        if (player.m_6144_()) {
            if (!level.m_5776_()) {
                NetworkHooks.openScreen((ServerPlayer) player,
                        new SimpleMenuProvider((windowId, playerInv, playerEntity) ->
                                new DiggerHelmetContainer(windowId, playerInv, itemstack),
                                Component.m_237113_("Digger Helmet").m_130940_(ChatFormatting.GOLD)),
                        buf -> buf.m_130055_(itemstack));
            }
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
        // Check if helmet is already equipped in Curios or vanilla HEAD slot
        boolean hasInCurios = false;
        if (DiggerHelmet.isCuriosLoaded()) {
            hasInCurios = CuriosApi.getCuriosInventory(player)
                .map(curios -> !curios.findCurios(curioStack -> 
                    curioStack.m_41720_() instanceof DiggerHelmetItem || 
                    curioStack.m_41720_() instanceof BrokenDiggerHelmetItem).isEmpty())
                .orElse(false);
        }
        
        // Check vanilla HEAD slot for DiggerHelmetItem or BrokenDiggerHelmetItem
        ItemStack helmetInSlot = player.m_6844_(EquipmentSlot.HEAD);
        boolean hasInVanillaSlot = !helmetInSlot.m_41619_() && 
            (helmetInSlot.m_41720_() instanceof DiggerHelmetItem || 
             helmetInSlot.m_41720_() instanceof BrokenDiggerHelmetItem);

        // If helmet is already equipped in Curios or vanilla slot, or the head item has the binding
        // curse, don't swap
        if (hasInCurios || hasInVanillaSlot || EnchantmentHelper.m_44920_(helmetInSlot)) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // Otherwise, equip from hand
        EquipmentSlot slot = EquipmentSlot.HEAD;
        ItemStack toEquip = itemstack.m_41620_(1);
        
        // Because of the check above, anything in the head slot here is some other helmet.
        if (!helmetInSlot.m_41619_()) {
            // If another helmet is in the vanilla slot, swap it out
            if (!level.m_5776_()) {
                // The order matters: the held item's remainder is stored or dropped before the
                // hand is overwritten with the old helmet.
                player.m_8061_(slot, toEquip);
                if (!itemstack.m_41619_()) {
                    if (!player.m_150109_().m_36054_(itemstack)) {
                        player.m_36176_(itemstack, false);
                    }
                }
                player.m_21008_(hand, helmetInSlot);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            // The server hands back the old helmet now in the hand; the client keeps the stack it
            // saw.
            return InteractionResultHolder.m_19092_(level.m_5776_() ? itemstack : helmetInSlot, level.m_5776_());
        } else {
            // No helmet in vanilla slot, just equip from hand
            player.m_8061_(slot, toEquip);
            if (!level.m_5776_()) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
    }
    
    // Client side: candle particles; server side: auto-drinking
    public void tickWhileWorn(ItemStack helmetStack, Level level, Player player) {
        // Client-side: spawn candle particles when worn
        if (level.f_46443_) {
            spawnCandleParticles(level, player, level.f_46441_);
        }
        
        // Handle auto-drinking when worn (works even when helmet is in Curios slot)
        // Only handled on server side
        if (!level.f_46443_) {
            if (lacksAutoDrinker(helmetStack)) {
                return; // No auto-drinker module installed in the helmet
            }
            
            CompoundTag tag = helmetStack.m_41784_();
            int cooldown = tag.m_128451_("cooldown");
            // The cooldown lives on the helmet stack and counts down once per call, so it follows
            // the helmet between the head slot and a Curios slot.
            if (cooldown > 0) {
                tag.m_128405_("cooldown", cooldown - 1);
                return;
            }

            // Leaving the pending sprint delay set would let it resume from a stale count once
            // drinking is allowed again.
            if (!shouldDrink(player)) {
                clearPendingDrink(helmetStack);
                return;
            }

            // Find and consume drink from player inventory (works for Curios-equipped helmets)
            boolean drank = tryDrink(player, level, helmetStack);
            // The cooldown is set only when a drink actually happened; a pending sprint delay
            // returns false and leaves it at zero.
            if (drank) {
                // Set cooldown on helmet
                tag.m_128405_("cooldown", AutoDrinkerItem.getDefaultCooldown());
            }
        }
    }

    // Spawn small flame particles at the front/top of the head, like a candle
    @OnlyIn(Dist.CLIENT)
    private void spawnCandleParticles(Level level, Player player, RandomSource random) {
        // Only try to spawn particles every third tick
        if (player.f_19797_ % 3 != 0) {
            return;
        }
        
        // Particle rate: one tick in three, times 0.15, gives a spawn on about 5% of ticks.
        if (random.m_188500_() < PARTICLE_CHANCE) {
            // Helmet light position on head (front/top of head region)
            List<Vec3> offsets = List.of(
                new Vec3(0.0, 0.9, 0.25) // Single offset point at front/top of head - matches helmet light position
            );
            
            // Convert player yaw to radians for rotation matrix
            float yaw = player.f_20885_ * (float)(Math.PI / 180.0);
            double sin = Math.sin(yaw);
            double cos = Math.cos(yaw);
            
            for (Vec3 offset : offsets) {
                // Rotation matrix to transform offset to player's yaw direction
                // This rotates the offset around the Y axis (vertical) to match player rotation
                double rotatedX = offset.f_82479_ * cos - offset.f_82481_ * sin;
                double rotatedZ = offset.f_82479_ * sin + offset.f_82481_ * cos;
                
                // Calculate particle spawn position
                // Center particles at the light position, with slight random variation
                double x = player.m_20185_() + rotatedX;
                // Together with the offset's 0.9 this adds a net 0.5 to the two position terms.
                double y = player.m_20186_() + player.m_20192_() - 0.4 + offset.f_82480_; // -0.4 to center particles better (between head and neck)
                double z = player.m_20189_() + rotatedZ;
                
                // Add slight random offset for more natural appearance (small variations)
                double dx = random.m_188500_() * 0.2 - 0.1; // -0.1 to +0.1
                double dy = random.m_188500_() * 0.1; // Slight vertical variation
                double dz = random.m_188500_() * 0.2 - 0.1; // -0.1 to +0.1
                
                // Small random velocity
                double motionX = (random.m_188500_() * 0.005) - 0.0025; // Slight horizontal drift
                double motionY = random.m_188500_() * 0.02; // Slight upward rise
                double motionZ = (random.m_188500_() * 0.005) - 0.0025; // Slight horizontal drift
                
                // Spawn SMALL_FLAME particle like vanilla candle
                level.m_7106_(ParticleTypes.f_175834_, 
                    x + dx, y + dy, z + dz, motionX, motionY, motionZ);
            }
        }
    }
    
    // Returns false if the helmet's nested inventory holds an auto-drinker module, true otherwise
    private boolean lacksAutoDrinker(ItemStack helmetStack) {
        CompoundTag tag = helmetStack.m_41783_();
        if (tag != null && tag.m_128441_(HELMET_INVENTORY_TAG)) {
            // Requesting compound entries is what makes the cast below hold.
            ListTag items = tag.m_128469_(HELMET_INVENTORY_TAG).m_128437_("Items", Tag.TAG_COMPOUND);
            for (Tag itemTag : items) {
                ItemStack stack = ItemStack.m_41712_((CompoundTag) itemTag);
                if (stack.m_41720_() instanceof AutoDrinkerItem) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
    
    // Check if player should drink right now, conditions:
    // - Not in creative mode
    // - At least 10 ticks since last drink
    private boolean shouldDrink(Player player) {
        if (player.m_7500_()) return false;

        PlayerData data = PlayerData.get(player);
        // Strictly greater than 10 ticks: with the last drink at tick 100, the first allowed tick
        // is 111.
        return data.getLastDrinkTick() + 10 < Calendars.get(player.m_9236_()).getTicks();
    }

    // Check if an item is a valid drink
    private boolean isValidDrink(Player player, ItemStack stack) {
        IFluidHandlerItem handler = stack.getCapability(Capabilities.FLUID_ITEM).orElse(null);
        if (handler == null) return false;

        FluidStack fluid = handler.getFluidInTank(0);
        // Only the first tank is checked, and its fluid must be in the auto-drinker's allowed
        // fluid tag.
        if (fluid.isEmpty() || !ForgeRegistries.FLUIDS.getHolder(fluid.getFluid()).map(f -> f.m_203656_(AutoDrinkerItem.ALLOWED_FLUIDS)).orElse(false)) return false;

        Drinkable drinkable = Drinkable.get(fluid.getFluid());
        if (drinkable == null) return false;

        // This cast requires the player's food data to be the TFC type.
        TFCFoodData foodData = (TFCFoodData) player.m_36324_();
        // Drinkables that allow drinking when full skip the thirst limit of 100.
        return foodData.getThirst() < TFCFoodData.MAX_THIRST || drinkable.mayDrinkWhenFull();
    }

    private void clearPendingDrink(ItemStack helmetStack) {
        // With no tag there is nothing to clear, and none is created.
        CompoundTag tag = helmetStack.m_41783_();
        if (tag == null) return;
        tag.m_128473_(TAG_PENDING_DRINK);
        tag.m_128473_(TAG_PENDING_DRINK_DELAY);
    }

    private void startPendingDrink(ItemStack helmetStack) {
        CompoundTag tag = helmetStack.m_41784_();
        tag.m_128379_(TAG_PENDING_DRINK, true);
        tag.m_128405_(TAG_PENDING_DRINK_DELAY, SPRINT_DRINK_DELAY_TICKS);
    }

    private boolean isPendingDrink(ItemStack helmetStack) {
        CompoundTag tag = helmetStack.m_41783_();
        return tag != null && tag.m_128471_(TAG_PENDING_DRINK);
    }

    /**
     * Only called once a pending drink is armed; it stores the lowered delay and returns it.
     */
    private int tickPendingDrink(ItemStack helmetStack) {
        CompoundTag tag = helmetStack.m_41784_();
        int delay = tag.m_128451_(TAG_PENDING_DRINK_DELAY) - 1;
        tag.m_128405_(TAG_PENDING_DRINK_DELAY, delay);
        return delay;
    }
    
    // Try to find and consume a drink from player's inventory.
    // While sprinting, drinking is delayed by a few ticks.
    // Returns true if a drink was successfully consumed and we should set the cooldown.
    private boolean tryDrink(Player player, Level level, ItemStack helmetStack) {
        // Find first valid drink from any inventory slot
        int slot = -1;
        ItemStack invStack = ItemStack.f_41583_;
        IFluidHandlerItem handler = null;
        Drinkable drinkable = null;
        
        // Search all slots in player inventory
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Buckets are skipped even when they hold a valid drink; the first qualifying slot in
            // inventory order is used.
            if (isValidDrink(player, stack) && !(stack.m_41720_() instanceof BucketItem)) {
                IFluidHandlerItem candidateHandler = stack.getCapability(Capabilities.FLUID_ITEM).orElse(null);
                if (candidateHandler != null) {
                    FluidStack fluid = candidateHandler.getFluidInTank(0);
                    Drinkable candidateDrinkable = Drinkable.get(fluid.getFluid());
                    if (candidateDrinkable != null) {
                        slot = i;
                        invStack = stack;
                        handler = candidateHandler;
                        drinkable = candidateDrinkable;
                        break; // Use first valid drink found from any slot
                    }
                }
            }
        }
        

        // With nothing drinkable, the pending state is cleared so a later sprint starts the full
        // delay again.
        if (slot < 0 || handler == null || drinkable == null) {
            clearPendingDrink(helmetStack);
            return false;
        }

        // A player who is not sprinting drinks at once, and any delay already counting is dropped,
        // so stopping a sprint mid-delay drinks on that same call.
        if (!player.m_20142_()) {
            clearPendingDrink(helmetStack);
            return handleDrinking(player, handler, invStack, slot, drinkable, level);
        }

        // The first sprinting call only arms the delay and returns false, so no cooldown is set
        // while the delay runs.
        if (!isPendingDrink(helmetStack)) {
            startPendingDrink(helmetStack);
            return false;
        }

        // Sprint delay example: the start call sets the delay to 8 and returns, the next eight
        // calls lower it to 7, 6 … 0, and the drink happens on the eighth, when the value is no
        // longer above zero.
        int delayAfterTick = tickPendingDrink(helmetStack);
        if (delayAfterTick > 0) {
            return false;
        }

        clearPendingDrink(helmetStack);
        return handleDrinking(player, handler, invStack, slot, drinkable, level);
    }

    /**
     * Restore sprint state outside the current entity tick pipeline so it doesn't get overwritten.
     */
    private static void restoreSprintAfterAutoDrink(ServerPlayer player) {
        // The task runs later than it was queued, so the player's state is checked again before
        // sprinting is forced back on.
        if (!player.m_6084_() || player.m_5833_()) return;
        player.m_6858_(true);
    }
    
    private boolean handleDrinking(Player player, IFluidHandlerItem handler, ItemStack stack, int slot, Drinkable drinkable, Level level) {
        FluidStack drained = handler.drain(AutoDrinkerItem.getDrinkAmount(), IFluidHandler.FluidAction.EXECUTE);
        // If nothing drains, return before the sound, the container swap and the last-drink tick,
        // so the attempt leaves no trace and no cooldown is set.
        if (drained.isEmpty()) return false;

        // Read the sprint state before the drink effects are applied, because the scheduled
        // restore depends on the value from before drinking.
        boolean wasSprinting = player.m_20142_();

        drinkable.onDrink(player, AutoDrinkerItem.getDrinkAmount());

        // The restore is queued on the server executor so it runs after this tick's processing
        // rather than inside it.
        if (wasSprinting && player instanceof ServerPlayer serverPlayer && serverPlayer.m_20194_() != null) {
            // Re-assert sprinting after this tick to preserve it.
            serverPlayer.m_20194_().execute(() -> restoreSprintAfterAutoDrink(serverPlayer));
        }

        updateContainer(player, handler, stack, slot);

        float pitch = level.f_46441_.m_188501_() * 0.1F + 0.9F;
        // Pitch is 0.9 plus up to 0.1 of random jitter.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11911_, SoundSource.PLAYERS, 0.5F, pitch);

        // Update last drink tick
        PlayerData.get(player).setLastDrinkTick(Calendars.get(level).getTicks());
        return true;
    }

    private void updateContainer(Player player, IFluidHandlerItem handler, ItemStack stack, int slot) {
        ItemStack newStack = handler.getContainer();
        // A single container is replaced in place; from a larger stack one is removed and the
        // emptied container is handed to the player, which drops it when the inventory has no
        // room.
        if (stack.m_41613_() == 1) {
            player.m_150109_().m_6836_(slot, newStack);
        } else {
            stack.m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, newStack);
        }
    }

    // Add tooltip information for the helmet
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        // Always show the main tooltip line
        components.add(Component.m_237115_("item.diggerhelmet.digger_helmet.main")
                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.ITALIC));
        
        // Show detailed tooltips only when shift is held
        if (level == null || !level.m_5776_() || !Screen.m_96638_()) {
            components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }
        
        components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.shift_info")
                .m_130940_(ChatFormatting.GRAY));
        components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.tooltip3")
                .m_130940_(ChatFormatting.BLUE));
        
        // Check for lining when TFC Ambiental is loaded
        if (DiggerHelmet.isTFCAmbientalLoaded()) {
            String liningType = getLiningType(stack);
            if (liningType != null) {
                if ("wool".equals(liningType)) {
                    components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.wool_lining_active")
                            .m_130940_(ChatFormatting.GREEN));
                } else if ("silk".equals(liningType)) {
                    components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.silk_lining_active")
                            .m_130940_(ChatFormatting.AQUA));
                }
            } else {
                components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.lining_needed")
                        .m_130940_(ChatFormatting.YELLOW));
            }
        }
    }

    // Register animation controllers for the helmet
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Zero transition ticks, so the idle loop starts without blending.
        registrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    // Always play the looping idle animation
    private PlayState predicate(AnimationState<DiggerHelmetItem> state) {
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // Allow repairing with the armor material's repair ingredient
    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        // The material's repair ingredient is accepted in addition to whatever the parent accepts.
        return f_40379_.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }

    // Check which equipment slot this armor uses
    @Nullable
    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        // HEAD is returned for every stack.
        return EquipmentSlot.HEAD;
    }

    // Check if helmet should break into broken version
    public static boolean shouldBreakToBroken(ItemStack stack) {
        // True with one point of durability left: with 200 as the second value, at 199.
        return stack.m_41720_() instanceof DiggerHelmetItem && stack.m_41773_() >= stack.m_41776_() - 1;
    }
}
