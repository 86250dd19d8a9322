package com.solrerio;

public final class ProviderFactory1 {
    public static HeartRateOverviewDayView provide(HeartRateOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
