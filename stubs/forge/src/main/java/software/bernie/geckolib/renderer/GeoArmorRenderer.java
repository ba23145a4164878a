// Stand-in for GeckoLib 4's GeoArmorRenderer.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    protected final GeoModel<T> model;
    protected T animatable;
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;
    protected float scale = 1;
    protected GeoBone head = new GeoBone("armorHead");
    public final List<GeoBone> bones = new ArrayList<>(List.of(head, new GeoBone("armorBody"), new GeoBone("armorRightArm"), new GeoBone("armorLeftArm"),
            new GeoBone("armorRightLeg"), new GeoBone("armorLeftLeg"), new GeoBone("armorRightBoot"), new GeoBone("armorLeftBoot")));
    public final List<String> rendered = new ArrayList<>();

    public GeoArmorRenderer(GeoModel<T> model) {
        super(humanoidRoot());
        this.model = model;
    }

    private static ModelPart humanoidRoot() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) parts.put(name, new ModelPart(List.of(), Map.of()));
        return new ModelPart(List.of(), parts);
    }

    public GeoArmorRenderer<T> withScale(float scale) { this.scale = scale; return this; }

    public GeoModel<T> getGeoModel() { return model; }

    public ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) { return RenderType.m_110431_(texture); }

    @SuppressWarnings("unchecked")
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity; this.currentStack = stack; this.currentSlot = slot; this.baseModel = baseModel;
        this.animatable = (T) stack.m_41720_();
    }

    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
        if (baseModel != null) ((HumanoidModel) baseModel).m_102624_(this);
    }

    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        // Unlike GeckoLib, which also shows body and arm bones for the chest slot, leg bones for
        // legs and boot bones for feet, only the head slot shows a bone here.
        m_8009_(false);
        if (currentSlot == EquipmentSlot.HEAD) setBoneVisible(head, true);
    }

    public void setBoneVisible(GeoBone bone, boolean visible) { if (bone != null) bone.setHidden(!visible); }

    @Override
    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        for (GeoBone bone : bones) bone.setHidden(!visible);
    }

    // Poses from the base model, applies slot visibility, loads the model's geometry (and its animations when the item has
    // controllers) and texture, runs the item's animation controllers, then records what would be drawn.
    @SuppressWarnings("unchecked")
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        applyBaseTransformations(baseModel);
        applyBoneVisibilityBySlot(currentSlot);
        if (animatable != null) {
            Collection<AnimationController<T>> controllers = animatable.getAnimatableInstanceCache().<T>getManagerForId(0).getAnimationControllers().values();
            load(model.getModelResource(animatable));
            if (!controllers.isEmpty()) load(model.getAnimationResource(animatable));
            RenderSystem.setShaderTexture(0, getTextureLocation(animatable));
            // Every controller runs with partial tick 0, through the manager for id 0, whatever
            // the stack.
            for (AnimationController<T> c : controllers) c.handleAnimationState(new AnimationState<>(animatable, 0));
        }
        StringBuilder visible = new StringBuilder();
        for (GeoBone bone : bones) if (!bone.isHidden()) visible.append(' ').append(bone.name);
        // Nothing is drawn: each call appends the texture id, or ? without an item, then the
        // visible bone names, so a helmet gives its texture id followed by " armorHead".
        rendered.add((animatable == null ? "?" : getTextureLocation(animatable)) + visible.toString());
    }

    // GeckoLib reads geometry and animation files by the model's paths, assets/<namespace>/<path>, and fails on a missing one.
    private static void load(ResourceLocation id) {
        try (InputStream in = id == null ? null : GeoArmorRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.m_135827_() + "/" + id.m_135815_())) {
            if (in == null) throw new IllegalStateException("Unable to find GeckoLib resource " + id);
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
