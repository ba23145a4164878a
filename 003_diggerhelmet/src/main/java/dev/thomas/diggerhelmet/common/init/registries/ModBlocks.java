package dev.thomas.diggerhelmet.common.init.registries;

import dev.thomas.diggerhelmet.common.block.EternalCandleBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * When registering blocks, you must also register an item for the block.
 * This can be done in the ModItems file.
 */
public class ModBlocks {

    // Create a Deferred Register to hold Blocks which will all be registered under the "diggerhelmet" namespace
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "diggerhelmet");

    /**
     * Copies a vanilla block's properties. The constant light of 14 set here is replaced when the
     * block constructor sets its lit-dependent light on the same properties. The matching item is
     * registered under the same name in ModItems.
     */
    public static final RegistryObject<Block> ETERNAL_CANDLE = BLOCKS.register("eternal_candle",
            () -> new EternalCandleBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152482_)
                    .m_60953_(state
                            -> 14)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
