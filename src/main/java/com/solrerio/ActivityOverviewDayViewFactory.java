/*
 * Dagger provision helper that takes the summary view from the binder and throws
 * NullPointerException with the standard Dagger message if it is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityOverviewDayViewFactory {
    public static WorkoutSummaryView provide(ActivityOverviewComponentBinder activityOverviewComponentBinder) {
        WorkoutSummaryView view = activityOverviewComponentBinder.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
