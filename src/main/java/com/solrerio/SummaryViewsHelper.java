/*
 * Hands Dagger SummaryViews' ActiveTimeView; checkNotNull throws NullPointerException with the
 * message if it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SummaryViewsHelper {
    public static ActiveTimeView provideView(SummaryViews module) {
        return Preconditions.checkNotNull(module.getActiveTimeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
