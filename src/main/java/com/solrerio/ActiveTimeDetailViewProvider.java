/*
 * Returns the module's view, or throws a NullPointerException with the given message if the module
 * supplies null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActiveTimeDetailViewProvider {
    public static ActiveTimeDetailView provideView(ActiveTimeDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
