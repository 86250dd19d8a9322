package com.solrerio;

public final class ProfileSetupModuleProvideViewFactory {
    public static ProvidedService provideView(ProfileSetupModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
