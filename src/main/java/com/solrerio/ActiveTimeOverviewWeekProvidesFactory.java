package com.solrerio;

public final class ActiveTimeOverviewWeekProvidesFactory {
    public static ActiveTimeOverviewWeekView provide(ActiveTimeOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
