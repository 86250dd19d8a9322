/*
 * Supplies the detail view from HeartRateDetailModule.provideView, throwing a NullPointerException
 * with the shown message if it returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class HeartRateDetailViewFactory {
    public static HeartRateDetailView provideView(HeartRateDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
