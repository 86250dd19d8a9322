/*
 * Dagger factory for HybridCustomizeViewModel that holds providers for the hybrid preset,
 * micro-app last-setting and micro-app repositories. Each get() call resolves all three providers
 * again through newInstance and builds a new view model, so the factory caches nothing. Whether
 * repeated calls share repository instances depends on how those providers are scoped.
 */
package com.solrerio;

import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridCustomizeViewModelFactory implements Factory<HybridCustomizeViewModel> {
    public final Provider<HybridPresetRepository> hybridPresetRepository;
    public final Provider<MicroAppLastSettingRepository> microAppLastSettingRepository;
    public final Provider<MicroAppRepository> microAppRepository;

    public HybridCustomizeViewModelFactory(Provider<HybridPresetRepository> provider, Provider<MicroAppLastSettingRepository> provider2, Provider<MicroAppRepository> provider3) {
        this.hybridPresetRepository = provider;
        this.microAppLastSettingRepository = provider2;
        this.microAppRepository = provider3;
    }

    /**
     * Same as calling the constructor with the same three providers.
     */
    public static HybridCustomizeViewModelFactory create(Provider<HybridPresetRepository> provider, Provider<MicroAppLastSettingRepository> provider2, Provider<MicroAppRepository> provider3) {
        return new HybridCustomizeViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Providers are resolved in constructor argument order: the preset repository first, then the
     * last-setting repository, then the micro-app repository.
     */
    public static HybridCustomizeViewModel newInstance(Provider<HybridPresetRepository> provider, Provider<MicroAppLastSettingRepository> provider2, Provider<MicroAppRepository> provider3) {
        return new HybridCustomizeViewModel(provider.get(), provider2.get(), provider3.get());
    }

    @Override // javax.inject.Provider
    public HybridCustomizeViewModel get() {
        // The fields are passed in the same order newInstance expects, so swapping two of them
        // would break the argument types.
        return newInstance(this.hybridPresetRepository, this.microAppLastSettingRepository, this.microAppRepository);
    }
}
