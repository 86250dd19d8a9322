package com.solrerio;

import dagger.internal.Factory;

public final class ModuleProvidesFactory2 implements Factory<WatchAppsView> {
    public final WatchAppSearchModule module;

    public ModuleProvidesFactory2(WatchAppSearchModule module) {
        this.module = module;
    }

    @Override
    public WatchAppsView get() {
        // Each get asks the module again, and nothing is cached.
        return provideWatchAppsView(this.module);
    }

    /**
     * A null from the module is rejected here rather than handed on to injection targets.
     */
    public static WatchAppsView provideWatchAppsView(WatchAppSearchModule watchAppSearchModule) {
        WatchAppsView provideWatchAppsView = watchAppSearchModule.provideWatchAppsView();
        Preconditions4.checkNotNull(provideWatchAppsView, "Cannot return null from a non-@Nullable @Provides method");
        return provideWatchAppsView;
    }
}
