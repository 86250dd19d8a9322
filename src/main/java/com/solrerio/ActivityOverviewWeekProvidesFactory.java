/*
 * Provides the week tab's ProfileCallback view from the binder, failing with an explicit message
 * when it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActivityOverviewWeekProvidesFactory {
    public static ProfileCallback provide(ActivityOverviewComponentBinder module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
