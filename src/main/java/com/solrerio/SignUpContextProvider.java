package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

public final class SignUpContextProvider {
    public static BaseActivity provide(ActivityModule module) {
        return Preconditions4.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
