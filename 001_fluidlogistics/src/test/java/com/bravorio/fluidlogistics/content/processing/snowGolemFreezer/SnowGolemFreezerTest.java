/*
 * Drives the snow golem freezer through a fresh server level in each test. The tests cover
 * capturing a golem, placing the freezer and fuelling it with items, water or the creative cake,
 * pumpkin heads, saving and loading, capability invalidation, and loot. They also cover client
 * particles, the instanced visual and the fallback renderer. All helpers work on the shared level
 * and player fields: hold puts a stack in the main hand, use right-clicks the top face of a block
 * with it, and place puts a fresh filled freezer at POS. The readers comparator, remaining and
 * tank report that freezer's state. Tests that change config or client-wide state restore it in
 * finally blocks.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import static com.simibubi.create.content.processing.burner.BlazeBurnerBlock.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.registry.*;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.visualization.SimpleVisualizationContext;
import java.io.InputStreamReader;
import java.util.List;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.*;
import standin.neoforge.NeoForgeLauncher;

/** The snow golem freezer. */
class SnowGolemFreezerTest {
    /**
     * The single spot that place, freezer, comparator, remaining and tank all use.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    ServerLevel level;
    ServerPlayer player;

    /**
     * A new level and player for each test keep blocks, entities and the held stack from carrying
     * over between tests.
     */
    @BeforeEach
    void world() {
        NeoForgeLauncher.start();
        level = new ServerLevel();
        player = new ServerPlayer(level);
    }

    ItemStack hold(ItemStack stack) { player.setItemInHand(MAIN_HAND, stack); return stack; }

