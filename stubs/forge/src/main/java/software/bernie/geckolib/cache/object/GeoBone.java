// Stand-in for GeckoLib 4's GeoBone.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    public final String name;
    private float posX, posY, posZ;
    private boolean hidden;

    public GeoBone(String name) { this.name = name; }

    public void updatePosition(float posX, float posY, float posZ) { this.posX = posX; this.posY = posY; this.posZ = posZ; }

    public float getPosX() { return posX; }

    public float getPosY() { return posY; }

    public float getPosZ() { return posZ; }

    public boolean isHidden() { return hidden; }

    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
