// Stand-in for EMI's @EmiEntrypoint.
package dev.emi.emi.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EmiEntrypoint {
}
