/*
 * Provides the module's ActivityDetailView, failing with Preconditions' message rather than
 * injecting a null view.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActivityDetailProvidesFactory {
    public static ActivityDetailView provide(ActivityDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
