/*
 * Static setters that fill AppHelper's three injected members. Each overload sets one member
 * through AppHelper's setter, and the declared type of the value picks the overload.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.helper.AppHelper;

/**
 * Sets AppHelper's injected members; the overload is picked by the value's type.
 */
public final class AppHelper_MembersInjector {
    /**
     * Not instantiable; callers use only the static methods.
     */
    private AppHelper_MembersInjector() {
    }

    public static void inject(AppHelper target, SharedPreferencesManager value) {
        target.setMSharedPreferencesManager(value);
    }

    public static void inject(AppHelper target, DeviceRepository value) {
        target.setMDeviceRepository(value);
    }

    public static void inject(AppHelper target, UserRepository value) {
        target.setMUserRepository(value);
    }
}
