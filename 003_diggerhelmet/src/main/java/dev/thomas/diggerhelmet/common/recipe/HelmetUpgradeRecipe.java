/*
 * Recognizes a crafting-grid layout in which a screwdriver, a base helmet and a hammer sit side by
 * side in the first three columns of one row, with a metal helmet directly below the base helmet,
 * and turns it into a metal digger helmet. matches tries each vertical offset through
 * checkUpgradePattern. assemble then finds the two helmets again, derives the metal from the lower
 * helmet's registry id, builds the result and carries over the base helmet's tag and proportional
 * damage. getRemainingItems hands back the two tools with one point of wear and consumes the
 * helmets.
 */
package dev.thomas.diggerhelmet.common.recipe;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.init.registries.ModRecipeSerializers;
import dev.thomas.diggerhelmet.common.item.MetalType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Custom recipe for upgrading a base digger helmet to a metal digger helmet.
 *
 * Grid Pattern (3 rows starting at some vertical offset):
 * Row 0 (top): empty
 * Row 1 (middle): Screwdriver | Base Helmet | Hammer
 * Row 2 (bottom): empty | TFC Metal Helmet | empty
 * All other slots must be empty.
 *
 * Example:
 * Row 0: empty
 * Row 1: Screwdriver | Copper Digger | Hammer
 * Row 2: empty | TFC Copper Helmet | empty
 *
 * Result: the digger helmet matching the metal of the TFC helmet, carrying over the base helmet's NBT.
 * Damage is translated based on percentage.
 */
public class HelmetUpgradeRecipe extends CustomRecipe {
	/**
	 * Registry ids fixed per recipe by the serializer; the base and lower helmet ids gate
	 * matching, while the result item is chosen from the metal name and resultHelmetId is only
	 * read back when the recipe is written to a buffer.
	 */
	private final ResourceLocation baseHelmetId;
	private final ResourceLocation tfcHelmetId;
	private final ResourceLocation resultHelmetId;

	public HelmetUpgradeRecipe(ResourceLocation id, CraftingBookCategory category,
							   ResourceLocation baseHelmetId, ResourceLocation tfcHelmetId,
							   ResourceLocation resultHelmetId) {
		super(id, category);
		this.baseHelmetId = baseHelmetId;
		this.tfcHelmetId = tfcHelmetId;
		this.resultHelmetId = resultHelmetId;
	}

	public boolean matches(@Nonnull CraftingContainer container, @Nonnull Level level) {
		// Both container dimensions must be at least three, or the three-column, three-row pattern
		// cannot fit.
		if (container.m_39347_() < 3 || container.m_39346_() < 3) return false;

		// Tries every top row from which three rows still fit; with five rows that is offsets 0, 1
		// and 2, and the first offset that passes wins.
		for (int yOffset = 0; yOffset <= container.m_39346_() - 3; yOffset++) {
			if (checkUpgradePattern(container, yOffset)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks if the recipe pattern exists at the given vertical offset.
	 */
	private boolean checkUpgradePattern(@Nonnull CraftingContainer container, int yOffset) {
		int width = container.m_39347_();
		// Slot indices are row-major: with width 3 and yOffset 0, the screwdriver, base helmet and
		// hammer are slots 3, 4 and 5, and the lower helmet is slot 7.
		int screwdriverSlot = (yOffset + 1) * width + 0;
		int baseHelmetSlot = (yOffset + 1) * width + 1;
		int hammerSlot = (yOffset + 1) * width + 2;
		int tfcHelmetSlot = (yOffset + 2) * width + 1;

		// Guards against a pattern position falling past the last slot before any stack is read.
		if (screwdriverSlot >= container.m_6643_() || baseHelmetSlot >= container.m_6643_() ||
				hammerSlot >= container.m_6643_() || tfcHelmetSlot >= container.m_6643_()) {
			return false;
		}

		ItemStack baseHelmet = ItemStack.f_41583_;
		ItemStack tfcHelmet = ItemStack.f_41583_;
		ItemStack screwdriver = ItemStack.f_41583_;
		ItemStack hammer = ItemStack.f_41583_;

		// A single pass both validates and collects: any item in the top row, past column 2 of the
		// middle row, off column 1 of the bottom row, or in any other row rejects the layout at
		// once.
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (stack.m_41619_()) continue;

			int x = i % width;
			int y = i / width;

			if (y == yOffset) {
				return false;
			} else if (y == yOffset + 1) {
				if (x == 0) {
					if (!isScrewdriver(stack)) return false;
					screwdriver = stack;
				} else if (x == 1) {
					if (!isBaseHelmet(stack)) return false;
					baseHelmet = stack;
				} else if (x == 2) {
					if (!isHammer(stack)) return false;
					hammer = stack;
				} else {
					return false;
				}
			} else if (y == yOffset + 2) {
				if (x != 1) return false;
				if (!isTfcHelmet(stack, tfcHelmetId)) return false;
				tfcHelmet = stack;
			} else {
				if (!stack.m_41619_()) return false;
			}
		}

		// The loop only rejects wrong items, so this check catches missing ones and requires all
		// four positions to be filled.
		return !baseHelmet.m_41619_() && !tfcHelmet.m_41619_()
				&& !screwdriver.m_41619_() && !hammer.m_41619_();
	}

	public ItemStack assemble(@Nonnull CraftingContainer container, @Nonnull RegistryAccess registryAccess) {
		ItemStack baseHelmet = ItemStack.f_41583_;
		ItemStack tfcHelmet = ItemStack.f_41583_;

		// Unlike matches, this scan ignores positions and tools and keeps the last stack of each
		// helmet kind it sees, so it relies on matches having already accepted the grid.
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_()) {
				if (isBaseHelmet(stack)) {
					baseHelmet = stack;
				} else if (isTfcHelmet(stack, tfcHelmetId)) {
					tfcHelmet = stack;
				}
			}
		}

		if (baseHelmet.m_41619_() || tfcHelmet.m_41619_()) {
			return ItemStack.f_41583_;
		}

		// A lower helmet whose id lacks the expected prefix or names no known metal yields
		// f_41583_ instead of a result.
		MetalType metalType = getMetalTypeFromTfcHelmet(tfcHelmet);
		if (metalType == null) {
			return ItemStack.f_41583_;
		}

		ItemStack result = createMetalHelmet(metalType);
		if (result.m_41619_()) {
			return ItemStack.f_41583_;
		}

		// The base helmet's tag goes onto the new stack, so whatever it stores carries into the
		// upgraded helmet.
		CompoundTag baseNbt = baseHelmet.m_41783_();
		if (baseNbt != null) {
			result.m_41751_(baseNbt.m_6426_());
		}

		// Damage keeps the same fraction of durability: 50 damage on a 200-durability base becomes
		// 75 on a 300-durability result, and the cast truncates, so 1 of 3 on a 4-durability
		// result gives 1.
		if (baseHelmet.m_41768_()) {
			int baseMaxDurability = baseHelmet.m_41776_();
			int baseDamage = baseHelmet.m_41773_();
			double damagePercent = (double) baseDamage / baseMaxDurability;

			int newMaxDurability = result.m_41776_();
			int newDamage = (int)(newMaxDurability * damagePercent);
			result.m_41721_(newDamage);
		}

		return result;
	}

