/*
 * Hands out the module's detail view, and throws a NullPointerException with the given message if
 * that view is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class GoalTrackingDetailProvidesFactory {
    public static GoalTrackingDetailView provide(GoalTrackingDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
