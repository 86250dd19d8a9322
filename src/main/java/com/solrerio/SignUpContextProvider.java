/*
 * Supplies the BaseActivity held by an ActivityModule, throwing NullPointerException instead of
 * passing a null activity on.
 */
package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;
import dagger.internal.Preconditions;

public final class SignUpContextProvider {
    public static BaseActivity provide(ActivityModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
