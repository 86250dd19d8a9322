/*
 * Returns the module's activity view; a null from the module throws a NullPointerException
 * instead.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActivityViewFactory {
    public static ActivityView provideView(SummaryViews module) {
        return Preconditions.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
