/*
 * A Dagger factory that builds a SetNotificationUseCase from six providers. The providers are
 * stored in constructor order, and each get call passes them to newInstance, which reads one value
 * from every provider and calls the use case constructor with them in that same order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.usecase.SetNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNotificationUseCaseFactory implements Factory<SetNotificationUseCase> {
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<NotificationsRepository> notificationsRepositoryProvider;
    /**
     * Holds the GetAllContactGroupUseCase provider, the second constructor argument.
     */
    public final Provider<GetAllContactGroupUseCase> serviceProvider;
    public final Provider<NotificationSettingsDatabase> settingsDatabaseProvider;
    /**
     * Holds the GetApps provider, the first constructor argument.
     */
    public final Provider<GetApps> settingsProvider;
    /**
     * Holds the SharedPreferencesManager provider, the last constructor argument.
     */
    public final Provider<SharedPreferencesManager> userRepositoryProvider;

    public SetNotificationUseCaseFactory(Provider<GetApps> provider, Provider<GetAllContactGroupUseCase> provider2, Provider<NotificationSettingsDatabase> provider3, Provider<NotificationsRepository> provider4, Provider<DeviceRepository> provider5, Provider<SharedPreferencesManager> provider6) {
        this.settingsProvider = provider;
        this.serviceProvider = provider2;
        this.settingsDatabaseProvider = provider3;
        this.notificationsRepositoryProvider = provider4;
        this.deviceRepositoryProvider = provider5;
        this.userRepositoryProvider = provider6;
    }

    /**
     * A static form of the constructor, taking the providers in the same order.
     */
    public static SetNotificationUseCaseFactory create(Provider<GetApps> provider, Provider<GetAllContactGroupUseCase> provider2, Provider<NotificationSettingsDatabase> provider3, Provider<NotificationsRepository> provider4, Provider<DeviceRepository> provider5, Provider<SharedPreferencesManager> provider6) {
        return new SetNotificationUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SetNotificationUseCase newInstance(Provider<GetApps> provider, Provider<GetAllContactGroupUseCase> provider2, Provider<NotificationSettingsDatabase> provider3, Provider<NotificationsRepository> provider4, Provider<DeviceRepository> provider5, Provider<SharedPreferencesManager> provider6) {
        // Arguments are positional, so this order must match SetNotificationUseCase's constructor.
        // Each provider's get runs once per call, and whether that yields a new or shared object
        // depends on the provider.
        return new SetNotificationUseCase((GetApps) provider.get(), (GetAllContactGroupUseCase) provider2.get(), (NotificationSettingsDatabase) provider3.get(), (NotificationsRepository) provider4.get(), (DeviceRepository) provider5.get(), (SharedPreferencesManager) provider6.get());
    }

    @Override
    public SetNotificationUseCase get() {
        // Each call produces a new SetNotificationUseCase.
        return newInstance(this.settingsProvider, this.serviceProvider, this.settingsDatabaseProvider, this.notificationsRepositoryProvider, this.deviceRepositoryProvider, this.userRepositoryProvider);
    }
}
