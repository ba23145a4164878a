// Stand-in for Curios' CuriosCapability.
package top.theillusivec4.curios.api;

import net.minecraftforge.common.capabilities.*;
import top.theillusivec4.curios.api.type.capability.ICurio;

public final class CuriosCapability {
    public static final Capability<ICurio> ITEM = CapabilityManager.get(new CapabilityToken<ICurio>() {});
}
