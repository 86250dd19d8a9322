/*
 * Returns the day view held by the module, throwing NullPointerException when it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SleepOverviewDayViewFactory {
    public static SleepOverviewDayView provideView(SleepOverviewPresenterModule module) {
        return Preconditions.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
