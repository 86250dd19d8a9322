/*
 * Returns the module's view, throwing a NullPointerException with the message below when that view
 * is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class NotificationAppsViewProvider {
    public static NotificationAppsContractView provide(NotificationAppsModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
