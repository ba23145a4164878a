// Stand-in for NeoForge 21.1's FluidStack.
package net.neoforged.neoforge.fluids;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.*;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    public static final Codec<FluidStack> CODEC = Codec.of(FluidStack::decode, FluidStack::encode);
    public static final Codec<FluidStack> OPTIONAL_CODEC = Codec.of(
        json -> json != null && json.isJsonObject() && json.getAsJsonObject().size() == 0 ? DataResult.success(EMPTY) : decode(json),
        stack -> stack.isEmpty() ? DataResult.success(new JsonObject()) : encode(stack));
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        public FluidStack decode(RegistryFriendlyByteBuf buf) {
            int amount = buf.readVarInt();
            if (amount <= 0) return EMPTY;
            // The fluid is read and written as its resource location, where NeoForge sends the
            // fluid's registry id as a VarInt, so the bytes on the wire differ.
            Fluid fluid = BuiltInRegistries.FLUID.get(buf.readResourceLocation());
            return new FluidStack(fluid.builtInRegistryHolder(), amount, DataComponentPatch.STREAM_CODEC.decode(buf));
        }
        public void encode(RegistryFriendlyByteBuf buf, FluidStack stack) {
            if (stack.isEmpty()) { buf.writeVarInt(0); return; }
            buf.writeVarInt(stack.amount);
            buf.writeResourceLocation(BuiltInRegistries.FLUID.getKey(stack.fluid));
            DataComponentPatch.STREAM_CODEC.encode(buf, stack.getComponentsPatch());
        }
    };

    private final Fluid fluid;
    private int amount;
    private final PatchedDataComponentMap components;

    public FluidStack(Fluid fluid, int amount) { this(fluid, amount, new PatchedDataComponentMap(DataComponentMap.EMPTY)); }
    public FluidStack(Holder<Fluid> fluid, int amount, DataComponentPatch patch) {
        this(fluid.value(), amount, PatchedDataComponentMap.fromPatch(DataComponentMap.EMPTY, patch));
    }
    private FluidStack(Fluid fluid, int amount, PatchedDataComponentMap components) {
        this.fluid = fluid == null ? Fluids.EMPTY : fluid;
        this.amount = amount;
        this.components = components;
    }

    private static DataResult<FluidStack> decode(JsonElement json) {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not a fluid stack: " + json);
        JsonObject o = json.getAsJsonObject();
        if (!o.has("id")) return DataResult.error(() -> "No fluid id in " + json);
        ResourceLocation id = ResourceLocation.parse(o.get("id").getAsString());
        // minecraft:empty passes this check and decodes to a stack that isEmpty reports as empty,
        // whereas NeoForge's codec rejects that id with an error.
        if (!BuiltInRegistries.FLUID.containsKey(id)) return DataResult.error(() -> "Unknown fluid " + id);
        int amount = o.has("amount") ? o.get("amount").getAsInt() : 0;
        if (amount <= 0) return DataResult.error(() -> "Fluid amount must be positive: " + amount);
        DataComponentPatch patch = DataComponentPatch.EMPTY;
        if (o.has("components")) {
            DataResult<DataComponentPatch> r = DataComponentPatch.CODEC.decodeJson(o.get("components"));
            if (r.isError()) return DataResult.error(() -> "Bad fluid components: " + r.error().get().message());
            patch = r.result().get();
        }
        return DataResult.success(new FluidStack(BuiltInRegistries.FLUID.get(id).builtInRegistryHolder(), amount, patch));
    }

    private static DataResult<JsonElement> encode(FluidStack stack) {
        if (stack.isEmpty()) return DataResult.error(() -> "Empty FluidStack cannot be encoded");
        JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.FLUID.getKey(stack.fluid).toString());
        o.addProperty("amount", stack.amount);
        DataComponentPatch patch = stack.getComponentsPatch();
        if (!patch.isEmpty()) {
            DataResult<JsonElement> r = DataComponentPatch.CODEC.encodeJson(patch);
            if (r.isError()) return DataResult.error(() -> "Bad fluid components: " + r.error().get().message());
            o.add("components", r.result().get());
        }
        return DataResult.success(o);
    }

    /**
     * registries is ignored and plain NbtOps is used, unlike NeoForge, which builds its
     * serialization context from registries; save does the same.
     */
    public static Optional<FluidStack> parse(HolderLookup.Provider registries, Tag tag) {
        return CODEC.parse(NbtOps.INSTANCE, tag).result();
    }
    public static FluidStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }
    public Tag save(HolderLookup.Provider registries) { return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow(); }
    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries); }

    public boolean isEmpty() { return this == EMPTY || fluid == Fluids.EMPTY || amount <= 0; }
    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public Holder<Fluid> getFluidHolder() { return getFluid().builtInRegistryHolder(); }
    public FluidType getFluidType() { return getFluid().getFluidType(); }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    /**
     * On EMPTY this silently does nothing, so grow and shrink on EMPTY do nothing as well, whereas
     * NeoForge throws IllegalStateException for any change to the empty stack.
     */
    public void setAmount(int amount) { if (this != EMPTY) this.amount = amount; }
    public void grow(int delta) { setAmount(amount + delta); }
    public void shrink(int delta) { setAmount(amount - delta); }

    public FluidStack copy() { return isEmpty() ? EMPTY : new FluidStack(fluid, amount, components.copy()); }
    public FluidStack copyWithAmount(int newAmount) {
        if (isEmpty()) return EMPTY;
        FluidStack copy = copy();
        copy.setAmount(newAmount);
        return copy;
    }

    public Component getHoverName() { return getFluidType().getDescription(this); }

    public DataComponentMap getComponents() { return components; }
    public DataComponentPatch getComponentsPatch() { return isEmpty() ? DataComponentPatch.EMPTY : components.asPatch(); }
    public void applyComponents(DataComponentPatch patch) { components.applyPatch(patch); }
    public void applyComponents(DataComponentMap map) { components.setAll(map); }

    public static boolean isSameFluid(FluidStack a, FluidStack b) { return a.getFluid() == b.getFluid(); }
    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) {
        if (!isSameFluid(a, b)) return false;
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
    }
    public static boolean matches(FluidStack a, FluidStack b) {
        return a == b || a.getAmount() == b.getAmount() && isSameFluidSameComponents(a, b);
    }
    public static int hashFluidAndComponents(FluidStack stack) {
        return stack.isEmpty() ? 0 : 31 * System.identityHashCode(stack.getFluid()) + stack.components.hashCode();
    }

    @Override
    public String toString() { return getAmount() + " " + BuiltInRegistries.FLUID.getKey(getFluid()); }
}
