package com.solrerio;

import dagger.internal.Factory;

public final class ProxyProvideFactory {
    public static ProvidedDependency proxyProvide(ViewHolderSet viewHolderSet) {
        ProvidedDependency dependency = viewHolderSet.provideDependency();
        ProvisionChecks.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
