// Stand-in for Flywheel 1.0's Model: what an instancer draws (here only identified, not meshed).
package dev.engine_room.flywheel.api.model;

public interface Model {
}
