package com.solrerio;

public final class LoginModuleProvideViewFactory {
    public static LoginContract.View provideView(ProvidesModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
