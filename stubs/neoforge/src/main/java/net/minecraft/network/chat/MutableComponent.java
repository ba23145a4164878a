// Stand-in for Minecraft 1.21.1's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    private String contentString() {
        if (text != null) return text;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        String pattern = Language.getInstance().getOrDefault(key);
        // Here %d is formatted like %s; Minecraft accepts only %s and %n$s placeholders and treats
        // others as a format error.
        try { return String.format(pattern.replace("%d", "%s"), resolved); } catch (RuntimeException e) { return pattern; }
    }
    @Override public String getString() { StringBuilder b = new StringBuilder(contentString()); for (Component c : siblings) b.append(c.getString()); return b.toString(); }

    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent withStyle(ChatFormatting... formats) { style = style.applyFormats(formats); return this; }
    @Override public MutableComponent copy() { MutableComponent c = new MutableComponent(text, key, args); c.style = style; c.siblings.addAll(siblings); return c; }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && Arrays.equals(c.args, args)
            && c.style.equals(style) && c.siblings.equals(siblings);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style, siblings); }
    @Override public String toString() { return (text != null ? "literal{" + text + "}" : "translation{" + key + Arrays.toString(args) + "}") + (style.isEmpty() ? "" : style) + (siblings.isEmpty() ? "" : siblings); }
}
