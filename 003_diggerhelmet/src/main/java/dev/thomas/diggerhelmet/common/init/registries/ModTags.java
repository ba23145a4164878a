/*
 * Holds tag keys grouped by registry. Items names the shared forge:tools/drills item tag, and
 * Blocks names diggerhelmet:mineable_with_speed_booster through the tag helper, which always uses
 * the diggerhelmet namespace. The keys only name tags; their members come from tag data.
 */
package dev.thomas.diggerhelmet.common.init.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Items {
        public static final TagKey<Item> FORGE_TOOLS_DRILLS = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("forge", "tools/drills"));
    }

    public static class Blocks {
        public static final TagKey<Block> MINEABLE_WITH_SPEED_BOOSTER = tag("mineable_with_speed_booster");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("diggerhelmet", name));
        }
    }
}
