package com.solrerio;

import android.content.ContentResolver;
import android.content.Context;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.RingStyleRepository_Factory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository_Factory;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.ActivitiesRepository_Factory;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.AlarmsRepository_Factory;
import com.portfolio.platform.data.source.CategoryRepository_Factory;
import com.portfolio.platform.data.source.ComplicationRepository_Factory;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceDatabase;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DeviceRepository_Factory;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.DianaPresetRepository_Factory;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository_Factory;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository_Factory;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository_Factory;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.HybridPresetRepository_Factory;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.MicroAppRepository_Factory;
import com.portfolio.platform.data.source.NotificationsDataSource;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory;
import com.portfolio.platform.data.source.NotificationsRepository_Factory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideActivitySampleDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCategoryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCategoryDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideComplicationDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDeviceDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDeviceDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDianaPresetDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessDataDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessHelperFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHeartRateDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideMicroAppDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidePresetDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSampleRawDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSkuDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSleepDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSleepDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWatchAppDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWorkoutDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesAlarmDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesRingStyleDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideComplicationRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideUserLocalDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideUserRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory;
import com.portfolio.platform.data.source.SkuDao;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository_Factory;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository_Factory;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository_Factory;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.UserRepository_Factory;
import com.portfolio.platform.data.source.WatchAppRepository_Factory;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.WatchLocalizationRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository_Factory;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository_Factory;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.DianaPresetDao;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.FileRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.service.notification.DianaNotificationComponent;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and assigns every field inside initialize. Until initialize
 * has run, every field here, appModule included, is null. The fields are public and not final, so
 * code outside this class can read or replace them.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<ActivitiesRepository> activitiesRepository;
    public Provider<ActivitySampleDao> activitySampleDao;
    public Provider<ActivitySummaryDao> activitySummaryDao;
    public Provider<AlarmDao> alarmDao;
    public Provider<AlarmDatabase> alarmDatabase;
    public Provider<AlarmHelper> alarmHelper;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSource;
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSource;
    public Provider<AlarmsRepository> alarmsRepository;
    public AppModule appModule;
    public Provider<AppDatabaseManager> bleCommandHelper;
    public Provider<GuestApiService> guestApiService;
    public Provider<CategoryDatabase> categoryDatabase;
    public Provider<CategoryDao> categoryDao;
    /**
     * Fields whose type is a bare _Factory are stored without the DoubleCheck.provider wrapper.
     * Each one is passed as-is to the factories built from it later in initialize.
     */
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<AppExecutors2> appExecutors;
    public CategoryRepository_Factory categoryRepositoryFactory;
    public Provider<WatchFaceDao> watchFaceDao;
    public WatchFaceRemoteDataSource_Factory watchFaceRemoteDataSourceFactory;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public RingStyleRemoteDataSource_Factory ringStyleRemoteDataSourceFactory;
    public FileRemoteDataSource_Factory fileRemoteDataSourceFactory;
    public RingStyleRepository_Factory ringStyleRepositoryFactory;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;
    public Provider<DianaPresetDao> dianaPresetDao;
    public Provider<DianaNotificationComponent> dianaNotificationComponent;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSource;
    public Provider<DianaPresetRepository> dianaPresetRepository;
    public Provider<DeviceDao> deviceDao;
    public Provider<DeviceDatabase> deviceDatabase;
    public Provider<DeviceRepository> deviceRepository;
    public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public Provider<ContentResolver> contentResolverProvider;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabase;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepository;
    public Provider<CustomizeRealDataDao> customizeRealDataDao;
    public WatchLocalizationRepository_Factory watchLocalizationRepositoryFactory;
    public GetDianaDeviceSettingUseCaseFactory getDianaDeviceSettingUseCaseFactory;
    public GetHybridDeviceSettingUseCaseFactory getHybridDeviceSettingUseCaseFactory;
    public Provider<UseCaseHandler> complicationManager;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDao;
    public Provider<ComplicationDao> complicationDao;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSource;
    public ComplicationRepository_Factory complicationRepositoryFactory;
    public Provider<DNDSettingsDatabase> dndSettingsDatabase;
    public Provider<HybridPresetDao> hybridPresetDao;
    public Provider<HybridPresetRepository> hybridPresetRepository;
    public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public HybridSyncUseCaseFactory hybridSyncUseCaseFactory;
    public Provider<FitnessDataDao> fitnessDataDao;
    public Provider<FitnessDatabase> fitnessDatabase;
    public Provider<FitnessHelper> dataSourceProvider;
    public Provider<GoalTrackingDao> goalTrackingDao;
    public Provider<GoalTrackingDatabase> goalTrackingDatabase;
    public Provider<GoalTrackingRepository> goalTrackingRepository;
    public Provider<GoogleLoginManager> goalTrackingProvider;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDao;
    public Provider<HeartRateSampleDao> heartRateSampleDao;
    public Provider<HeartRateSampleRepository> heartRateSampleRepository;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepository;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabase;
    public Provider<MicroAppDao> microAppDao;
    public Provider<MicroAppRepository> microAppRepository;
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<AuthApiGuestService> authApiGuestService;
    public Provider<AuthApiUserService> authApiUserService;
    public Provider<ApiServiceV2> apiServiceV2;
    public Provider<AuthenticationInterceptor> authenticationInterceptor;
    public Provider<TokenAuthenticator> apiHelperProvider;
    /**
     * This field and microAppSettingLocalDataSource have the same type. Swapping them where they
     * are passed to MicroAppSettingRepository_Factory.create would still compile.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingDataSource;
    public Provider<MicroAppSettingRepository> microAppSettingRepository;
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSource;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    public Provider<NotificationsDataSource> notificationsDataSource;
    public Provider<NotificationsRepository> notificationsRepository;
    public Provider<Context> context;
    public Provider<PortfolioApp> portfolioApp;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;
    public Provider<RingStyleDao> ringStyleDao;
    public Provider<SampleRawDao> sampleRawDao;
    public Provider<SharedPreferencesManager> preferences;
    public Provider<ShortcutApiService> shortcutApiService;
    public Provider<SkuDao> skuDao;
    public Provider<SleepDao> sleepDao;
    public Provider<SleepDatabase> sleepDatabase;
    public Provider<SleepSessionsRepository> sleepSessionsRepository;
    public Provider<SleepSummariesRepository> sleepSummariesRepository;
    public Provider<SummariesRepository> summariesRepository;
    public Provider<ThirdPartyDatabase> thirdPartyDatabase;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDao;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSource;
    public WatchAppRepository_Factory watchAppRepositoryFactory;
    public Provider<WatchAppDao> watchAppDao;
    public Provider<WorkoutDao> workoutDao;
    public Provider<WorkoutSessionRepository> workoutSessionRepository;
    /**
     * The remote and local user sources share the type Provider<UserDataSource>. Only the argument
     * order at UserRepository_Factory.create tells them apart.
     */
    public Provider<UserDataSource> userRemoteDataSource;
    public Provider<UserDataSource> userLocalDataSource;
    public Provider<UserRepository> userRepository;
    public Provider<AnalyticsHelper> analyticsHelper;

    // Wires the provider graph in dependency order from the modules held by the builder.
    public final void initialize(final Builder builder) {
        // Context must be assigned first, because preferences on the next line and, later,
        // alarmHelper and watchFaceRepositoryFactory read this field. Every create() call captures
        // the field value at the moment it runs. A field still null at that point would be
        // captured as null.
        this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.appModule));
        this.preferences = DoubleCheck.provider(PortfolioAppModule_ProvideSharedPreferencesFactory.create(builder.appModule, this.context));
        // portfolioApp has to be set before any database provider below. Each database factory
        // receives it, from dndSettingsDatabase through thirdPartyDatabase and categoryDatabase.
        this.portfolioApp = DoubleCheck.provider(ApplicationModule_ProvidePortfolioAppFactory.create(builder.appModule));
        this.dndSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.notificationSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        // This component takes preferences plus two databases. All three must already be assigned
        // on the lines above.
        this.dianaNotificationComponent = DoubleCheck.provider(DianaNotificationComponent_Factory.create(this.preferences, this.dndSettingsDatabase, this.notificationSettingsDatabase));
        this.dianaCustomizeDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.dianaPresetDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDianaPresetDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.bleCommandHelper = DoubleCheck.provider(PortfolioAppModule_ProvideBleCommandHelperFactory.create(builder.appModule));
        this.authApiGuestService = DoubleCheck.provider(PortfolioAppModule_ProvideAuthApiGuestServiceFactory.create(builder.appModule));
        this.authenticationInterceptor = DoubleCheck.provider(AuthenticationInterceptor_Factory.create(this.portfolioApp, this.bleCommandHelper, this.authApiGuestService, this.preferences));
        this.apiHelperProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(this.bleCommandHelper, this.authApiGuestService, this.preferences));
        this.apiServiceV2 = DoubleCheck.provider(PortfolioAppModule_ProvideApiServiceV2Factory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        this.dianaPresetRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.dianaPresetRepository = DoubleCheck.provider(DianaPresetRepository_Factory.create(this.dianaPresetDao, this.dianaPresetRemoteDataSource));
        this.customizeRealDataDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.customizeRealDataDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory.create(builder.portfolioDatabaseModule, this.customizeRealDataDatabase));
        this.customizeRealDataRepository = DoubleCheck.provider(CustomizeRealDataRepository_Factory.create(this.customizeRealDataDao));
        this.authApiUserService = DoubleCheck.provider(PortfolioAppModule_ProvideAuthApiUserServiceFactory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        this.userRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideUserRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2, this.authApiGuestService, this.authApiUserService));
        // Only the repositories module is passed here, so this source takes no other field from
        // the graph.
        this.userLocalDataSource = DoubleCheck.provider(RepositoriesModule_ProvideUserLocalDataSourceFactory.create(builder.repositoriesModule));
        // userRepository is consumed later by alarmHelper, activitiesRepository and
        // goalTrackingRepository. It must stay above all three.
        this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(this.userRemoteDataSource, this.userLocalDataSource, this.preferences));
        this.alarmDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.alarmDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesAlarmDaoFactory.create(builder.portfolioDatabaseModule, this.alarmDatabase));
        this.alarmsLocalDataSource = DoubleCheck.provider(PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory.create(builder.portfolioDatabaseModule, this.alarmDao));
        this.alarmsRemoteDataSource = DoubleCheck.provider(PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory.create(builder.portfolioDatabaseModule, this.apiServiceV2));
        this.alarmsRepository = DoubleCheck.provider(AlarmsRepository_Factory.create(this.alarmsLocalDataSource, this.alarmsRemoteDataSource));
        this.alarmHelper = DoubleCheck.provider(PortfolioAppModule_ProvideAlarmHelperFactory.create(builder.appModule, this.context, this.preferences, this.userRepository, this.alarmsRepository));
        // One fitness database provider backs several DAOs. These are activitySummaryDao,
        // fitnessDataDao, sampleRawDao, activitySampleDao, both heart rate DAOs and workoutDao.
        this.fitnessDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.activitySummaryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.fitnessDataDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessDataDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.dataSourceProvider = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessHelperFactory.create(builder.portfolioDatabaseModule, this.preferences, this.activitySummaryDao));
        this.summariesRepository = DoubleCheck.provider(SummariesRepository_Factory.create(this.apiServiceV2, this.activitySummaryDao, this.fitnessDataDao, this.dataSourceProvider));
        this.sleepDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSleepDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.sleepDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSleepDaoFactory.create(builder.portfolioDatabaseModule, this.sleepDatabase));
        this.sleepSummariesRepository = DoubleCheck.provider(SleepSummariesRepository_Factory.create(this.sleepDao, this.apiServiceV2, this.fitnessDataDao));
        this.guestApiService = DoubleCheck.provider(PortfolioAppModule_ProvideGuestApiServiceFactory.create(builder.appModule));
        this.appExecutors = DoubleCheck.provider(AppExecutors2_Factory.create());
        // The notifications data source is built only from its module. notificationsRepository and
        // the two use case factories at the end read the repository.
        this.notificationsDataSource = DoubleCheck.provider(NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory.create(builder.notificationsRepositoryModule));
        this.notificationsRepository = DoubleCheck.provider(NotificationsRepository_Factory.create(this.notificationsDataSource));
        this.deviceDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDeviceDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.deviceDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDeviceDaoFactory.create(builder.portfolioDatabaseModule, this.deviceDatabase));
        // deviceDao and skuDao both come from the same deviceDatabase provider.
        this.skuDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSkuDaoFactory.create(builder.portfolioDatabaseModule, this.deviceDatabase));
        // The remote device source is kept as a bare factory. DeviceRepository_Factory receives it
        // directly, not through DoubleCheck.provider.
        this.deviceRemoteDataSourceFactory = DeviceRemoteDataSource_Factory.create(this.apiServiceV2);
        this.deviceRepository = DoubleCheck.provider(DeviceRepository_Factory.create(this.deviceDao, this.skuDao, this.deviceRemoteDataSourceFactory));
        this.contentResolverProvider = DoubleCheck.provider(PortfolioAppModule_ContentResolverFactory.create(builder.appModule));
        this.complicationManager = DoubleCheck.provider(PortfolioAppModule_ProvidesComplicationManagerFactory.create(builder.appModule));
        // The hybrid customize database backs hybridPresetDao, microAppDao and
        // microAppLastSettingDao.
        this.hybridCustomizeDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.hybridPresetDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidePresetDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        this.hybridPresetRemoteDataSourceFactory = HybridPresetRemoteDataSource_Factory.create(this.apiServiceV2);
        this.hybridPresetRepository = DoubleCheck.provider(HybridPresetRepository_Factory.create(this.hybridPresetDao, this.hybridPresetRemoteDataSourceFactory));
        this.sampleRawDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSampleRawDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.activitySampleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideActivitySampleDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        // activitiesRepository has the widest set of inputs in the fitness group. These include
        // the database itself, two DAOs, fitnessDataDao, userRepository and dataSourceProvider. It
        // must come after all of them.
        this.activitiesRepository = DoubleCheck.provider(ActivitiesRepository_Factory.create(this.apiServiceV2, this.sampleRawDao, this.activitySampleDao, this.fitnessDatabase, this.fitnessDataDao, this.userRepository, this.dataSourceProvider));
        // The shortcut service is built with the same interceptor and authenticator as
        // apiServiceV2 and authApiUserService.
        this.shortcutApiService = DoubleCheck.provider(PortfolioAppModule_ProvideShortcutApiServiceFactory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        // The remote micro app setting source needs shortcutApiService from the line above, plus
        // appExecutors.
        this.microAppSettingDataSource = DoubleCheck.provider(MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory.create(builder.microAppSettingRepositoryModule, this.shortcutApiService, this.appExecutors));
        this.microAppSettingLocalDataSource = DoubleCheck.provider(MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory.create(builder.microAppSettingRepositoryModule));
        // Argument order matters here. The remote source goes first and the local source second,
        // and both share one type.
        this.microAppSettingRepository = DoubleCheck.provider(MicroAppSettingRepository_Factory.create(this.microAppSettingDataSource, this.microAppSettingLocalDataSource, this.appExecutors));
        this.sleepSessionsRepository = DoubleCheck.provider(SleepSessionsRepository_Factory.create(this.sleepDao, this.apiServiceV2, this.sleepDatabase, this.fitnessDataDao));
        this.goalTrackingDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.goalTrackingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory.create(builder.portfolioDatabaseModule, this.goalTrackingDatabase));
        // Goal tracking needs userRepository, preferences and apiServiceV2, all assigned above.
        this.goalTrackingRepository = DoubleCheck.provider(GoalTrackingRepository_Factory.create(this.goalTrackingDatabase, this.goalTrackingDao, this.userRepository, this.preferences, this.apiServiceV2));
        this.goalTrackingProvider = DoubleCheck.provider(PortfolioAppModule_ProvideGoogleSignInOptionsFactory.create(builder.appModule));
        // appModule is the only module kept as a field after initialize returns. The other builder
        // modules are read only during this method.
        this.appModule = builder.appModule;
        this.watchAppDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWatchAppDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchAppRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.complicationDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideComplicationDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.complicationRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideComplicationRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.microAppDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideMicroAppDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        // The remote micro app source stays a bare factory. microAppRepository on the next line
        // also takes portfolioApp.
        this.microAppRemoteDataSourceFactory = MicroAppRemoteDataSource_Factory.create(this.apiServiceV2);
        this.microAppRepository = DoubleCheck.provider(MicroAppRepository_Factory.create(this.microAppDao, this.microAppRemoteDataSourceFactory, this.portfolioApp));
        this.microAppLastSettingDaoProvider = DoubleCheck.provider(PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        this.complicationLastSettingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchAppLastSettingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.heartRateSampleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHeartRateDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.heartRateSampleRepository = DoubleCheck.provider(HeartRateSampleRepository_Factory.create(this.heartRateSampleDao, this.fitnessDataDao, this.apiServiceV2));
        this.heartRateDailySummaryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.heartRateSummaryRepository = DoubleCheck.provider(HeartRateSummaryRepository_Factory.create(this.heartRateDailySummaryDao, this.fitnessDataDao, this.apiServiceV2));
        this.workoutDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWorkoutDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.workoutSessionRepository = DoubleCheck.provider(WorkoutSessionRepository_Factory.create(this.workoutDao, this.fitnessDataDao, this.apiServiceV2));
        this.remindersSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        // Nothing in initialize consumes remindersSettingsDatabase or thirdPartyDatabase after
        // they are assigned.
        this.thirdPartyDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.ringStyleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesRingStyleDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.analyticsHelper = DoubleCheck.provider(PortfolioAppModule_ProvideAnalyticsHelperFactory.create(builder.appModule));
        this.categoryDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCategoryDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.categoryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCategoryDaoFactory.create(builder.portfolioDatabaseModule, this.categoryDatabase));
        // From here on, the category, watch app, complication, watch face, ring style and
        // localization sources are stored as bare factories. Each is passed straight into the next
        // factory that needs it.
        this.categoryRemoteDataSourceFactory = CategoryRemoteDataSource_Factory.create(this.apiServiceV2);
        this.categoryRepositoryFactory = CategoryRepository_Factory.create(this.categoryDao, this.categoryRemoteDataSourceFactory);
        this.watchAppRepositoryFactory = WatchAppRepository_Factory.create(this.watchAppDao, this.watchAppRemoteDataSource, this.portfolioApp);
        this.complicationRepositoryFactory = ComplicationRepository_Factory.create(this.complicationDao, this.complicationRemoteDataSource, this.portfolioApp);
        this.watchFaceDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchFaceRemoteDataSourceFactory = WatchFaceRemoteDataSource_Factory.create(this.apiServiceV2);
        // Unlike its siblings, the watch face repository takes context and not portfolioApp.
        this.watchFaceRepositoryFactory = WatchFaceRepository_Factory.create(this.context, this.watchFaceDao, this.watchFaceRemoteDataSourceFactory);
        this.ringStyleRemoteDataSourceFactory = RingStyleRemoteDataSource_Factory.create(this.apiServiceV2);
        this.fileRemoteDataSourceFactory = FileRemoteDataSource_Factory.create(this.apiServiceV2);
        // The ring style repository combines ringStyleDao with two remote sources. One is its own
        // and one is the file source on the line above.
        this.ringStyleRepositoryFactory = RingStyleRepository_Factory.create(this.ringStyleDao, this.ringStyleRemoteDataSourceFactory, this.fileRemoteDataSourceFactory);
        this.watchLocalizationRepositoryFactory = WatchLocalizationRepository_Factory.create(this.apiServiceV2, this.preferences);
        // This must stay near the end. It reads repositories and factories from across the whole
        // method, plus notificationSettingsDatabase, preferences and alarmsRepository. The
        // localization helper and ring style factories are created inline here and are not kept in
        // any field.
        this.getDianaDeviceSettingUseCaseFactory = GetDianaDeviceSettingUseCaseFactory.create(this.watchAppRepositoryFactory, this.complicationRepositoryFactory, this.dianaPresetRepository, this.categoryRepositoryFactory, this.watchFaceRepositoryFactory, this.ringStyleRepositoryFactory, LocalizationModule_ProvideLocalizationHelperFactory.create(), DianaComplicationRingStyleModule_ProvideCustomizeComplicationRingStyleFactory.create(), this.notificationSettingsDatabase, this.preferences, this.watchLocalizationRepositoryFactory, this.alarmsRepository);
        // The hybrid settings use case shares categoryRepositoryFactory and alarmsRepository with
        // the Diana use case on the line above.
        this.getHybridDeviceSettingUseCaseFactory = GetHybridDeviceSettingUseCaseFactory.create(this.hybridPresetRepository, this.microAppRepository, this.deviceRepository, this.notificationsRepository, this.categoryRepositoryFactory, this.alarmsRepository);
        // Hybrid sync draws on the micro app, device, preset, notifications and alarms
        // repositories and on analyticsHelper. It therefore has to be the last assignment.
        this.hybridSyncUseCaseFactory = HybridSyncUseCaseFactory.create(this.microAppRepository, this.preferences, this.deviceRepository, this.portfolioApp, this.hybridPresetRepository, this.notificationsRepository, this.analyticsHelper, this.alarmsRepository);
    }
}
