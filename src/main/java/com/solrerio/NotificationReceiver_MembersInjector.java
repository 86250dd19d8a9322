package com.solrerio;

import com.portfolio.platform.news.notifications.NotificationReceiver;

/**
 * Sets NotificationReceiver's injected members; the overload is picked by the value's type.
 */
public final class NotificationReceiver_MembersInjector {
    private NotificationReceiver_MembersInjector() {
    }

    public static void inject(NotificationReceiver target, SharedPreferencesManager value) {
        target.mSharedPreferencesManager = value;
    }

    public static void inject(NotificationReceiver target, DeviceUseCaseSelector value) {
        target.mDeviceSettingFactory = value;
    }
}
