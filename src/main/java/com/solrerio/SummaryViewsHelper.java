package com.solrerio;

public final class SummaryViewsHelper {
    public static ActiveTimeView provideView(SummaryViews module) {
        return Preconditions4.checkNotNull(module.getActiveTimeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
