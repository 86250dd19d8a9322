/*
 * Returns the module's view, but throws with the given message instead of passing on a null from
 * provideView().
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class DeleteAccountModule_ProvideViewFactory {
    public static FeedbackContractView provideView(DeleteAccountModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
