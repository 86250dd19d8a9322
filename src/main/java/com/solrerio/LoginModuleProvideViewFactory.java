/*
 * Hands on ProvidesModule's LoginView; a null view throws NullPointerException with the message
 * instead of being returned.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class LoginModuleProvideViewFactory {
    public static LoginView provideView(ProvidesModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
