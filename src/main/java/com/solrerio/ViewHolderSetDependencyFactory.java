/*
 * Static provider that gets a ProvidedDependency from a ViewHolderSet and passes it to
 * Preconditions.checkNotNull, with the message used for non-@Nullable @Provides methods.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ViewHolderSetDependencyFactory {
    public static ProvidedDependency provideInstance(ViewHolderSet viewHolderSet) {
        ProvidedDependency instance = viewHolderSet.provideDependency();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
