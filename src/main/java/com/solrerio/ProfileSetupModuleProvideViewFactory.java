/*
 * Returns the module's ProvidedService view, throwing NullPointerException rather than handing on
 * a null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ProfileSetupModuleProvideViewFactory {
    public static ProvidedService provideView(ProfileSetupModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
