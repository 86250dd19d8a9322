package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

public final class LoginModuleProvideActivityFactory {
    public static BaseActivity provideActivity(ProvidesModule module) {
        return Preconditions4.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
