/*
 * Hands on the module's month chart view, throwing NullPointerException with the given message
 * when the module returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class HeartRateOverviewMonthViewFactory {
    public static IntegerChartView provide(HeartRateOverviewModule module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
