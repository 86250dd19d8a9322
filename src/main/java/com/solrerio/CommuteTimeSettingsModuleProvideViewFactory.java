package com.solrerio;

public final class CommuteTimeSettingsModuleProvideViewFactory {
    public static CommuteTimeSettingsView provideView(CommuteTimeSettingsModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
