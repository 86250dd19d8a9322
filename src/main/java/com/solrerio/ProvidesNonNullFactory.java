package com.solrerio;

import dagger.internal.Factory;

public final class ProvidesNonNullFactory {
    public static ModuleDependency provideView(PairingInstructionsHolder pairingInstructionsHolder) {
        ModuleDependency view = pairingInstructionsHolder.getView();
        // A null view throws here rather than being handed out by the provider.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
