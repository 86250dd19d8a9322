/*
 * Dagger factory that builds a GetHybridDeviceSettingUseCase from six repository providers. create
 * only stores the providers. Each call to get passes them to provideInstance, which calls every
 * provider's get and constructs a new use case from the results. Whether the repositories
 * themselves are shared between use cases depends on what the providers return.
 */
package com.solrerio;

import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHybridDeviceSettingUseCaseFactory implements Factory<GetHybridDeviceSettingUseCase> {
    /**
     * Providers are held rather than resolved, so no repository is requested until get runs.
     */
    public final Provider<AlarmsRepository> alarmsRepositoryProvider;
    public final Provider<CategoryRepository> categoryRepositoryProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    public final Provider<MicroAppRepository> microAppRepositoryProvider;
    public final Provider<NotificationsRepository> notificationsRepositoryProvider;

    /**
     * The parameter order differs from the field declaration order. It matches the use case
     * constructor's argument order, which provideInstance and get both follow.
     */
    public GetHybridDeviceSettingUseCaseFactory(Provider<HybridPresetRepository> provider, Provider<MicroAppRepository> provider2, Provider<DeviceRepository> provider3, Provider<NotificationsRepository> provider4, Provider<CategoryRepository> provider5, Provider<AlarmsRepository> provider6) {
        this.hybridPresetRepositoryProvider = provider;
        this.microAppRepositoryProvider = provider2;
        this.deviceRepositoryProvider = provider3;
        this.notificationsRepositoryProvider = provider4;
        this.categoryRepositoryProvider = provider5;
        this.alarmsRepositoryProvider = provider6;
    }

    public static GetHybridDeviceSettingUseCaseFactory create(Provider<HybridPresetRepository> provider, Provider<MicroAppRepository> provider2, Provider<DeviceRepository> provider3, Provider<NotificationsRepository> provider4, Provider<CategoryRepository> provider5, Provider<AlarmsRepository> provider6) {
        return new GetHybridDeviceSettingUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Works without a factory instance; each provider's get is called once per use case built, in
     * argument order.
     */
    public static GetHybridDeviceSettingUseCase provideInstance(Provider<HybridPresetRepository> provider, Provider<MicroAppRepository> provider2, Provider<DeviceRepository> provider3, Provider<NotificationsRepository> provider4, Provider<CategoryRepository> provider5, Provider<AlarmsRepository> provider6) {
        return new GetHybridDeviceSettingUseCase(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
    }

    @Override // javax.inject.Provider
    public GetHybridDeviceSettingUseCase get() {
        return provideInstance(this.hybridPresetRepositoryProvider, this.microAppRepositoryProvider, this.deviceRepositoryProvider, this.notificationsRepositoryProvider, this.categoryRepositoryProvider, this.alarmsRepositoryProvider);
    }
}
