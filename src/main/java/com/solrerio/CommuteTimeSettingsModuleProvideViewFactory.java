/*
 * Provides the commute-time settings view from its module, and refuses a null view with Dagger's
 * Preconditions.checkNotNull.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CommuteTimeSettingsModuleProvideViewFactory {
    public static CommuteTimeSettingsView provideView(CommuteTimeSettingsModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
