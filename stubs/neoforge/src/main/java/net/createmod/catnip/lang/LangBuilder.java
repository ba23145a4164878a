// Stand-in for Catnip's LangBuilder.
package net.createmod.catnip.lang;

import net.minecraft.network.chat.*;

public class LangBuilder {
    protected final String namespace;
    protected MutableComponent component;

    public LangBuilder(String namespace) { this.namespace = namespace; }

    public LangBuilder add(MutableComponent part) {
        // In this stub parts hang under an empty root, while Catnip makes the first part the root.
        if (component == null) component = Component.empty();
        component.append(part);
        return this;
    }

    public LangBuilder text(String text) { return add(Component.literal(text)); }

    public LangBuilder space() { return text(" "); }

    public MutableComponent component() { return component == null ? Component.empty() : component; }
}
