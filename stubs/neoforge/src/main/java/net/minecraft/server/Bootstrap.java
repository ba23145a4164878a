// Stand-in for Minecraft 1.21.1's Bootstrap.
package net.minecraft.server;

public final class Bootstrap {
    private static boolean done;

    public static void bootStrap() {
        if (done) return;
        done = true;
        // Only runs these classes' static setup; Minecraft's bootstrap also builds and freezes the
        // registries.
        Object[] vanilla = {
            net.minecraft.core.component.DataComponents.MAX_STACK_SIZE, net.minecraft.world.level.material.Fluids.EMPTY,
            net.minecraft.world.level.block.Blocks.AIR, net.minecraft.world.item.Items.AIR,
            net.minecraft.world.level.block.entity.BlockEntityType.SPAWNER, net.minecraft.world.entity.EntityType.SNOW_GOLEM,
            net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE, net.minecraft.sounds.SoundEvents.SNOW_GOLEM_AMBIENT,
            net.minecraft.world.inventory.MenuType.GENERIC_9x3};
    }
}
