/*
 * Supplies the month view from provideMonthView, throwing a NullPointerException with the shown
 * message if the module returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class GoalTrackingOverviewMonthProvidesFactory {
    public static HeartRateChartView provide(GoalTrackingOverviewModule module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
