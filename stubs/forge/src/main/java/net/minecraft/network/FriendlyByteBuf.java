// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (SRG names) without netty.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
    private byte[] data; private int readerIndex, writerIndex;
    public FriendlyByteBuf() { data = new byte[64]; }
    public FriendlyByteBuf(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }
    public byte[] copyBytes() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }
    public FriendlyByteBuf writeByte(int b) { if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2 + 1); data[writerIndex++] = (byte) b; return this; }
    public byte readByte() { if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read"); return data[readerIndex++]; }
    public FriendlyByteBuf writeBytes(byte[] b) { for (byte x : b) writeByte(x); return this; }
    public byte[] readBytes(int n) { byte[] b = new byte[n]; for (int i = 0; i < n; i++) b[i] = readByte(); return b; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
    public FriendlyByteBuf writeChar(int v) { return writeShort(v); }
    public char readChar() { return (char) readShort(); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    public FriendlyByteBuf m_130130_(int v) { while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; } return writeByte(v); }
    public int m_130242_() { int v = 0, shift = 0; byte b; do { if (shift >= 35) throw new RuntimeException("VarInt too big"); b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0); return v; }
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); m_130130_(b.length); return writeBytes(b); }
    public String m_130277_() { return new String(readBytes(m_130242_()), StandardCharsets.UTF_8); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
    /**
     * Unlike Minecraft, which sends standard NBT with 2-byte modified-UTF-8 string lengths and
     * per-type number widths, this stub writes its own layout, so its bytes are not real NBT.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) { if (tag == null) return writeByte(0); writeByte(Tag.TAG_COMPOUND); writePayload(tag); return this; }
    public CompoundTag m_130260_() { byte id = readByte(); return id == 0 ? null : (CompoundTag) readPayload(id); }
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        // The item goes out as its registry name string, not as the VarInt numeric id that
        // Minecraft writes.
        writeBoolean(true); m_130085_(BuiltInRegistries.ITEM.getKey(stack.m_41720_())); writeByte(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = BuiltInRegistries.ITEM.get(m_130281_()); int count = readByte();
        ItemStack stack = new ItemStack(item, count); stack.m_41751_(m_130260_()); return stack;
    }
    private void writePayload(Tag t) {
        if (t instanceof CompoundTag c) { for (String k : c.m_128431_()) { Tag v = c.m_128423_(k); writeByte(v.m_7060_()); m_130070_(k); writePayload(v); } writeByte(0); }
        else if (t instanceof ListTag l) { m_130130_(l.size()); for (Tag e : l) { writeByte(e.m_7060_()); writePayload(e); } }
        else if (t instanceof StringTag st) m_130070_(st.m_7916_());
        else { Number n = ((NumericTag) t).m_8103_(); switch (t.m_7060_()) { case Tag.TAG_FLOAT -> writeFloat(n.floatValue()); case Tag.TAG_DOUBLE -> writeDouble(n.doubleValue()); default -> writeLong(n.longValue()); } }
    }
    private Tag readPayload(byte id) {
        return switch (id) {
            case Tag.TAG_COMPOUND -> { CompoundTag c = new CompoundTag(); byte t; while ((t = readByte()) != 0) { String k = m_130277_(); c.m_128365_(k, readPayload(t)); } yield c; }
            case Tag.TAG_LIST -> { ListTag l = new ListTag(); int n = m_130242_(); for (int i = 0; i < n; i++) l.add(readPayload(readByte())); yield l; }
            case Tag.TAG_STRING -> StringTag.m_129297_(m_130277_());
            case Tag.TAG_FLOAT -> new NumericTag(id, readFloat());
            case Tag.TAG_DOUBLE -> new NumericTag(id, readDouble());
            case Tag.TAG_BYTE -> new NumericTag(id, (byte) readLong());
            case Tag.TAG_SHORT -> new NumericTag(id, (short) readLong());
            case Tag.TAG_INT -> new NumericTag(id, (int) readLong());
            default -> new NumericTag(id, readLong());
        };
    }
}
