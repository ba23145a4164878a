// Stand-in for Forge's @Cancelable marker; cancelable stand-in events also implement NeoForge's ICancellableEvent.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {}
