package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.helper.DeviceHelper;

/**
 * Sets DeviceHelper's injected members; the overload is picked by the value's type.
 */
public final class DeviceHelper_MembersInjector {
    private DeviceHelper_MembersInjector() {
    }

    public static void inject(DeviceHelper target, SharedPreferencesManager value) {
        target.setMSharedPreferencesManager(value);
    }

    public static void inject(DeviceHelper target, DeviceRepository value) {
        target.setMDeviceRepository(value);
    }
}
