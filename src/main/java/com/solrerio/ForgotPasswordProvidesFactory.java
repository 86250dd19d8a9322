/*
 * Supplies ForgotPasswordModule's view; because that module accepts null, a null view first fails
 * here with NullPointerException.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ForgotPasswordProvidesFactory {
    public static ForgotPasswordView provide(ForgotPasswordModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