	public NonNullList<ItemStack> getRemainingItems(@Nonnull CraftingContainer container) {
		// Every slot defaults to f_41583_, so both helmets are used up; only screwdriver and
		// hammer slots get a replacement, each worn by one point through HelmetRecipeHelper.
		NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_() && (isScrewdriver(stack) || isHammer(stack))) {
				remaining.set(i, HelmetRecipeHelper.damageToolItem(stack, 1));
			}
		}

		return remaining;
	}

	@Override
	public boolean m_8004_(int width, int height) {
		// Same minimum grid size that matches enforces.
		return width >= 3 && height >= 3;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return ModRecipeSerializers.HELMET_UPGRADE_RECIPE.get();
	}

	private boolean isBaseHelmet(ItemStack stack) {
		if (stack.m_41619_()) return false;
		ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return itemId != null && itemId.equals(baseHelmetId);
	}

	/**
	 * The expected id is a parameter rather than the field; every call in this class passes
	 * tfcHelmetId.
	 */
	private boolean isTfcHelmet(ItemStack stack, ResourceLocation expectedId) {
		if (stack.m_41619_()) return false;
		ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return itemId != null && itemId.equals(expectedId);
	}

	private boolean isScrewdriver(ItemStack stack) {
		return HelmetRecipeHelper.isScrewdriver(stack);
	}

	private boolean isHammer(ItemStack stack) {
		return HelmetRecipeHelper.isHammer(stack);
	}

	/**
	 * Extracts the metal type from a TFC helmet item ID.
	 * Example: "tfc:metal/helmet/copper" -> COPPER
	 */
	@Nullable
	private MetalType getMetalTypeFromTfcHelmet(ItemStack tfcHelmet) {
		ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(tfcHelmet.m_41720_());
		if (itemId == null) return null;

		String itemIdStr = itemId.toString();
		// Only ids under this prefix are parsed; the remainder is compared exactly against each
		// MetalType serialized name, and a miss returns null.
		if (!itemIdStr.startsWith("tfc:metal/helmet/")) return null;

		String metalName = itemIdStr.substring("tfc:metal/helmet/".length());

		for (MetalType type : MetalType.values()) {
			if (type.getSerializedName().equals(metalName)) {
				return type;
			}
		}

		return null;
	}

	/**
	 * Creates the digger helmet ItemStack for the given metal type.
	 */
	private ItemStack createMetalHelmet(MetalType metalType) {
		// This switch expression has no default, so any new MetalType constant needs a matching
		// case here.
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

	public ResourceLocation getBaseHelmetId() {
		return baseHelmetId;
	}

	public ResourceLocation getTfcHelmetId() {
		return tfcHelmetId;
	}

	public ResourceLocation getResultHelmetId() {
		return resultHelmetId;
	}

	/**
	 * These three overrides only delegate, so matching, assembly and leftovers live in one place
	 * each.
	 */
	public NonNullList<ItemStack> m_7457_(@Nonnull CraftingContainer container) {
		return getRemainingItems(container);
	}

	public ItemStack m_5874_(@Nonnull CraftingContainer container, @Nonnull RegistryAccess access) {
		return assemble(container, access);
	}

	public boolean m_5818_(@Nonnull CraftingContainer container, @Nonnull Level level) {
		return matches(container, level);
	}
}
