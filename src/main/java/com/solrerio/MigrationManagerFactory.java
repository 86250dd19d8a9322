/*
 * Dagger factory that builds a MigrationManager from an AppModule and twelve dependency providers.
 * get passes the stored providers to createMigrationManager, which resolves each one and hands the
 * values to proxyProvideMigrationManager. That method calls the module's provideMigrationManager
 * and rejects a null result. The factory caches nothing, so every get call resolves every provider
 * and asks the module again.
 */
package com.solrerio;

import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory, so it can be used wherever a Provider of MigrationManager is expected.
 */
public final class MigrationManagerFactory implements Factory<MigrationManager> {
    /**
     * The module whose provideMigrationManager does the actual construction.
     */
    public final AppModule module;
    public final Provider<AlarmsRepository> alarmsRepository;
    public final Provider<DeviceDao> deviceDao;
    public final Provider<GetHybridDeviceSettingUseCase> hybridDeviceSettingUseCase;
    public final Provider<HybridCustomizeDatabase> hybridCustomizeDatabase;
    public final Provider<MicroAppLastSettingRepository> microAppLastSettingRepository;
    public final Provider<NotificationsRepository> notificationsRepository;
    public final Provider<GoalTrackingDatabase> goalTrackingDatabase;
    public final Provider<PortfolioApp> portfolioApp;
    public final Provider<GoalTrackingRepository> goalTrackingRepository;
    /**
     * Supplies the SharedPreferencesManager, which is the first dependency in every argument list
     * below.
     */
    public final Provider<SharedPreferencesManager> settingsHelper;
    /**
     * Supplies the DeviceUseCaseSelector, passed second to last, just before the alarms
     * repository.
     */
    public final Provider<DeviceUseCaseSelector> settingsProvider;
    /**
     * Supplies the UserRepository, passed right after the preferences manager.
     */
    public final Provider<UserRepository> userRepository;

