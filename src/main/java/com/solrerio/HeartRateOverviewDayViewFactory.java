/*
 * Supplies the module's day view; checkNotNull throws with the given message when that view is
 * null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class HeartRateOverviewDayViewFactory {
    public static HeartRateOverviewDayView provide(HeartRateOverviewModule module) {
        return Preconditions.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
