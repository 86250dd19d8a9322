/*
 * Returns the module's view and fails with Dagger's message if the module hands back null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class MicroAppModuleProvideViewFactory {
    public static MicroAppsView provideView(MicroAppModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
