package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.bravorio.fluidlogistics.registry.AllPartialModels;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Shared pose logic for the oscillating steam engine, used by both the Flywheel
 * visual and the block-entity renderer. It reads the BE's shaft-relative
 * {@code targetAngle} to drive the cylinder swing and the crank pin. Both render
 * paths transform the sub-models through {@link #transform}, guaranteeing
 * identical placement.
 */
public record OscillatingSteamEngineRenderState(
        Quaternionf orientation,
        float angle,
        float swing,
        float pinY,
        float pinZ,
        boolean connected,
        boolean renderConnector,
        float linkageScale) {

    /**
     * Rebuilt on every call from live block-entity data. With no shaft the layout is DISCONNECTED,
     * and with no target angle the engine poses at angle 0 and counts as disconnected.
     */
    public static OscillatingSteamEngineRenderState of(OscillatingSteamEngineBlockEntity be) {
        BlockState state = be.getBlockState();
        Direction facing = SteamEngineBlock.getFacing(state);
        Direction.Axis axis = OscillatingSteamEngineBlock.getHousingAxis(state);
        Quaternionf orientation = orientation(facing, axis);

        PoweredShaftBlockEntity shaft = be.getShaft();
        Float targetAngle = be.getTargetAngle(shaft);
        OscillatingEngineDrive.RenderLayout layout = shaft == null
                ? OscillatingEngineDrive.RenderLayout.DISCONNECTED
                : OscillatingEngineDrive.of(shaft).getRenderLayout(be.getBlockPos());
        // Worked example: angle 0 puts the pin at (Y 19, Z 8), so swing is atan2(0, 10) = 0 and
        // the rod stands straight. At angle π/2 the pin is at (24, 3) and swing is atan2(-5, 15) ≈
        // -0.32 rad.
        float angle = targetAngle == null ? 0f : targetAngle;

        // crank pin position, in model pixel space (0..16 per block)
        float pinY = (float) (24.0 - 5.0 * Math.cos(angle));
        float pinZ = (float) (8.0 - 5.0 * Math.sin(angle));
        // piston rod leans with the crank about the cylinder barrel center (9,8)
        float swing = (float) Math.atan2(pinZ - 8.0f, pinY - 9.0f);

        return new OscillatingSteamEngineRenderState(
                orientation,
                angle,
                swing,
                pinY,
                pinZ,
                targetAngle != null,
                layout.connector(),
                layout.linkageScale());
    }

    /**
     * Basis columns: X is the positive end of the housing axis, Y is facing, Z is X × Y.
     * setFromNormalized needs an orthonormal matrix, so the housing axis must be perpendicular to
     * facing. A parallel axis gives a zero Z column.
     */
    private static Quaternionf orientation(Direction facing, Direction.Axis axis) {
        Vector3f x = Direction.fromAxisAndDirection(axis, Direction.AxisDirection.POSITIVE).step();
        Vector3f y = facing.step();
        Vector3f z = new Vector3f(x).cross(y);
        return new Quaternionf().setFromNormalized(new Matrix3f().setColumn(0, x).setColumn(1, y).setColumn(2, z));
    }

    /**
     * A disconnected engine still shows its housing and cylinder. The connector also needs the
     * layout to ask for it.
     */
    public boolean isVisible(Part part) {
        if (part == Part.CONNECTOR) {
            return connected && renderConnector;
        }
        return connected || part == Part.HOUSING || part == Part.CYLINDER;
    }

    // poses in a 0..1 block's local space, with `facing` as +Y.
    public void transform(PoseStack pose, Part part) {
        // Rotate about the block center so the oriented model stays inside its own block.
        pose.translate(0.5, 0.5, 0.5);
        pose.mulPose(orientation);
        pose.translate(-0.5, -0.5, -0.5);
        switch (part) {
            // cylinder barrel swings about a horizontal pivot at model (8,9,8) = (0.5, 0.5625, 0.5)
            case CYLINDER -> {
                pose.translate(0.5, 0.5625, 0.5);
                pose.mulPose(Axis.XP.rotation(swing));
                pose.translate(-0.5, -0.5625, -0.5);
            }
            // piston rod shares the lean about the cylinder center (9,8), and follows the crank pin
            case PISTON, LINKAGE -> {
                // This pivot is the crank pin, not the barrel. The scale comes after the lean, so
                // the linkage grows or shrinks about the pin.
                pose.translate(0.5, pinY / 16f, pinZ / 16f);
                pose.mulPose(Axis.XP.rotation(swing));
                pose.scale(linkageScale, linkageScale, linkageScale);
                pose.translate(-0.5, -0.5, -0.5);
            }
            // connector sits one block along +Y and spins with the crank
            case CONNECTOR -> {
                pose.translate(0.5, 1.5, 0.5);
                pose.mulPose(Axis.XP.rotation(angle));
                pose.translate(-0.5, -0.5, -0.5);
            }
            // HOUSING gets only the block orientation.
            default -> {
            }
        }
    }

    public enum Part {
        HOUSING,
        CYLINDER,
        PISTON,
        LINKAGE,
        CONNECTOR;

        public PartialModel model() {
            return switch (this) {
                case HOUSING -> AllPartialModels.OSCILLATING_ENGINE_HOUSING;
                case CYLINDER -> AllPartialModels.OSCILLATING_ENGINE_CYLINDER;
                case PISTON -> AllPartialModels.OSCILLATING_ENGINE_PISTON;
                case LINKAGE -> AllPartialModels.OSCILLATING_ENGINE_LINKAGE;
                case CONNECTOR -> AllPartialModels.OSCILLATING_ENGINE_CONNECTOR;
            };
        }
    }
}
