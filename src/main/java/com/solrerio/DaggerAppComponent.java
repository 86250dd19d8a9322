package com.solrerio;

import android.content.ContentResolver;
import android.content.Context;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.RingStyleRepository_Factory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.CategoryRepository_Factory;
import com.portfolio.platform.data.source.ComplicationLastSettingRepository;
import com.portfolio.platform.data.source.ComplicationLastSettingRepository_Factory;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.ComplicationRepository_Factory;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceDatabase;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.FitnessDataRepository_Factory;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository_Factory;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsDataSource;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.ServerSettingDataSource;
import com.portfolio.platform.data.source.SkuDao;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppLastSettingRepository;
import com.portfolio.platform.data.source.WatchAppLastSettingRepository_Factory;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchAppRepository_Factory;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.WatchLocalizationRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AddressDao;
import com.portfolio.platform.data.source.local.AddressDatabase;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.ThemeDatabase;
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
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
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
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDatabase;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationRepository;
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
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.portfolio.platform.migration.MigrationHelper;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchHeartRateSamples;
import com.portfolio.platform.ui.stats.activity.day.domain.usecase.FetchActivities;
import com.portfolio.platform.ui.stats.activity.month.domain.usecase.FetchSummaries;
import com.portfolio.platform.ui.stats.sleep.day.domain.usecase.FetchSleepSessions;
import com.portfolio.platform.ui.stats.sleep.month.domain.usecase.FetchSleepSummaries;
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser;
import com.portfolio.platform.ui.user.usecase.DeleteLogoutUserUseCase;
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase;
import com.portfolio.platform.usecase.SetNotificationUseCase;
import com.portfolio.platform.util.UserUtils;

import java.util.Map;

import javax.inject.Provider;

