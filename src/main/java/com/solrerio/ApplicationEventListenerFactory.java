/*
 * Builds an ApplicationEventListener on demand for dependency injection from an AppModule and
 * sixteen Providers. The call chain is get, then proxyProvideApplicationEventListener, then
 * provideApplicationEventListener, then the module: the proxy turns providers into instances, and
 * provideApplicationEventListener calls the module and checks the result for null. The static
 * create method only wraps the constructor. Nothing is cached here, so whether repeated get()
 * calls yield the same listener depends on the module and the providers.
 */
package com.solrerio;

import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationEventListenerFactory implements Factory<ApplicationEventListener> {
    /**
     * Fields are declared in alphabetical order, not constructor order. Only the constructor and
     * get() tie each field to its position in the argument list.
     */
    public final Provider<PortfolioApp> applicationProvider;
    public final Provider<AlarmsRepository> alarmsRepositoryProvider;
    /**
     * Holds the DeviceUseCaseSelector provider, the twelfth provider argument, despite its field
     * name. get() passes it in the twelfth slot, right after alarmsRepositoryProvider.
     */
    public final Provider<DeviceUseCaseSelector> alarmsDataSourceProvider;
    public final Provider<CategoryRepository> categoryRepositoryProvider;
    public final Provider<ComplicationRepository> complicationRepositoryProvider;
    /**
     * Holds the SharedPreferencesManager provider, the second provider argument, which is resolved
     * right after the application provider.
     */
    public final Provider<SharedPreferencesManager> dataProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public final Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    /**
     * This module's provideApplicationEventListener method constructs the listener. It is held
     * directly, not through a Provider, so every get() uses the same module object.
     */
    public final AppModule module;
    public final Provider<MicroAppRepository> microAppRepositoryProvider;
    public final Provider<RingStyleRepository> ringStyleRepositoryProvider;
    public final Provider<ThemeRepository> themeRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<WatchAppRepository> watchAppRepositoryProvider;
    public final Provider<WatchFaceRepository> watchFaceRepositoryProvider;
    public final Provider<WatchLocalizationRepository> watchLocalizationRepositoryProvider;

    /**
     * Stores each argument with no null check, so a null provider only fails later, when get()
     * calls it. Arguments are positional and their order differs from field order. A new
     * dependency therefore has to be added in the same position in the constructor, create, both
     * static methods and get().
     */
    public ApplicationEventListenerFactory(AppModule appModule, Provider<PortfolioApp> provider, Provider<SharedPreferencesManager> provider2, Provider<HybridPresetRepository> provider3, Provider<CategoryRepository> provider4, Provider<WatchAppRepository> provider5, Provider<ComplicationRepository> provider6, Provider<MicroAppRepository> provider7, Provider<DianaPresetRepository> provider8, Provider<DeviceRepository> provider9, Provider<UserRepository> provider10, Provider<AlarmsRepository> provider11, Provider<DeviceUseCaseSelector> provider12, Provider<WatchFaceRepository> provider13, Provider<WatchLocalizationRepository> provider14, Provider<ThemeRepository> provider15, Provider<RingStyleRepository> provider16) {
        this.module = appModule;
        this.applicationProvider = provider;
        this.dataProvider = provider2;
        this.hybridPresetRepositoryProvider = provider3;
        this.categoryRepositoryProvider = provider4;
        this.watchAppRepositoryProvider = provider5;
        this.complicationRepositoryProvider = provider6;
        this.microAppRepositoryProvider = provider7;
        this.dianaPresetRepositoryProvider = provider8;
        this.deviceRepositoryProvider = provider9;
        this.userRepositoryProvider = provider10;
        this.alarmsRepositoryProvider = provider11;
        this.alarmsDataSourceProvider = provider12;
        this.watchFaceRepositoryProvider = provider13;
        this.watchLocalizationRepositoryProvider = provider14;
        this.themeRepositoryProvider = provider15;
        this.ringStyleRepositoryProvider = provider16;
    }

    /**
     * Forwards its seventeen arguments to the constructor in the same order.
     */
    public static ApplicationEventListenerFactory create(AppModule appModule, Provider<PortfolioApp> provider, Provider<SharedPreferencesManager> provider2, Provider<HybridPresetRepository> provider3, Provider<CategoryRepository> provider4, Provider<WatchAppRepository> provider5, Provider<ComplicationRepository> provider6, Provider<MicroAppRepository> provider7, Provider<DianaPresetRepository> provider8, Provider<DeviceRepository> provider9, Provider<UserRepository> provider10, Provider<AlarmsRepository> provider11, Provider<DeviceUseCaseSelector> provider12, Provider<WatchFaceRepository> provider13, Provider<WatchLocalizationRepository> provider14, Provider<ThemeRepository> provider15, Provider<RingStyleRepository> provider16) {
        return new ApplicationEventListenerFactory(appModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Takes instances that are already resolved and hands them to the module unchanged, in the
     * same order.
     */
    public static ApplicationEventListener provideApplicationEventListener(AppModule appModule, PortfolioApp portfolioApp, SharedPreferencesManager sharedPreferencesManager, HybridPresetRepository hybridPresetRepository, CategoryRepository categoryRepository, WatchAppRepository watchAppRepository, ComplicationRepository complicationRepository, MicroAppRepository microAppRepository, DianaPresetRepository dianaPresetRepository, DeviceRepository deviceRepository, UserRepository userRepository, AlarmsRepository alarmsRepository, DeviceUseCaseSelector deviceUseCaseSelector, WatchFaceRepository watchFaceRepository, WatchLocalizationRepository watchLocalizationRepository, ThemeRepository themeRepository, RingStyleRepository ringStyleRepository) {
        ApplicationEventListener provideApplicationEventListener = appModule.provideApplicationEventListener(portfolioApp, sharedPreferencesManager, hybridPresetRepository, categoryRepository, watchAppRepository, complicationRepository, microAppRepository, dianaPresetRepository, deviceRepository, userRepository, alarmsRepository, deviceUseCaseSelector, watchFaceRepository, watchLocalizationRepository, themeRepository, ringStyleRepository);
        // If the module returns null, this throws NullPointerException with this message, so null
        // never reaches the injection site.
        Preconditions.checkNotNull(provideApplicationEventListener, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplicationEventListener;
    }

    public static ApplicationEventListener proxyProvideApplicationEventListener(AppModule appModule, Provider<PortfolioApp> provider, Provider<SharedPreferencesManager> provider2, Provider<HybridPresetRepository> provider3, Provider<CategoryRepository> provider4, Provider<WatchAppRepository> provider5, Provider<ComplicationRepository> provider6, Provider<MicroAppRepository> provider7, Provider<DianaPresetRepository> provider8, Provider<DeviceRepository> provider9, Provider<UserRepository> provider10, Provider<AlarmsRepository> provider11, Provider<DeviceUseCaseSelector> provider12, Provider<WatchFaceRepository> provider13, Provider<WatchLocalizationRepository> provider14, Provider<ThemeRepository> provider15, Provider<RingStyleRepository> provider16) {
        // Each provider.get() runs once per call, left to right, before the module method runs. An
        // exception from any provider stops the build before the module is called.
        return provideApplicationEventListener(appModule, provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get(), provider15.get(), provider16.get());
    }

    @Override // javax.inject.Provider
    public ApplicationEventListener get() {
        // Passes the stored fields in the order proxyProvideApplicationEventListener expects,
        // which is the constructor's argument order.
        return proxyProvideApplicationEventListener(this.module, this.applicationProvider, this.dataProvider, this.hybridPresetRepositoryProvider, this.categoryRepositoryProvider, this.watchAppRepositoryProvider, this.complicationRepositoryProvider, this.microAppRepositoryProvider, this.dianaPresetRepositoryProvider, this.deviceRepositoryProvider, this.userRepositoryProvider, this.alarmsRepositoryProvider, this.alarmsDataSourceProvider, this.watchFaceRepositoryProvider, this.watchLocalizationRepositoryProvider, this.themeRepositoryProvider, this.ringStyleRepositoryProvider);
    }
}
