package com.solrerio;

import com.portfolio.platform.util.UserUtils;

/**
 * Sets UserUtils's injected members; the overload is picked by the value's type.
 */
public final class UserUtils_MembersInjector {
    private UserUtils_MembersInjector() {
    }

    public static void inject(UserUtils target, SharedPreferencesManager value) {
        target.mSharePrefs = value;
    }
}
