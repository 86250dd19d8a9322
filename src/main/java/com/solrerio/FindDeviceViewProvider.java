/*
 * Supplies FindDeviceModule's view, and a null view throws NullPointerException with the message
 * shown.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class FindDeviceViewProvider {
    public static FindDeviceView provideView(FindDeviceModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