    /**
     * Parameters follow the module method's argument order, not the field declaration order; each
     * provider is only stored here and none is resolved until get.
     */
    public MigrationManagerFactory(AppModule appModule, Provider<SharedPreferencesManager> settingsHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetHybridDeviceSettingUseCase> useCaseProvider, Provider<NotificationsRepository> notificationsRepositoryProvider, Provider<PortfolioApp> portfolioAppProvider, Provider<GoalTrackingRepository> goalTrackingRepositoryProvider, Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider, Provider<DeviceDao> deviceDaoProvider, Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider, Provider<MicroAppLastSettingRepository> microAppLastSettingRepositoryProvider, Provider<DeviceUseCaseSelector> settingsProviderProvider, Provider<AlarmsRepository> alarmsRepositoryProvider) {
        // Plain assignments with no null checks, so a null provider fails only later, when get
        // resolves it.
        this.module = appModule;
        this.settingsHelper = settingsHelperProvider;
        this.userRepository = userRepositoryProvider;
        this.hybridDeviceSettingUseCase = useCaseProvider;
        this.notificationsRepository = notificationsRepositoryProvider;
        this.portfolioApp = portfolioAppProvider;
        this.goalTrackingRepository = goalTrackingRepositoryProvider;
        this.goalTrackingDatabase = goalTrackingDatabaseProvider;
        this.deviceDao = deviceDaoProvider;
        this.hybridCustomizeDatabase = hybridCustomizeDatabaseProvider;
        this.microAppLastSettingRepository = microAppLastSettingRepositoryProvider;
        this.settingsProvider = settingsProviderProvider;
        this.alarmsRepository = alarmsRepositoryProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the arguments in the same
     * order.
     */
    public static MigrationManagerFactory create(AppModule appModule, Provider<SharedPreferencesManager> settingsHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetHybridDeviceSettingUseCase> useCaseProvider, Provider<NotificationsRepository> notificationsRepositoryProvider, Provider<PortfolioApp> portfolioAppProvider, Provider<GoalTrackingRepository> goalTrackingRepositoryProvider, Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider, Provider<DeviceDao> deviceDaoProvider, Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider, Provider<MicroAppLastSettingRepository> microAppLastSettingRepositoryProvider, Provider<DeviceUseCaseSelector> settingsProviderProvider, Provider<AlarmsRepository> alarmsRepositoryProvider) {
        return new MigrationManagerFactory(appModule, settingsHelperProvider, userRepositoryProvider, useCaseProvider, notificationsRepositoryProvider, portfolioAppProvider, goalTrackingRepositoryProvider, goalTrackingDatabaseProvider, deviceDaoProvider, hybridCustomizeDatabaseProvider, microAppLastSettingRepositoryProvider, settingsProviderProvider, alarmsRepositoryProvider);
    }

    /**
     * Takes already resolved values and calls the module directly. Dagger's
     * Preconditions.checkNotNull throws a NullPointerException with the message below if the
     * module returns null, so no caller receives null.
     */
    public static MigrationManager proxyProvideMigrationManager(AppModule appModule, SharedPreferencesManager sharedPreferencesManager, UserRepository userRepository, GetHybridDeviceSettingUseCase getHybridDeviceSettingUseCase, NotificationsRepository notificationsRepository, PortfolioApp portfolioApp, GoalTrackingRepository goalTrackingRepository, GoalTrackingDatabase goalTrackingDatabase, DeviceDao deviceDao, HybridCustomizeDatabase hybridCustomizeDatabase, MicroAppLastSettingRepository microAppLastSettingRepository, DeviceUseCaseSelector deviceUseCaseSelector, AlarmsRepository alarmsRepository) {
        // Forwards the twelve dependencies to the module in the order they arrived.
        MigrationManager provideMigrationManager = appModule.provideMigrationManager(sharedPreferencesManager, userRepository, getHybridDeviceSettingUseCase, notificationsRepository, portfolioApp, goalTrackingRepository, goalTrackingDatabase, deviceDao, hybridCustomizeDatabase, microAppLastSettingRepository, deviceUseCaseSelector, alarmsRepository);
        Preconditions.checkNotNull((Object) provideMigrationManager, "Cannot return null from a non-@Nullable @Provides method");
        return (MigrationManager) provideMigrationManager;
    }

    public static MigrationManager createMigrationManager(AppModule appModule, Provider<SharedPreferencesManager> settingsHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetHybridDeviceSettingUseCase> useCaseProvider, Provider<NotificationsRepository> notificationsRepositoryProvider, Provider<PortfolioApp> portfolioAppProvider, Provider<GoalTrackingRepository> goalTrackingRepositoryProvider, Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider, Provider<DeviceDao> deviceDaoProvider, Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider, Provider<MicroAppLastSettingRepository> microAppLastSettingRepositoryProvider, Provider<DeviceUseCaseSelector> settingsProviderProvider, Provider<AlarmsRepository> alarmsRepositoryProvider) {
        // Java evaluates these arguments left to right, so each provider is resolved once per
        // call, in parameter order. If any provider throws, the remaining ones are not resolved
        // and the module is not called.
        return proxyProvideMigrationManager(appModule, settingsHelperProvider.get(), userRepositoryProvider.get(), useCaseProvider.get(), notificationsRepositoryProvider.get(), portfolioAppProvider.get(), goalTrackingRepositoryProvider.get(), goalTrackingDatabaseProvider.get(), deviceDaoProvider.get(), hybridCustomizeDatabaseProvider.get(), microAppLastSettingRepositoryProvider.get(), settingsProviderProvider.get(), alarmsRepositoryProvider.get());
    }

    @Override // javax.inject.Provider
    public MigrationManager get() {
        // Each call re-resolves all providers and returns whatever the module builds; any reuse of
        // instances comes from the providers or the module, not from this class.
        return createMigrationManager(this.module, this.settingsHelper, this.userRepository, this.hybridDeviceSettingUseCase, this.notificationsRepository, this.portfolioApp, this.goalTrackingRepository, this.goalTrackingDatabase, this.deviceDao, this.hybridCustomizeDatabase, this.microAppLastSettingRepository, this.settingsProvider, this.alarmsRepository);
    }
}
