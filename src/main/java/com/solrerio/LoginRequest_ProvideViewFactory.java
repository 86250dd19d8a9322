/*
 * LoginRequest returns its stored field, so this throws NullPointerException only when that
 * LoginRequest was built with a null view.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class LoginRequest_ProvideViewFactory {
    public static ExploreView provideView(LoginRequest module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
