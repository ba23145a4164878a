// Stand-in for Minecraft 1.21.1's MethodsReturnNonnullByDefault marker annotation.
package net.minecraft;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS) @Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface MethodsReturnNonnullByDefault {}
