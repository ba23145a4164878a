// Stand-in for Minecraft 1.20.1's numeric NBT tags (byte, short, int, long, float, double), one class keyed by the tag id.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    private final byte id; private final Number value;
    public NumericTag(byte id, Number value) { this.id = id; this.value = value; }
    public byte m_7060_() { return id; }
    public NumericTag m_6426_() { return this; }
    public Number m_8103_() { return value; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode() * 31 + id; }
    @Override public String toString() { return value + switch (id) { case TAG_BYTE -> "b"; case TAG_SHORT -> "s"; case TAG_LONG -> "L"; case TAG_FLOAT -> "f"; case TAG_DOUBLE -> "d"; default -> ""; }; }
}
