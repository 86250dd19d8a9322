/*
 * Dagger factory for HybridSyncUseCase that holds eight providers and builds a new use case on
 * each get call. get resolves every provider at call time through newInstance, so this factory
 * caches nothing; whether the repositories are shared depends on how the providers are scoped.
 * create only wraps the constructor.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.device.domain.usecase.HybridSyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridSyncUseCaseFactory implements Factory<HybridSyncUseCase> {
    public final Provider<MicroAppRepository> microAppRepository;
    public final Provider<AlarmsRepository> alarmsRepository;
    public final Provider<AnalyticsHelper> analyticsHelper;
    public final Provider<DeviceRepository> deviceRepository;
    public final Provider<NotificationsRepository> notificationsRepository;
    public final Provider<PortfolioApp> portfolioApp;
    public final Provider<HybridPresetRepository> presetRepository;
    public final Provider<SharedPreferencesManager> userSettingsHelper;

    /**
     * The parameter order (micro apps, settings, device, app, presets, notifications, analytics,
     * alarms) differs from the field order above. That parameter order is the one passed
     * positionally to HybridSyncUseCase, so swapping arguments of matching type would break it
     * silently.
     */
    public HybridSyncUseCaseFactory(Provider<MicroAppRepository> provider, Provider<SharedPreferencesManager> provider2, Provider<DeviceRepository> provider3, Provider<PortfolioApp> provider4, Provider<HybridPresetRepository> provider5, Provider<NotificationsRepository> provider6, Provider<AnalyticsHelper> provider7, Provider<AlarmsRepository> provider8) {
        this.microAppRepository = provider;
        this.userSettingsHelper = provider2;
        this.deviceRepository = provider3;
        this.portfolioApp = provider4;
        this.presetRepository = provider5;
        this.notificationsRepository = provider6;
        this.analyticsHelper = provider7;
        this.alarmsRepository = provider8;
    }

    public static HybridSyncUseCaseFactory create(Provider<MicroAppRepository> provider, Provider<SharedPreferencesManager> provider2, Provider<DeviceRepository> provider3, Provider<PortfolioApp> provider4, Provider<HybridPresetRepository> provider5, Provider<NotificationsRepository> provider6, Provider<AnalyticsHelper> provider7, Provider<AlarmsRepository> provider8) {
        return new HybridSyncUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static HybridSyncUseCase newInstance(Provider<MicroAppRepository> provider, Provider<SharedPreferencesManager> provider2, Provider<DeviceRepository> provider3, Provider<PortfolioApp> provider4, Provider<HybridPresetRepository> provider5, Provider<NotificationsRepository> provider6, Provider<AnalyticsHelper> provider7, Provider<AlarmsRepository> provider8) {
        // Calls get on each provider in argument order, once per use case built.
        return new HybridSyncUseCase(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get());
    }

    @Override
    public HybridSyncUseCase get() {
        // Every call returns a fresh HybridSyncUseCase; nothing is cached between calls.
        return newInstance(this.microAppRepository, this.userSettingsHelper, this.deviceRepository, this.portfolioApp, this.presetRepository, this.notificationsRepository, this.analyticsHelper, this.alarmsRepository);
    }
}
