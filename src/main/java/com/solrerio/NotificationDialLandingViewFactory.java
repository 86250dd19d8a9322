/*
 * Takes the view from the given module. A null from provideView throws a NullPointerException
 * instead of being returned.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class NotificationDialLandingViewFactory {
    public static NotificationDialLandingView provideView(DeviceFileRequest module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
