// Stand-in for Minecraft 1.21.1's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Stores bytes in its own growable array with separate read and write indexes, rather than
 * wrapping a Netty ByteBuf as Minecraft does.
 */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int reader, writer;

    public FriendlyByteBuf writeByte(int b) {
        if (writer == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writer++] = (byte) b;
        return this;
    }
    public byte readByte() {
        if (reader >= writer) throw new IndexOutOfBoundsException("No bytes left to read");
        return bytes[reader++];
    }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >> s); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = (v << 8) | (readByte() & 0xFF); return v; }
    public FriendlyByteBuf writeLong(long v) { for (int s = 56; s >= 0; s -= 8) writeByte((int) (v >> s)); return this; }
    public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = (v << 8) | (readByte() & 0xFF); return v; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & ~0x7F) != 0) { writeByte((v & 0x7F) | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int readVarInt() {
        int v = 0, shift = 0; byte b;
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; if (shift > 35) throw new RuntimeException("VarInt too big"); } while ((b & 0x80) != 0);
        return v;
    }
    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }
    /**
     * No length limit here; Minecraft's readUtf rejects strings longer than 32767 characters.
     */
    public String readUtf() { byte[] b = new byte[readVarInt()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return new String(b, StandardCharsets.UTF_8); }
    public FriendlyByteBuf writeUUID(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf writeNbt(Tag tag) {
        writeByte(tag.getId());
        switch (tag) {
            case NumericTag n when tag.getId() == Tag.TAG_FLOAT -> writeFloat(n.getAsFloat());
            case NumericTag n when tag.getId() == Tag.TAG_DOUBLE -> writeLong(Double.doubleToLongBits(n.getAsDouble()));
            // Byte, short, int and long tags all take eight bytes here; Minecraft writes each at
            // its own width.
            case NumericTag n -> writeLong(n.getAsLong());
            case StringTag s -> writeUtf(s.getAsString());
            case IntArrayTag a -> { writeVarInt(a.size()); for (int i : a.getAsIntArray()) writeInt(i); }
            case ListTag l -> { writeVarInt(l.size()); for (Tag t : l) writeNbt(t); }
            case CompoundTag c -> { writeVarInt(c.size()); for (String k : c.getAllKeys()) { writeUtf(k); writeNbt(c.get(k)); } }
            default -> throw new IllegalArgumentException("Unknown tag " + tag);
        }
        return this;
    }
    /**
     * Returns any tag and throws on an end id, whereas Minecraft's readNbt returns a compound, or
     * null for an end tag.
     */
    public Tag readNbt() {
        byte id = readByte();
        switch (id) {
            case Tag.TAG_BYTE: return ByteTag.valueOf((byte) readLong());
            case Tag.TAG_SHORT: return ShortTag.valueOf((short) readLong());
            case Tag.TAG_INT: return IntTag.valueOf((int) readLong());
            case Tag.TAG_LONG: return LongTag.valueOf(readLong());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(Double.longBitsToDouble(readLong()));
            case Tag.TAG_STRING: return StringTag.valueOf(readUtf());
            case Tag.TAG_INT_ARRAY: { int[] a = new int[readVarInt()]; for (int i = 0; i < a.length; i++) a[i] = readInt(); return new IntArrayTag(a); }
            case Tag.TAG_LIST: { int n = readVarInt(); ListTag l = new ListTag(); for (int i = 0; i < n; i++) l.add(readNbt()); return l; }
            case Tag.TAG_COMPOUND: { int n = readVarInt(); CompoundTag c = new CompoundTag(); for (int i = 0; i < n; i++) { String k = readUtf(); c.put(k, readNbt()); } return c; }
            default: throw new IllegalArgumentException("Unknown tag id " + id);
        }
    }
    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }
}
