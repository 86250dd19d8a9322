/*
 * Returns ProfileSetupModule.provideView's result, throwing NullPointerException with the quoted
 * message if the module returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNonNullFactory {
    public static ProvidedService provideNonNull(ProfileSetupModule providerModule) {
        ProvidedService provideNonNull = providerModule.provideView();
        Preconditions.checkNotNull(provideNonNull, "Cannot return null from a non-@Nullable @Provides method");
        return provideNonNull;
    }
}
