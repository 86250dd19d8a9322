/*
 * Returns the calories view from SummaryViews and throws NullPointerException if it is null, since
 * a non-nullable provider may not return null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProviderFactory {
    public static CaloriesDashboardView proxyProvideCaloriesView(SummaryViews summaryViews) {
        CaloriesDashboardView caloriesView = summaryViews.getCaloriesView();
        Preconditions.checkNotNull(caloriesView, "Cannot return null from a non-@Nullable @Provides method");
        return caloriesView;
    }
}
