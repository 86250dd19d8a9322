/*
 * Returns the week view held by the module, a LoginCallback, throwing NullPointerException when it
 * is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SleepOverviewWeekViewFactory {
    public static LoginCallback provideView(SleepOverviewPresenterModule module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
