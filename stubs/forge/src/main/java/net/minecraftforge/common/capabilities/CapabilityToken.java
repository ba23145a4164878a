// Stand-in for Forge's CapabilityToken.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.*;

public abstract class CapabilityToken<T> {
    String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (t instanceof ParameterizedType p ? p.getRawType() : t).getTypeName();
    }
}
