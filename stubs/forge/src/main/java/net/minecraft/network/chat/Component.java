// Stand-in for Minecraft 1.20.1's Component (SRG names).
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.*;

public interface Component {
    ComponentContents m_214077_();
    Style m_7383_();
    List<Component> m_7360_();
    default String getString() { StringBuilder sb = new StringBuilder(m_214077_().text()); for (Component c : m_7360_()) sb.append(c.getString()); return sb.toString(); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(new LiteralContents(text)); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(new TranslatableContents(key)); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
    /**
     * Empty text here is a literal; the game uses its shared empty contents instead.
     */
    static MutableComponent m_237119_() { return new MutableComponent(new LiteralContents("")); }
}
