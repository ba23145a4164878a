// Stand-in for Curios' CuriosCapability: the capability under which an item stack exposes its ICurio.
package top.theillusivec4.curios.api;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import top.theillusivec4.curios.api.type.capability.ICurio;

public final class CuriosCapability {
    public static final Capability<ICurio> ITEM = CapabilityManager.get(new CapabilityToken<ICurio>() {});
}
