/*
 * Provides the module's WatchAppsView to the graph; a null view throws with Dagger's message
 * instead of being injected.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SearchMicroAppModuleProvideViewFactory {
    public static WatchAppsView provideView(SearchMicroAppModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
