/*
 * Returns the dependency that viewHolderSet provides, failing with the given message rather than
 * returning null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyProvideFactory {
    public static ProvidedDependency proxyProvide(ViewHolderSet viewHolderSet) {
        ProvidedDependency dependency = viewHolderSet.provideDependency();
        Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