    /**
     * The click lands on the up face at the block's centre. Routing the stack through hold makes
     * the held stack and the caller's stack the same object, so count changes made by the
     * interaction show in the caller's variable.
     */
    void use(ItemStack stack, BlockPos pos) { player.gameMode.useItemOn(player, level, hold(stack), MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)); }

    /**
     * Resetting POS to air before the placement click gives a new block entity each time. A test
     * can call this again partway through to start over without the earlier fuel or tank contents.
     */
    void place() { level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState()); use(AllBlocks.SNOW_GOLEM_FREEZER.asStack(), POS); }

    SnowGolemFreezerBlockEntity freezer() { return (SnowGolemFreezerBlockEntity) level.getBlockEntity(POS); }

    int comparator() { return level.getBlockState(POS).getAnalogOutputSignal(level, POS); }

    /**
     * The remaining burn time is read from the block entity's saved tag under burnTimeRemaining.
     */
    int remaining() { return freezer().saveWithoutMetadata(level.registryAccess()).getInt("burnTimeRemaining"); }

    /**
     * Returns the amount in tank 0 of the freezer's fuel input handler.
     */
    int tank() { return freezer().getFuelInput().getFluidInTank(0).getAmount(); }

    /**
     * Each iteration runs one server level tick.
     */
    void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /**
     * Builds the freezer block's loot table and rolls it once for the given state. A null
     * explosion stands for an ordinary break, and a value is passed through as the explosion
     * radius.
     */
    List<Item> loot(BlockState state, Float explosion) {
        return SnowGolemFreezerBlock.buildLootTable().build().getRandomItems(new LootContext(state, explosion, RandomSource.create())).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void captureAGolemPlaceTheFreezerCoolWithIceAndBreakIt() {
        SnowGolem golem = EntityType.SNOW_GOLEM.create(level);
        level.addFreshEntity(golem);
        hold(AllItems.EMPTY_SNOW_GOLEM_FREEZER.asStack());
        assertTrue(player.interactOn(golem, MAIN_HAND).consumesAction());
        assertTrue(golem.isRemoved());
        Item filled = AllBlocks.SNOW_GOLEM_FREEZER.get().asItem();
        assertEquals(filled, player.getMainHandItem().getItem());
        // A yaw of 90 is expected to make the placed freezer face east.
        player.setYRot(90);
        use(player.getMainHandItem(), POS);
        assertEquals(Direction.EAST, level.getBlockState(POS).getValue(FACING));
        // Of the two ice, one is taken and the comparator reads 2. After 1510 more ticks it drops
        // to 1, and after 100 more it reaches 0 with the heat level at SMOULDERING. Breaking the
        // freezer then still drops the filled freezer item.
        use(new ItemStack(Items.ICE, 2), POS);
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(2, comparator());
        tick(1510);
        assertEquals(1, comparator());
        tick(100);
        assertEquals(0, comparator());
        assertEquals(HeatLevel.SMOULDERING, level.getBlockState(POS).getValue(HEAT_LEVEL));
        assertEquals(List.of(filled), loot(level.getBlockState(POS), null));
    }

    @Test
    void captureOnlyTakesSnowGolemsWhileEnabled() {
        BlockPos below = POS.below();
        // A spawner set to item entities lies below POS. Clicking it with the empty freezer is
        // expected to leave a block at POS whose heat level is NONE, not to fill the item.
        level.setBlockAndUpdate(below, Blocks.SPAWNER.defaultBlockState());
        SpawnerBlockEntity spawner = (SpawnerBlockEntity) level.getBlockEntity(below);
        spawner.getSpawner().setEntityId(EntityType.ITEM, level, level.random, below);
        use(AllItems.EMPTY_SNOW_GOLEM_FREEZER.asStack(), below);
        assertEquals(HeatLevel.NONE, level.getBlockState(POS).getValue(HEAT_LEVEL));
        level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
        // Once the spawner is switched to snow golems, the same click is expected to turn the held
        // item into a filled freezer. The spawner's block entity must stay the same object.
        spawner.getSpawner().setEntityId(EntityType.SNOW_GOLEM, level, level.random, below);
        use(AllItems.EMPTY_SNOW_GOLEM_FREEZER.asStack(), below);
        assertEquals(AllBlocks.SNOW_GOLEM_FREEZER.get().asItem(), player.getMainHandItem().getItem());
        assertSame(spawner, level.getBlockEntity(below));

        ItemStack empty = hold(AllItems.EMPTY_SNOW_GOLEM_FREEZER.asStack());
        // Interacting with another player carries no assertion of its own. The held stack is
        // checked for identity further down.
        player.interactOn(new ServerPlayer(level), MAIN_HAND);
        // The toggle is looked up by key in the config spec. Because config is shared static
        // state, it is set back to true in finally even if an assertion fails.
        var enabled = (ModConfigSpec.BooleanValue) Config.SPEC.values.get("snowGolemFreezerEnabled");
        enabled.set(false);
        try {
            SnowGolem golem = EntityType.SNOW_GOLEM.create(level);
            player.interactOn(golem, MAIN_HAND);
            assertFalse(golem.isRemoved());
            assertSame(empty, player.getMainHandItem());
            assertEquals(1, empty.getCount());
        } finally {
            enabled.set(true);
        }
    }

    @Test
    void itemAndFluidFuelsAndTheCreativeCake() {
        place();
        // While the ice burns, the snowballs are refused and their count stays 4. After 1100 ticks
        // they are accepted, and the remaining burn time reads 700.
        use(new ItemStack(Items.ICE), POS);
        ItemStack snowballs = new ItemStack(Items.SNOWBALL, 4);
        use(snowballs, POS);
        assertEquals(4, snowballs.getCount());
        tick(1100);
        use(snowballs, POS);
        assertEquals(700, remaining());
        // Seven direct ice fuel updates all succeed and bring the remaining time to 10000, while a
        // carved pumpkin is refused.
        for (int i = 0; i < 7; i++) assertTrue(freezer().tryUpdateFuel(new ItemStack(Items.ICE), true, false));
        assertEquals(10000, remaining());
        assertFalse(freezer().tryUpdateFuel(new ItemStack(Items.CARVED_PUMPKIN), true, false));

        place();
        // The water bucket turns into an empty bucket and fills the tank to 1000. One tick then
        // draws 100, leaving 900. The next 400 ticks draw only another 100, leaving 800, with the
        // comparator at 2.
        use(new ItemStack(Items.WATER_BUCKET), POS);
        assertEquals(Items.BUCKET, player.getMainHandItem().getItem());
        assertEquals(1000, tank());
        tick(1);
        assertEquals(900, tank());
        tick(400);
        assertEquals(800, tank());
        assertEquals(2, comparator());

        place();
        use(new ItemStack(Items.WATER_BUCKET), POS);
        ItemStack cake = new ItemStack(com.simibubi.create.AllItems.CREATIVE_BLAZE_CAKE);
        // After the cake, 200 ticks leave the tank full at 1000, so no water is drawn while it is
        // active. A second cake click brings the comparator to 0. The cake is never used up, and
        // its count stays 1.
        use(cake, POS);
        tick(200);
        assertEquals(1000, tank());
        assertEquals(2, comparator());
        use(cake, POS);
        assertEquals(0, comparator());
        assertEquals(1, cake.getCount());
    }

    @Test
    void pumpkinHeadStockKeeperAndLoot() throws Exception {
        // A freezer set straight into the level rather than placed from the item gains no pumpkin
        // head and drops the empty freezer item.
        level.setBlockAndUpdate(POS, AllBlocks.SNOW_GOLEM_FREEZER.get().defaultBlockState());
        ItemStack pumpkin = new ItemStack(Items.CARVED_PUMPKIN, 2);
        use(pumpkin, POS);
        assertFalse(freezer().hasPumpkinHead());
        assertEquals(List.of(AllItems.EMPTY_SNOW_GOLEM_FREEZER.get()), loot(level.getBlockState(POS), null));
        place();
        // On a placed freezer, one pumpkin is taken. The head survives a save and load into a
        // second level.
        use(pumpkin, POS);
        assertEquals(1, pumpkin.getCount());
        ServerLevel other = new ServerLevel();
        other.setBlockAndUpdate(POS, level.getBlockState(POS));
        other.getBlockEntity(POS).loadWithComponents(freezer().saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertTrue(((SnowGolemFreezerBlockEntity) other.getBlockEntity(POS)).hasPumpkinHead());

        // The fluid handler capability at POS is expected to be the freezer's own fuel input.
        assertSame(freezer().getFuelInput(), level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null));
        // After a stock ticker appears to the east and 11 ticks pass, the capability at POS is
        // invalidated and then absent. A water bucket then no longer fills the tank.
        level.setBlockEntity(new StockTickerBlockEntity(null, POS.relative(Direction.EAST), Blocks.AIR.defaultBlockState()));
        tick(11);
        assertTrue(level.invalidatedCapabilities.contains(POS));
        assertNull(level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null));
        use(new ItemStack(Items.WATER_BUCKET), POS);
        assertEquals(0, tank());

        // For each entry in the first pool of the loot table, the second condition's blaze
        // property names a heat level. Rolling loot at that heat level must yield exactly the item
        // the entry names.
        JsonObject table = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data/fluidlogistics/loot_table/blocks/snow_golem_freezer.json"))).getAsJsonObject();
        for (JsonElement e : table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            String blaze = entry.getAsJsonArray("conditions").get(1).getAsJsonObject().getAsJsonObject("properties").get("blaze").getAsString();
            assertEquals(List.of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()))),
                loot(level.getBlockState(POS).setValue(HEAT_LEVEL, HeatLevel.valueOf(blaze.toUpperCase())), null));
        }
        // An explosion radius of 1e9 is expected to drop nothing.
        assertEquals(List.of(), loot(level.getBlockState(POS), 1e9f));
    }

    @Test
    void theClientDrawsParticlesTheVisualAndTheRenderer() throws ReflectiveOperationException {
        place();
        use(new ItemStack(Items.ICE), POS);
        // Goggles are switched on so the goggles model is among the expected parts.
        freezer().goggles = true;
        Minecraft mc = Minecraft.getInstance();
        // The current client level and camera position are saved, then swapped for a new client
        // level and a camera at POS. Particles and the drawn-buffer record are cleared so only
        // this test's output is checked.
        ClientLevel client = new ClientLevel(), before = mc.level;
        Vec3 camera = mc.gameRenderer.getMainCamera().getPosition();
        mc.level = client;
        mc.gameRenderer.getMainCamera().setPosition(Vec3.atCenterOf(POS));
        mc.particleEngine.particles.clear();
        SuperByteBuffer.DRAWN.clear();
        try {
            client.setBlockAndUpdate(POS, level.getBlockState(POS));
            SnowGolemFreezerBlockEntity be = (SnowGolemFreezerBlockEntity) client.getBlockEntity(POS);
            // The client copy of the block entity receives the server freezer's update tag, so the
            // client runs with the server's fuel state.
            be.handleUpdateTag(freezer().getUpdateTag(level.registryAccess()), client.registryAccess());
            for (int i = 0; i < 60; i++) client.tick();
            assertTrue(mc.particleEngine.particles.stream().anyMatch(SnowGolemFreezerSnowflakeParticle.class::isInstance));
            JsonArray textures = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/fluidlogistics/particles/snow_golem_freezer_snowflake.json"))).getAsJsonObject().getAsJsonArray("textures");
            // The sprite field is private in TextureSheetParticle, so reflection reads each
            // snowflake's sprite. Every sprite's name must be listed in the particle definition's
            // textures.
            var sprite = TextureSheetParticle.class.getDeclaredField("sprite");
            sprite.setAccessible(true);
            for (var flake : mc.particleEngine.particles.stream().filter(SnowGolemFreezerSnowflakeParticle.class::isInstance).toList())
                assertTrue(textures.contains(new JsonPrimitive(((TextureAtlasSprite) sprite.get(flake)).name().toString())));
            assertTrue(mc.particleEngine.particles.stream().anyMatch(p -> p.getRed() == 0.7294118F));

            var parts = List.of(AllPartialModels.SNOW_GOLEM_FREEZER_IDLE, com.simibubi.create.AllPartialModels.BLAZE_GOGGLES, AllPartialModels.SNOW_GOLEM_FREEZER_FLAME);
            // Only instancers that actually hold instances are compared, in order, against the
            // idle, goggles and flame partial models.
            SimpleVisualizationContext ctx = new SimpleVisualizationContext(BlockPos.ZERO);
            new SnowGolemFreezerVisual(ctx, be, 0);
            assertEquals(parts, ctx.instancers.values().stream().filter(i -> !i.instances.isEmpty()).map(i -> ((Models.Partial) i.model).partial()).toList());
            // With the visualization backend off, the block entity renderer must draw the same
            // three models in the same order.
            VisualizationManager.backendOn = false;
            new SnowGolemFreezerRenderer(null).render(be, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0);
            assertEquals(parts, SuperByteBuffer.DRAWN.stream().map(SuperByteBuffer.Drawn::model).toList());
        } finally {
            // Restored in finally, because the backend flag, the client level and the camera are
            // shared by every test.
            VisualizationManager.backendOn = true;
            mc.level = before;
            mc.gameRenderer.getMainCamera().setPosition(camera);
        }
    }
}
