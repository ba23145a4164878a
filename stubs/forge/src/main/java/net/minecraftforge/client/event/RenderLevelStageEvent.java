// Stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    /**
     * An enum here; Forge's Stage is a class.
     */
    public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_TRANSLUCENT_BLOCKS, AFTER_LEVEL }

    private final Stage stage;
    public RenderLevelStageEvent(Stage stage) { this.stage = stage; }
    public Stage getStage() { return stage; }
}
