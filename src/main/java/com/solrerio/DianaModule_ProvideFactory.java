/*
 * Dagger factory that asks the module for a DianaDependency on each get call and refuses a null
 * result.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DianaModule_ProvideFactory implements Factory<DianaDependency> {
    public final DianaModule module;

    public DianaModule_ProvideFactory(DianaModule module) {
        this.module = module;
    }

    @Override
    public DianaDependency get() {
        return proxyProvide(this.module);
    }

    public static DianaDependency proxyProvide(DianaModule module) {
        DianaDependency dependency = module.provide();
        // If provide returned null, this throws a NullPointerException carrying this message.
        Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
