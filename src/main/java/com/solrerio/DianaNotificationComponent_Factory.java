/*
 * Dagger factory that builds a DianaNotificationComponent from three providers: a
 * SharedPreferencesManager, the do-not-disturb settings database and the notification settings
 * database. It keeps the providers rather than their values, so each get resolves all three again
 * and returns a new component.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.service.notification.DianaNotificationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DianaNotificationComponent_Factory implements Factory<DianaNotificationComponent> {
    public final Provider<SharedPreferencesManager> repositoryProvider;
    public final Provider<DNDSettingsDatabase> dndDatabaseProvider;
    public final Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;

    public DianaNotificationComponent_Factory(Provider<SharedPreferencesManager> provider, Provider<DNDSettingsDatabase> provider2, Provider<NotificationSettingsDatabase> provider3) {
        this.repositoryProvider = provider;
        this.dndDatabaseProvider = provider2;
        this.notificationSettingsDatabaseProvider = provider3;
    }

    /**
     * Same as calling the constructor; the providers are stored, not resolved.
     */
    public static DianaNotificationComponent_Factory create(Provider<SharedPreferencesManager> provider, Provider<DNDSettingsDatabase> provider2, Provider<NotificationSettingsDatabase> provider3) {
        return new DianaNotificationComponent_Factory(provider, provider2, provider3);
    }

    /**
     * Calls get on each provider in constructor-argument order; if any provider throws, no
     * component is built.
     */
    public static DianaNotificationComponent newInstance(Provider<SharedPreferencesManager> provider, Provider<DNDSettingsDatabase> provider2, Provider<NotificationSettingsDatabase> provider3) {
        return new DianaNotificationComponent(provider.get(), provider2.get(), provider3.get());
    }

    @Override // javax.inject.Provider
    public DianaNotificationComponent get() {
        // No instance is cached here, so two get calls yield two separate components.
        return newInstance(this.repositoryProvider, this.dndDatabaseProvider, this.notificationSettingsDatabaseProvider);
    }
}
