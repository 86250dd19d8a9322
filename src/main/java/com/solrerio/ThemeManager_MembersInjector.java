package com.solrerio;

import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.manager.ThemeManager;

/**
 * Sets ThemeManager's injected members; the overload is picked by the value's type.
 */
public final class ThemeManager_MembersInjector {
    private ThemeManager_MembersInjector() {
    }

    public static void inject(ThemeManager target, ThemeRepository value) {
        target.mThemeRepository = value;
    }
}
