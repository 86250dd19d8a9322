/*
 * Dagger factory that builds a SetVibrationStrengthUseCase from a device repository and a
 * preferences manager. Each get() resolves both providers anew, so whether instances are shared is
 * left to those providers.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.ui.device.domain.usecase.SetVibrationStrengthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetVibrationStrengthUseCaseFactory implements Factory<SetVibrationStrengthUseCase> {
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<SharedPreferencesManager> settingsProvider;

    public SetVibrationStrengthUseCaseFactory(Provider<DeviceRepository> provider, Provider<SharedPreferencesManager> provider2) {
        this.deviceRepositoryProvider = provider;
        this.settingsProvider = provider2;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static SetVibrationStrengthUseCaseFactory create(Provider<DeviceRepository> provider, Provider<SharedPreferencesManager> provider2) {
        return new SetVibrationStrengthUseCaseFactory(provider, provider2);
    }

    public static SetVibrationStrengthUseCase newInstance(Provider<DeviceRepository> provider, Provider<SharedPreferencesManager> provider2) {
        // The providers are resolved here, at build time, not when the factory is created.
        return new SetVibrationStrengthUseCase(provider.get(), provider2.get());
    }

    @Override
    public SetVibrationStrengthUseCase get() {
        return newInstance(this.deviceRepositoryProvider, this.settingsProvider);
    }
}
