/*
 * Returns the ShakeRequest module's view, throwing NullPointerException if that view is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ProfileOptInViewFactory {
    public static ProfileOptInView provide(ShakeRequest module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
