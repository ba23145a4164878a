/*
 * An item that places ETERNAL_CANDLE's default state when used on the UP face of a block that
 * passes the m_60783_ check. It plays a randomly pitched sound at the new position. It then calls
 * m_41774_(1) on the held stack unless the player's f_35937_ flag is set. Its tooltip always has
 * one main line, followed by either two detail lines or a hold-shift hint.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.common.init.registries.ModBlocks;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EternalCandleItem extends Item {
    public EternalCandleItem(Properties properties) {
        super(properties.m_41487_(16));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                                @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        components.add(Component.m_237115_("tooltip.diggerhelmet.eternal_candle.main")
                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.ITALIC));

        // The detail lines need all three: a non-null level, m_5776_() true and Screen.m_96638_()
        // true. A null level always falls through to the hint.
        if (level != null && level.m_5776_() && Screen.m_96638_()) {
            components.add(Component.m_237115_("tooltip.diggerhelmet.eternal_candle.shift_info")
                    .m_130940_(ChatFormatting.GRAY));

            components.add(Component.m_237115_("tooltip.diggerhelmet.eternal_candle.more_info")
                    .m_130940_(ChatFormatting.BLUE));
        } else {
            // This reuses the digger_helmet hold_shift translation key rather than one under
            // eternal_candle.
            components.add(Component.m_237115_("tooltip.diggerhelmet.digger_helmet.hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction face = context.m_43719_();
        BlockState state = level.m_8055_(pos);

        // Any other face, or a failed m_60783_ check, returns PASS without placing, playing a
        // sound or touching the stack.
        if (face == Direction.UP && state.m_60783_(level, pos, Direction.UP)) {
            // The block goes at pos.m_7494_(), the same position later given to playPlaceSound.
            level.m_46597_(pos.m_7494_(), ModBlocks.ETERNAL_CANDLE.get().m_49966_());

            playPlaceSound(level, pos.m_7494_());
            consumeItem(context);

            // The result is derived from level.m_5776_(), so the two sides of the game get
            // different InteractionResult values.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return InteractionResult.PASS;
    }

    private void playPlaceSound(Level level, BlockPos pos) {
        // Volume is fixed at 1.0, and pitch is 0.8 plus 0.4 times a random float. For example, a
        // random value of 0.5 gives a pitch of 1.0.
        level.m_5594_(null, pos, SoundEvents.f_144101_,
                SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
    }

    private void consumeItem(UseOnContext context) {
        // requireNonNull throws if the context has no player. When the player's f_35937_ flag is
        // true, the stack is left as is.
        if (!Objects.requireNonNull(context.m_43723_()).m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
    }
}
