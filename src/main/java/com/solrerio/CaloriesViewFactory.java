package com.solrerio;

public final class CaloriesViewFactory {
    public static CaloriesDashboardView provideView(SummaryViews module) {
        return Preconditions4.checkNotNull(module.getCaloriesView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
