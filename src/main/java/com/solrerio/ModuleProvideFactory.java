package com.solrerio;

import dagger.internal.Factory;

public final class ModuleProvideFactory {
    /**
     * A null view from the module fails here with that message, so it is never injected.
     */
    public static SleepOverviewWeekContract.View provide(CaloriesDetailModule caloriesDetailModule) {
        SleepOverviewWeekContract.View view = caloriesDetailModule.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
