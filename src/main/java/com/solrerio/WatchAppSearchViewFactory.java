/*
 * Dagger factory that supplies a WatchAppSearchView from the module. get delegates to the static
 * provideWatchAppsView, which code outside this factory can also call directly.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchAppSearchViewFactory implements Factory<WatchAppSearchView> {
    public final WatchAppSearchModule module;

    public WatchAppSearchViewFactory(WatchAppSearchModule module) {
        this.module = module;
    }

    @Override
    public WatchAppSearchView get() {
        return provideWatchAppsView(this.module);
    }

    public static WatchAppSearchView provideWatchAppsView(WatchAppSearchModule watchAppSearchModule) {
        WatchAppSearchView provideWatchAppsView = watchAppSearchModule.provideWatchAppsView();
        // A null from the module fails here with a NullPointerException carrying this message,
        // rather than at the injection site.
        Preconditions.checkNotNull(provideWatchAppsView, "Cannot return null from a non-@Nullable @Provides method");
        return provideWatchAppsView;
    }
}
