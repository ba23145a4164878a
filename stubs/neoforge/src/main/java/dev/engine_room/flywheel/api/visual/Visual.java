// Stand-in for Flywheel 1.0's Visual: a client-side drawing of a block entity or entity made of instances.
package dev.engine_room.flywheel.api.visual;

public interface Visual {
    void update(float partialTick);

    void delete();
}
