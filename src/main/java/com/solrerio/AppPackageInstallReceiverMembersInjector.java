/*
 * Static helpers that each store one dependency in a field of an AppPackageInstallReceiver
 * instance, so the receiver's fields can be filled after it is built, one call per field.
 */
package com.solrerio;

import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.receiver.AppPackageInstallReceiver;

import dagger.MembersInjector;

public final class AppPackageInstallReceiverMembersInjector {
    public static void injectNotificationsRepository(AppPackageInstallReceiver instance, NotificationsRepository notificationsRepository) {
        // The argument is stored without a null check, so passing null leaves the field null.
        instance.mNotificationsRepository = notificationsRepository;
    }

    public static void injectSharedPreferencesManager(AppPackageInstallReceiver instance, SharedPreferencesManager sharedPreferencesManager) {
        // Like the other setters, this overwrites any value already in the field.
        instance.mSharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * The DeviceUseCaseSelector is stored in the mDeviceSettingFactory field.
     */
    public static void injectDeviceSettingFactory(AppPackageInstallReceiver instance, DeviceUseCaseSelector deviceSettingFactory) {
        instance.mDeviceSettingFactory = deviceSettingFactory;
    }
}
