package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory {
    public static ProvidedModel provide(ModuleProvider module) {
        ProvidedModel model = module.provideView();
        // provideView must not return null; the message cites the non-@Nullable @Provides rule.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return (ProvidedModel) model;
    }
}
