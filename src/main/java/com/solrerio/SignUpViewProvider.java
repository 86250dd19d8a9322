package com.solrerio;

public final class SignUpViewProvider {
    public static SignUpView provide(ActivityModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
