/*
 * Gets the value from a ViewHolderSet and rejects null through Preconditions before returning it.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class NonNullProvidesFactory {
    public static ProvidedValue provide(ViewHolderSet viewHolderSet) {
        ProvidedValue value = viewHolderSet.provideValue();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
