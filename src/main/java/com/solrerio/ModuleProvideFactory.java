/*
 * Supplies the view from the module's provideView after a non-null check that carries the given
 * message, and returns it unchanged.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ModuleProvideFactory {
    public static SleepOverviewWeekContract provide(CaloriesDetailModule caloriesDetailModule) {
        SleepOverviewWeekContract view = caloriesDetailModule.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
