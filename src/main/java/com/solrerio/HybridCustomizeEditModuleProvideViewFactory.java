/*
 * Returns the module's view, throwing a NullPointerException with the quoted message if that view
 * is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class HybridCustomizeEditModuleProvideViewFactory {
    public static HybridCustomizeEditContract.View provideView(HybridCustomizeEditModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
