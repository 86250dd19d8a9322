package com.solrerio;

public final class SearchMicroAppModuleProvideViewFactory {
    public static WatchAppsView provideView(SearchMicroAppModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
