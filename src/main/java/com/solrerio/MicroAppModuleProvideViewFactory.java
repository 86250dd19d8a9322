package com.solrerio;

public final class MicroAppModuleProvideViewFactory {
    public static MicroAppsView provideView(MicroAppModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
