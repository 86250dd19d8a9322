/*
 * Provider that takes the heart-rate view from a SummaryViews and rejects a null view through
 * Dagger's Preconditions, so callers never receive null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardHeartRateViewFactory {
    public static DashboardHeartRateView provideNonNull(SummaryViews summaryViews) {
        DashboardHeartRateView heartRateView = summaryViews.getHeartRateView();
        Preconditions.checkNotNull(heartRateView, "Cannot return null from a non-@Nullable @Provides method");
        return heartRateView;
    }
}
