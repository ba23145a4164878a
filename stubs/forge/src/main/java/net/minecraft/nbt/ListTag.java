// Stand-in for Minecraft 1.20.1's ListTag (SRG names).
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    public byte m_7060_() { return TAG_LIST; }
    public int m_7264_() { return type; }
    public ListTag m_6426_() { ListTag c = new ListTag(); for (Tag t : list) c.add(t.m_6426_()); return c; }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    private boolean accepts(Tag t) { return t != null && (type == 0 || list.isEmpty() || t.m_7060_() == type); }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { if (!accepts(t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type); type = t.m_7060_(); return list.set(i, t); }
    @Override public void add(int i, Tag t) { if (!accepts(t)) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type); type = t.m_7060_(); list.add(i, t); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    /**
     * Separates elements with a comma and a space, where Minecraft's SNBT uses a bare comma.
     */
    @Override public String toString() { return list.toString(); }
}
