/*
 * Builds the candle slime's meshes as two layer definitions made of named parts, and holds one
 * baked root part for drawing. The outer definition hangs eyes, a mouth, a candle and a three-part
 * bone chain under a part called "cube". The inner definition holds a single box. The renderer and
 * the outer layer each build their own instance from a different layer location, so one class
 * serves both meshes. Because the pose method is empty, every part keeps the pose it was built
 * with.
 */
package dev.thomas.diggerhelmet.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class CandleSlimeModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * The baked part passed in by the caller. It is the only state the model keeps, and m_142109_
     * hands it back.
     */
    private final ModelPart root;

    public CandleSlimeModel(ModelPart root) {
        this.root = root;
    }

    /**
     * "cube" stacks two boxes on the same centre: a 6-unit box at texture offset 0,16 (half-extent
     * 3) and an 8-unit box at 0,0 (half-extent 4). The smaller box therefore sits fully inside the
     * larger one, and both are posed 19.9 down the y axis.
     */
    public static LayerDefinition createOuterBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition cube = partdefinition.m_171599_("cube",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F)
                        .m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 19.9F, 0.0F));

        // The eyes and mouth use box y values near 18 to 21 but carry a -20 y pose. For example,
        // eye0 spans 18.1 to 20.1, which becomes -1.9 to 0.1 relative to the cube, inside its -4
        // to 4 span.
        cube.m_171599_("eye0", CubeListBuilder.m_171558_().m_171514_(25, 1).m_171481_(-2.5F, 18.1F, -3.2F, 2.0F, 2.0F, 1.0F),
                PartPose.m_171419_(0.0F, -20.0F, 0.0F));

        cube.m_171599_("eye1", CubeListBuilder.m_171558_().m_171514_(25, 1).m_171481_(0.4F, 17.9F, -3.2F, 2.0F, 2.0F, 1.0F),
                PartPose.m_171419_(0.0F, -20.0F, 0.0F));

        // The mouth's z range of -3.5 to -2.5 stays within the outer box's front face at -4.
        cube.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171481_(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F),
                PartPose.m_171419_(0.0F, -20.0F, 0.0F));

        // The second and third candle boxes are flat, with 0 width in x and 0 depth in z
        // respectively, so they form two crossing planes. The part is placed by both an offset and
        // three rotation values.
        cube.m_171599_("candle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-0.3201F, -0.2131F, -0.3201F, 0.6392F, 1.598F, 0.6392F)
                        .m_171514_(25, 0).m_171481_(-0.0005F, -0.3729F, -0.0788F, 0.0F, 0.1598F, 0.1598F)
                        .m_171514_(25, 0).m_171481_(-0.0788F, -0.3729F, -0.0005F, 0.1598F, 0.1598F, 0.0F),
                PartPose.m_171423_(0.1908F, -0.2867F, 0.0108F, 0.4083F, -0.3431F, 0.3759F));

        // The bone chain hangs under cube, and bone2 and bone3 are children of bone, so they
        // inherit its pose. bone2 has a zero offset and the same three rotation values as bone, so
        // that rotation is applied twice along the chain.
        PartDefinition bone = cube.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(1, 3).m_171481_(-0.029F, -0.2102F, -0.0338F, 0.058F, 0.4205F, 0.058F)
                        .m_171514_(2, 3).m_171480_().m_171481_(-0.058F, -0.29F, -0.0483F, 0.116F, 0.116F, 0.1015F).m_171555_(false)
                        .m_171514_(3, 3).m_171480_().m_171481_(-0.058F, 0.174F, -0.0483F, 0.116F, 0.116F, 0.1015F).m_171555_(false),
                PartPose.m_171423_(1.4F, -2.525F, 1.4167F, 0.2242F, -0.2739F, -1.2529F));

        bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 3).m_171481_(-0.0339F, -1.182F, -0.0396F, 0.0679F, 0.492F, 0.0679F)
                        .m_171514_(3, 3).m_171480_().m_171481_(-0.0679F, -1.2753F, -0.0566F, 0.1357F, 0.1357F, 0.1188F).m_171555_(false)
                        .m_171514_(3, 3).m_171480_().m_171481_(-0.0679F, -0.7324F, -0.0566F, 0.1357F, 0.1357F, 0.1188F).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2242F, -0.2739F, -1.2529F));

        bone.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(2, 3).m_171481_(-0.0418F, -0.3028F, -0.0487F, 0.0835F, 0.6055F, 0.0835F)
                        .m_171514_(3, 3).m_171480_().m_171481_(-0.0835F, -0.4176F, -0.0696F, 0.167F, 0.167F, 0.1462F).m_171555_(false)
                        .m_171514_(3, 3).m_171480_().m_171481_(-0.0835F, 0.2506F, -0.0696F, 0.167F, 0.167F, 0.1462F).m_171555_(false),
                PartPose.m_171423_(-0.2106F, 0.6401F, -0.1894F, 0.6727F, 0.4468F, 1.1443F));

        // The same two numbers, 64 and 32, are passed for both layer definitions.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Unlike the outer layer, this box puts its vertical offset (y 17 to 23) into the box
     * coordinates themselves rather than into a part pose.
     */
    public static LayerDefinition createInnerBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("cube",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171481_(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F),
                PartPose.f_171404_);

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Left empty, so no part moves with the entity, even though the outer layer calls this every
     * frame.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
