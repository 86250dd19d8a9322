package com.solrerio;

public final class LoginModuleProvideViewFactory {
    public static LoginView provideView(ProvidesModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
