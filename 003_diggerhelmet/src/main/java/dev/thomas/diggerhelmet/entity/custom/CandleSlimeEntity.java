/*
 * Defines the candle slime mob as a Slime subclass with its own attribute set and a static spawn
 * predicate. The predicate first checks the config switch and difficulty, then tries a main branch
 * driven by config values, then a rarer slime-chunk fallback. Spawning passes through the
 * inherited base check only if one of those branches accepts.
 */
package dev.thomas.diggerhelmet.entity.custom;

import dev.thomas.diggerhelmet.config.DiggerHelmetConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.WorldgenRandom;

public class CandleSlimeEntity extends Slime {

    public CandleSlimeEntity(EntityType<? extends Slime> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    // Регистрация атрибутов для сущности
    public static AttributeSupplier.Builder createAttributes() {
        // Three attribute values, 16, 0.2 and 2, set on top of the monster defaults;
        // CommonModEvents builds this for the entity type.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    // Проверка условий для спавна сущности
    public static boolean checkCandleSlimeSpawnRules(EntityType<CandleSlimeEntity> pEntityType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Проверка, включен ли спавн Candle Slime в конфиге
        if (!DiggerHelmetConfig.ENABLE_CANDLE_SLIME.get() || pLevel.m_46791_() == Difficulty.PEACEFUL) {
            // Disabled in config or peaceful difficulty rejects every spawn before any random
            // roll.
            return false;
        }

        // Основные условия - биом, Y-level, шанс, фаза луны и освещение
        if (pLevel.m_204166_(pPos).m_203656_(BiomeTags.f_215815_) &&
                pPos.m_123342_() > DiggerHelmetConfig.CANDLE_SLIME_MIN_Y.get() &&
                pPos.m_123342_() < DiggerHelmetConfig.CANDLE_SLIME_MAX_Y.get() &&
                pRandom.m_188501_() < DiggerHelmetConfig.CANDLE_SLIME_SPAWN_CHANCE.get() &&
                pRandom.m_188501_() < pLevel.m_46940_() && pLevel.m_46803_(pPos) <= pRandom.m_188503_(8)) {

            // Every condition above must hold, including two independent random rolls, and the
            // inherited base check still has the final say.
            return m_217057_(pEntityType, pLevel, pSpawnType, pPos, pRandom);
        }

        // Иначе - проверка слайм-чанка ниже Y 40
        if (pLevel instanceof WorldGenLevel) {
            ChunkPos chunkPos = new ChunkPos(pPos);
            // A random seeded from chunk x, z, world seed and a fixed salt gives the same answer
            // for a chunk every time; nextInt(10) equal to 0 marks about one chunk in ten.
            boolean isSlimeChunk = WorldgenRandom.m_224681_(chunkPos.f_45578_, chunkPos.f_45579_,
                    ((WorldGenLevel)pLevel).m_7328_(), 987234911L).m_188503_(10) == 0;

            // Fallback odds: one roll in ten, only in those chunks and only below Y 40.
            if (pRandom.m_188503_(10) == 0 && isSlimeChunk && pPos.m_123342_() < 40) {
                return m_217057_(pEntityType, pLevel, pSpawnType, pPos, pRandom);
            }
        }

        // Also reached when the level is not a WorldGenLevel, since the chunk test needs its seed.
        return false;
    }
}
