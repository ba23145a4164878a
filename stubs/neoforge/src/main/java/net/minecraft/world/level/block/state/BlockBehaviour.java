// Stand-in for Minecraft 1.21.1's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;

    protected BlockBehaviour(Properties properties) { this.properties = properties; this.hasCollision = properties.hasCollision; }

    protected abstract MapCodec<? extends Block> codec();
    public Properties properties() { return properties; }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}
    protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }
    /**
     * The shape is always a full cube when collision is on, unlike Minecraft, which returns the
     * block's own shape from getShape. So slabs, fences and other partial blocks collide as whole
     * cubes here, and an air block collides with nothing even if collision is on.
     */
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos) { return hasCollision && !properties.isAir ? Shapes.block() : Shapes.empty(); }

    public static class Properties {
        boolean hasCollision = true, isAir, replaceable, canOcclude = true;
        float destroyTime, explosionResistance;

        public static Properties of() { return new Properties(); }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties strength(float both) { return strength(both, both); }
        public Properties strength(float destroy, float resistance) { destroyTime = destroy; explosionResistance = resistance; return this; }
    }
}
