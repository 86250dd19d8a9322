/*
 * Builds a ViewModelFactory from the app, the notification and device repositories, the
 * notification settings database, executors, a content resolver, a settings helper and a shared
 * preferences manager. Each argument is passed straight to the constructor in the same order. The
 * method is static, keeps no state and creates a new factory on every call.
 */
package com.solrerio;

import android.content.ContentResolver;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;

import dagger.internal.Factory;

public final class NotificationSettingsFactory {
    public static ViewModelFactory newInstance(PortfolioApp portfolioApp, NotificationsRepository notificationsRepository, DeviceRepository deviceRepository, NotificationSettingsDatabase notificationSettingsDatabase, DataLayerExecutors appExecutors2, ContentResolver contentResolver, NotificationSettingsHelper notificationSettingsHelper, SharedPreferencesManager sharedPreferencesManager) {
        return new ViewModelFactory(portfolioApp, notificationsRepository, deviceRepository, notificationSettingsDatabase, appExecutors2, contentResolver, notificationSettingsHelper, sharedPreferencesManager);
    }
}
