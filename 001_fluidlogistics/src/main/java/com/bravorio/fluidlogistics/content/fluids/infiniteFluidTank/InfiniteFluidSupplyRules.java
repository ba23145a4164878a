package com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank;

/**
 * When a stored fluid counts as an infinite supply.
 */
public final class InfiniteFluidSupplyRules {

    /**
     * A tank holding at least 1,000 buckets of one fluid supplies it without end.
     */
    private static final int REQUIRED_AMOUNT = 1_000_000;

    private InfiniteFluidSupplyRules() {
    }

    public static int getRequiredAmount() {
        return REQUIRED_AMOUNT;
    }
}