/**
 * Single object graph for the app. Every field is public and non-final. The static accessors below
 * read a field, or call a create method, at the moment they are called, so they return whatever
 * the instance holds at that time.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Fields typed Provider hold providers, not instances. Repeated get() calls may return one
     * shared object or a new one each time, depending on how the provider was built.
     */
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSource;
    public Provider<WorkoutDao> workoutDao;
    public Provider<LocationSource> locationSource;
    public Provider<AlarmsRepository> alarmsRepository;
    public Provider<WorkoutSessionRepository> workoutSessionRepository;
    public Provider<InAppNotificationDatabase> inAppNotificationDatabase;
    public Provider<AlarmHelper> alarmHelper;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;
    public Provider<InAppNotificationDao> inAppNotificationDao;
    public Provider<FitnessDatabase> fitnessDatabase;
    public Provider<ThirdPartyDatabase> thirdPartyDatabase;
    public Provider<InAppNotificationRepository> inAppNotificationRepository;
    public Provider<ActivitySummaryDao> activitySummaryDao;
    public Provider<RingStyleDao> ringStyleDao;
    public Provider<MessagingHelper> messagingHelper;
    public Provider<FitnessDataDao> fitnessDataDao;
    public Provider<AnalyticsHelper> analyticsHelper;
    public Provider<md> commuteDependency;
    public Provider<FitnessHelper> dataSourceProvider;
    public Provider<CategoryDatabase> categoryDatabase;
    public Provider<GoogleApiService> googleApiService;
    public Provider<SummariesRepository> summariesRepository;
    public Provider<CategoryDao> categoryDao;
    public Provider<BaseService> complicationHelper;
    public Provider<SleepDatabase> sleepDatabase;
    /**
     * The *_Factory fields keep their concrete factory types rather than Provider. Code that needs
     * the built object must still call get() on them.
     */
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<ComplicationRepositoryProvider> deviceHelperProvider;
    public Provider<SleepDao> sleepDao;
    public CategoryRepository_Factory categoryRepositoryFactory;
    public ComplicationLastSettingRepository_Factory complicationLastSettingRepositoryFactory;
    public Provider<SleepSummariesRepository> sleepSummariesRepository;
    public WatchAppRepository_Factory watchAppRepositoryFactory;
    public WatchAppLastSettingRepository_Factory watchAppLastSettingRepositoryFactory;
    public Provider<GuestApiService> guestApiService;
    public ComplicationRepository_Factory complicationRepositoryFactory;
    public DianaCustomizeViewModelFactory dianaCustomizeViewModelFactory;
    public Provider<AppExecutors2> appExecutors;
    public Provider<WatchFaceDao> watchFaceDao;
    public HybridCustomizeViewModelFactory hybridCustomizeViewModelFactory;
    public Provider<NotificationsDataSource> notificationsDataSource;
    public WatchFaceRemoteDataSource_Factory watchFaceRemoteDataSourceFactory;
    public UpdateUserFactory profileEditHelper;
    public Provider<NotificationsRepository> notificationsRepository;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public UserViewModelFactory profileEditRepository;
    public Provider<DeviceDatabase> deviceDatabase;
    public RingStyleRemoteDataSource_Factory ringStyleRemoteDataSourceFactory;
    public ProfileEditViewModelFactory profileEditViewModelFactory;
    public Provider<DeviceDao> deviceDao;
    public FileRemoteDataSource_Factory fileRemoteDataSourceFactory;
    public AppSettingsHelper appSettingsHelper;
    public Provider<SkuDao> skuDao;
    public RingStyleRepository_Factory ringStyleRepositoryFactory;
    public ComplicationSettingsHelper complicationSettingsHelper;
    public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public WatchLocalizationRepository_Factory watchLocalizationRepositoryFactory;
    public WatchSettingsHelper watchSettingsHelper;
    public Provider<DeviceRepository> deviceRepository;
    public PinHelper pinHelper;
    public DataCacheHelper dataCacheHelper;
    public Provider<ContentResolver> contentResolverProvider;
    public ComplicationSyncHelper complicationSyncHelper;
    public ShortcutHelper shortcutHelper;
    public Provider<UseCaseHandler> complicationManager;
    public PresetHelper presetHelper;
    public MainHelper mainHelper;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabase;
    public HybridSettingsHelper hybridSettingsHelper;
    public SyncHelper syncHelper;
    public Provider<HybridPresetDao> hybridPresetDao;
    public AppNotificationHelper appNotificationHelper;
    public ThemeHelper themeHelper;
    public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public SessionHelper sessionHelper;
    public MessageHelper messageHelper;
    public Provider<HybridPresetRepository> hybridPresetRepository;
    public PresetSyncHelper presetSyncHelper;
    public SdkHelper sdkHelper;
    public AppModule appModule;
    public Provider<SampleRawDao> sampleRawDao;
    public CustomizeModule customizeModule;
    public ClockHelper clockHelper;
    public Provider<Context> context;
    public Provider<ActivitySampleDao> activitySampleDao;
    public Provider<ThemeDatabase> themeDatabase;
    /**
     * Providers for the view-model types, keyed by class. A lookup for a class that was never
     * bound returns null from the map.
     */
    public Provider<Map<Class<? extends dd>, Provider<dd>>> viewModelProviderMap;
    public Provider<SharedPreferencesManager> preferences;
    public Provider<ActivitiesRepository> activitiesRepository;
    public Provider<ThemeDao> themeDao;
    public Provider<ViewModelFactory> activityHelper;
    public Provider<PortfolioApp> portfolioApp;
    public Provider<ShortcutApiService> shortcutApiService;
    public Provider<ThemeRepository> themeRepository;
    public Provider<NotificationSettingsDao> notificationSettingsDaoProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabase;
    /**
     * This field and microAppSettingLocalDataSource share the same element type but are separate
     * providers. Pick the field by name, never by type.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingDataSource;
    public Provider<ApplicationEventListener> applicationEventListener;
    public Provider<DianaCustomizeEditDependencies> deviceSettingsHelperProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    /**
     * Same element type as microAppSettingDataSource, but a different provider. Swapping the two
     * changes which source callers receive.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSource;
    public Provider<ShakeFeedbackService> shakeFeedbackService;
    public Provider<MigrationHelper> migrationHelper;
    public Provider<DianaNotificationComponent> dianaNotificationComponent;
    public Provider<MicroAppSettingRepository> microAppSettingRepository;
    public FitnessDataRepository_Factory fitnessDataRepositoryFactory;
    /**
     * Shares its type with serverSettingRemoteDataSource. The static accessors
     * serverSettingDataSourceProvider and serverSettingRemoteDataSourceProvider each return their
     * own field.
     */
    public Provider<ServerSettingDataSource> serverSettingDataSource;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;
    public Provider<SleepSessionsRepository> sleepSessionsRepository;
    public DashboardModule dashboardModule;
    public Provider<ServerSettingDataSource> serverSettingRemoteDataSource;
    public Provider<DianaPresetDao> dianaPresetDao;
    public Provider<GoalTrackingDatabase> goalTrackingDatabase;
    public Provider<ThirdPartyRepository> thirdPartyRepository;
    public Provider<UserUtils> userUtils;
    public Provider<AppDatabaseManager> bleCommandHelper;
    public Provider<GoalTrackingDao> goalTrackingDao;
    public PushPendingDataWorkerFactory dataSyncHelper;
    public Provider<AuthApiGuestService> authApiGuestService;
    public Provider<GoalTrackingRepository> goalTrackingRepository;
    public Provider<DataValidationManager> dataValidationManagerProvider;
    public Provider<AuthenticationInterceptor> authenticationInterceptor;
    public Provider<GoogleLoginManager> goalTrackingProvider;
    public Provider<SettingsManager> deviceCacheHelper;
    public Provider<TokenAuthenticator> apiHelperProvider;
    public Provider<WatchAppDao> watchAppDao;
    public Provider<SmsMmsReceiver> smsMmsReceiver;
    public Provider<ApiServiceV2> apiServiceV2;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSource;
    public SetNotificationUseCaseFactory bootstrapModule;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSource;
    public Provider<ComplicationDao> complicationDao;
    public Provider<LinkStreamingManager> linkStreamingManager;
    public Provider<DianaPresetRepository> dianaPresetRepository;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSource;
    public Provider<WatchParamHelper> watchParamHelper;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabase;
    public Provider<MicroAppDao> microAppDao;
    public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponent;
    public Provider<CustomizeRealDataDao> customizeRealDataDao;
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<ActivityProvider> activityProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepository;
    public Provider<MicroAppRepository> microAppRepository;
    public Provider<AppDataStore> appDataStore;
    public Provider<AuthApiUserService> authApiUserService;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<MFLoginWechatManager> mfLoginWechatManagerProvider;
    /**
     * userDataSourceProvider and userRemoteDataSource share the UserDataSource element type but
     * are distinct providers.
     */
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDao;
    public MicroAppLastSettingRepository_Factory microAppLastSettingRepositoryFactory;
    public Provider<UserDataSource> userRemoteDataSource;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDao;
    public Provider<MigrationManager> migrationManager;
    public Provider<UserRepository> userRepository;
    public Provider<HeartRateSampleDao> heartRateSampleDao;
    public Provider<FirmwareFileRepository> firmwareFileRepository;
    public Provider<AlarmDatabase> alarmDatabase;
    public Provider<HeartRateSampleRepository> heartRateSampleRepository;
    public Provider<DurationUtils> commuteTimeSettings;
    public Provider<AlarmDao> alarmDao;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDao;
    public Provider<AddressDatabase> addressDatabase;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSource;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepository;
    public Provider<AddressDao> addressDao;

    /**
     * Both initialize steps run inside the constructor, in this order. No accessor can be reached
     * before they finish, because the instance does not exist until the constructor returns.
     */
    public DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    // Lets the builder reach the constructor; the marker argument is unused.
    public DaggerAppComponent(Builder builder, AppComponentMarker marker) {
        this(builder);
    }

    /**
     * The static accessors taking a component come in two kinds. Methods like this one call a
     * create method on each invocation, and any reuse of the result is decided by that create
     * method. The Provider-returning ones hand back the field itself, so every call returns the
     * same Provider object until the field is reassigned.
     */
    public static UpdateUser updateUser(DaggerAppComponent component) {
        return component.createUpdateUserUseCase();
    }

    /**
     * The accessor name, the create method name and the return type do not match here. The result
     * is whatever createDashboardUseCase builds, typed as GoogleFitManager.
     */
    public static GoogleFitManager summaryHelper(DaggerAppComponent component) {
        return component.createDashboardUseCase();
    }

    /**
     * Returns the object built by createUserRequest, typed as GetCurrentUserUseCase.
     */
    public static GetCurrentUserUseCase settingsHelper(DaggerAppComponent component) {
        return component.createUserRequest();
    }

    /**
     * The Provider-returning accessors use the raw Provider type, so get() yields Object. A caller
     * casting to the wrong type gets a ClassCastException at the cast, not here. This one yields
     * AuthApiUserService.
     */
    public static Provider authApiUserServiceProvider(DaggerAppComponent component) {
        return component.authApiUserService;
    }

    public static Provider analyticsHelperProvider(DaggerAppComponent component) {
        return component.analyticsHelper;
    }

    public static Provider portfolioAppProvider(DaggerAppComponent component) {
        return component.portfolioApp;
    }

    public static DeleteLogoutUserUseCase deleteLogoutUser(DaggerAppComponent component) {
        return component.createDeleteLogoutUserUseCase();
    }

    public static Provider commuteDependencyProvider(DaggerAppComponent component) {
        return component.commuteDependency;
    }

    public static Provider contextProvider(DaggerAppComponent component) {
        return component.context;
    }

    /**
     * The provider returned here is the complicationHelper field, whose element type is
     * BaseService.
     */
    public static Provider complicationHelperProvider(DaggerAppComponent component) {
        return component.complicationHelper;
    }

    public static SetNotificationUseCase setNotification(DaggerAppComponent component) {
        return component.createSetNotificationUseCase();
    }

    public static Provider userRepositoryProvider(DaggerAppComponent component) {
        return component.userRepository;
    }

    public static Provider migrationHelperProvider(DaggerAppComponent component) {
        return component.migrationHelper;
    }

    /**
     * Returns the preferences field, a Provider of SharedPreferencesManager, not a provider named
     * after device sync.
     */
    public static Provider deviceSyncHelperProvider(DaggerAppComponent component) {
        return component.preferences;
    }

    public static RingStyleRepository ringStyleRepository(DaggerAppComponent component) {
        return component.createRingStyleRepository();
    }

    public static Provider deviceRepositoryProvider(DaggerAppComponent component) {
        return component.deviceRepository;
    }

    public static Provider customizeRealDataRepositoryProvider(DaggerAppComponent component) {
        return component.customizeRealDataRepository;
    }

    public static Provider migrationManagerProvider(DaggerAppComponent component) {
        return component.migrationManager;
    }

    public static Provider hybridPresetRepositoryProvider(DaggerAppComponent component) {
        return component.hybridPresetRepository;
    }

    /**
     * Returns the deviceHelperProvider field, whose element type is
     * ComplicationRepositoryProvider.
     */
    public static Provider dianaDeviceHelperProvider(DaggerAppComponent component) {
        return component.deviceHelperProvider;
    }

    public static Provider microAppRepositoryProvider(DaggerAppComponent component) {
        return component.microAppRepository;
    }

    public static Provider googleApiServiceProvider(DaggerAppComponent component) {
        return component.googleApiService;
    }

    public static MicroAppLastSettingRepository microAppLastSettingRepository(DaggerAppComponent component) {
        return component.createMicroAppLastSettingRepository();
    }

    public static Provider guestApiServiceProvider(DaggerAppComponent component) {
        return component.guestApiService;
    }

    public static Provider alarmsRepositoryProvider(DaggerAppComponent component) {
        return component.alarmsRepository;
    }

    /**
     * Returns the object built by createDianaSyncHelper, typed as DeviceUseCaseSelector.
     */
    public static DeviceUseCaseSelector deviceSettingsHelper(DaggerAppComponent component) {
        return component.createDianaSyncHelper();
    }

    public static Provider alarmHelperProvider(DaggerAppComponent component) {
        return component.alarmHelper;
    }

    public static UpdateFirmwareUsecase updateFirmware(DaggerAppComponent component) {
        return component.createUpdateFirmwareUseCase();
    }

    /**
     * Returns serverSettingDataSource. The remote variant has its own accessor below, even though
     * both share one element type.
     */
    public static Provider serverSettingDataSourceProvider(DaggerAppComponent component) {
        return component.serverSettingDataSource;
    }

    public static Provider dianaPresetRepositoryProvider(DaggerAppComponent component) {
        return component.dianaPresetRepository;
    }

    public static Provider serverSettingRemoteDataSourceProvider(DaggerAppComponent component) {
        return component.serverSettingRemoteDataSource;
    }

    public static Provider userUtilsProvider(DaggerAppComponent component) {
        return component.userUtils;
    }

    public static Provider messagingHelperProvider(DaggerAppComponent component) {
        return component.messagingHelper;
    }

    public static FitnessDataRepository fitnessDataRepository(DaggerAppComponent component) {
        return component.createFitnessDataRepository();
    }

    public static Provider activitySummaryDaoProvider(DaggerAppComponent component) {
        return component.activitySummaryDao;
    }

    /**
     * Returns the dataSourceProvider field, whose element type is FitnessHelper.
     */
    public static Provider sourceHelperProvider(DaggerAppComponent component) {
        return component.dataSourceProvider;
    }

    public static Provider heartRateDailySummaryDaoProvider(DaggerAppComponent component) {
        return component.heartRateDailySummaryDao;
    }

    public static Provider sleepDaoProvider(DaggerAppComponent component) {
        return component.sleepDao;
    }

    public static Provider sleepDatabaseProvider(DaggerAppComponent component) {
        return component.sleepDatabase;
    }

    public static CategoryRepository categoryRepository(DaggerAppComponent component) {
        return component.createCategoryRepository();
    }

    /**
     * Returns the object built by createFitnessDataUseCase, typed as EmailAuthRepository.
     */
    public static EmailAuthRepository activitySettingsHelper(DaggerAppComponent component) {
        return component.createFitnessDataUseCase();
    }

    public static ComplicationLastSettingRepository complicationLastSettingRepository(DaggerAppComponent component) {
        return component.createComplicationLastSettingRepository();
    }

    /**
     * Returns the appDataStore field, a Provider of AppDataStore.
     */
    public static Provider stepsHelperProvider(DaggerAppComponent component) {
        return component.appDataStore;
    }

    public static WatchAppLastSettingRepository watchAppLastSettingRepository(DaggerAppComponent component) {
        return component.createWatchAppLastSettingRepository();
    }

    /**
     * Returns the object built by createUnitUseCase, typed as EmailAuthUseCase.
     */
    public static EmailAuthUseCase emailAuthUseCase(DaggerAppComponent component) {
        return component.createUnitUseCase();
    }

    public static WatchFaceRepository watchFaceRepository(DaggerAppComponent component) {
        return component.createWatchFaceRepository();
    }

    /**
     * Returns the object built by createSleepSummaryUseCase, typed as LoginWeiboUseCase.
     */
    public static LoginWeiboUseCase sleepSettingsHelper(DaggerAppComponent component) {
        return component.createSleepSummaryUseCase();
    }

    /**
     * Returns the activityHelper field, whose element type is ViewModelFactory.
     */
    public static Provider activityHelperProvider(DaggerAppComponent component) {
        return component.activityHelper;
    }

    /**
     * Returns the object built by createWechatLoginUseCase, typed as SocialAuthUseCase.
     */
    public static SocialAuthUseCase alarmSettingsHelper(DaggerAppComponent component) {
        return component.createWechatLoginUseCase();
    }

    public static ComplicationRepository complicationRepository(DaggerAppComponent component) {
        return component.createComplicationRepository();
    }

    public static LoginSocialUseCase loginSocial(DaggerAppComponent component) {
        return component.createLoginSocialUseCase();
    }

    public static WatchAppRepository watchAppRepository(DaggerAppComponent component) {
        return component.createWatchAppRepository();
    }

    public static FetchSleepSessions fetchSleepSessions(DaggerAppComponent component) {
        return component.fetchSleepSessionsUseCase();
    }

    public static Provider summariesRepositoryProvider(DaggerAppComponent component) {
        return component.summariesRepository;
    }

    public static FetchSleepSummaries fetchSleepSummaries(DaggerAppComponent component) {
        return component.fetchSleepSummariesUseCase();
    }

    public static Provider activitiesRepositoryProvider(DaggerAppComponent component) {
        return component.activitiesRepository;
    }

    public static FetchActivities fetchActivities(DaggerAppComponent component) {
        return component.createFetchActivities();
    }

    public static Provider workoutSessionRepositoryProvider(DaggerAppComponent component) {
        return component.workoutSessionRepository;
    }

    public static FetchSummaries fetchSummaries(DaggerAppComponent component) {
        return component.fetchSummariesUseCase();
    }

    public static Provider fitnessDataDaoProvider(DaggerAppComponent component) {
        return component.fitnessDataDao;
    }

    public static FetchHeartRateSamples fetchHeartRateSamples(DaggerAppComponent component) {
        return component.fetchHeartRateSamplesUseCase();
    }

    public static Provider workoutDaoProvider(DaggerAppComponent component) {
        return component.workoutDao;
    }

    /**
     * Each call returns a new Builder. The null fills the Builder constructor's only argument.
     */
    public static Builder createBuilder() {
        return new Builder(null);
    }
}
