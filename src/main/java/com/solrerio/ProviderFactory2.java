package com.solrerio;

public final class ProviderFactory2 {
    public static IntegerChartView provide(HeartRateOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
