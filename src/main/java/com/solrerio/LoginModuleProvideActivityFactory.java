/*
 * Returns the module's BaseActivity; if provideActivity gives null, Dagger's checkNotNull throws
 * NullPointerException with the message shown.
 */
package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;
import dagger.internal.Preconditions;

public final class LoginModuleProvideActivityFactory {
    public static BaseActivity provideActivity(ProvidesModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
