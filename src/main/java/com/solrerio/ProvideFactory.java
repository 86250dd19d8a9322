/*
 * Dagger provision helper that returns the module's workout list view and throws
 * NullPointerException if the module returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFactory {
    public static WorkoutListView provide(ActiveTimeOverviewModule activeTimeOverviewModule) {
        WorkoutListView view = activeTimeOverviewModule.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
