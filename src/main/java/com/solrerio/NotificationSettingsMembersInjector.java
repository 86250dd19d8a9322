/*
 * Two static helpers set a ViewModelFactory's deviceRepository and notificationSettingsDatabase
 * fields from the given arguments, replacing any earlier value; they keep no state of their own
 * and can be called in either order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;

import dagger.MembersInjector;

public final class NotificationSettingsMembersInjector {
  public static void injectDeviceRepository(ViewModelFactory instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectNotificationSettingsDatabase(ViewModelFactory instance,
      NotificationSettingsDatabase notificationSettingsDatabase) {
    instance.notificationSettingsDatabase = notificationSettingsDatabase;
  }
}
