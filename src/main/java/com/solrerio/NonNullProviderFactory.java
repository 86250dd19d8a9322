/*
 * Provision helper that takes the LoginView from the module and throws through
 * Preconditions.checkNotNull if the module returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NonNullProviderFactory {
    public static LoginView provide(ProvidesModule providesModule) {
        LoginView loginView = providesModule.provideView();
        Preconditions.checkNotNull(loginView, "Cannot return null from a non-@Nullable @Provides method");
        return loginView;
    }
}
