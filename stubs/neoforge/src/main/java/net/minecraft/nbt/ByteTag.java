// Stand-in for Minecraft 1.21.1's ByteTag.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private final byte value;
    private ByteTag(byte value) { this.value = value; }
    /**
     * This makes a new tag on each call, while Minecraft returns a cached tag for each byte value.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    public static final ByteTag ZERO = valueOf((byte) 0), ONE = valueOf((byte) 1);
    public static ByteTag valueOf(boolean v) { return v ? ONE : ZERO; }
    @Override public byte getId() { return TAG_BYTE; }
    @Override public Number getAsNumber() { return value; }
    @Override public String toString() { return value + "b"; }
}
