package com.solrerio;

public final class ForgotPasswordProvidesFactory {
    public static ForgotPasswordView provide(ForgotPasswordModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
