package com.solrerio;

public final class LoginRequest_ProvideViewFactory {
    public static ExploreView provideView(LoginRequest module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
