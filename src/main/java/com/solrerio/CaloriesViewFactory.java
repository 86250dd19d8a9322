/*
 * Returns the calories view held by SummaryViews and throws through Preconditions if
 * getCaloriesView returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CaloriesViewFactory {
    public static CaloriesDashboardView provideView(SummaryViews module) {
        return Preconditions.checkNotNull(module.getCaloriesView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
