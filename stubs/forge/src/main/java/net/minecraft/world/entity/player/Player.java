// Stand-in for Minecraft 1.20.1's Player (SRG names) with Forge hooks.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public FoodData f_36097_ = new FoodData();
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return f_36097_; }
    public boolean m_7500_() { return abilities.f_35937_; }
    @Override public float m_20192_() { return 1.62F; }
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : slot == EquipmentSlot.OFFHAND ? inventory.f_35976_.get(0) : inventory.f_35975_.get(slot.m_20749_());
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
    }
    /**
     * Messages and stats are stored here, whereas Minecraft's base Player ignores both and leaves
     * them to the server player.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Unlike Minecraft, the dropped item gets no pickup delay or throw motion.
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }
    /**
     * No Forge harvest-check event is posted here.
     */
    public boolean m_36298_(BlockState state) { return !state.m_60834_() || inventory.m_36056_().m_41720_().m_8096_(state); }
    public float getDigSpeed(BlockState state, BlockPos pos) {
        ItemStack held = inventory.m_36056_();
        // Only the tool's own speed reaches the event. Minecraft first applies efficiency, haste,
        // fatigue, and water or airborne penalties.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, held.m_41720_().m_8102_(held, state), pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
    }
    @Override protected void m_6472_(DamageSource source, float amount) { inventory.m_150072_(source, amount, new int[]{0, 1, 2, 3}); }
    @Override public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
