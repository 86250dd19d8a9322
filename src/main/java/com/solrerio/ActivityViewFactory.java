package com.solrerio;

public final class ActivityViewFactory {
    public static ActivityView provideView(SummaryViews module) {
        return Preconditions4.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
