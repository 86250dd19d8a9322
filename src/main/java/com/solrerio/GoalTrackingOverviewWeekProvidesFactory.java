/*
 * Supplies the week view from provideWeekView, throwing a NullPointerException with the shown
 * message when the module returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class GoalTrackingOverviewWeekProvidesFactory {
    public static SettingsCallback provide(GoalTrackingOverviewModule module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
