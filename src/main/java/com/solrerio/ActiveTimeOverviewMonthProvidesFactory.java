package com.solrerio;

public final class ActiveTimeOverviewMonthProvidesFactory {
    public static ActiveTimeOverviewMonthView provide(ActiveTimeOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
