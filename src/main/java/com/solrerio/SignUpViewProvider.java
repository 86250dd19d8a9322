/*
 * Supplies the ActivityModule's SignUpView, throwing NullPointerException when the module returns
 * null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SignUpViewProvider {
    public static SignUpView provide(ActivityModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
