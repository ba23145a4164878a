// Stand-in for EMI's EmiPlugin: registers categories, recipes and handlers.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
