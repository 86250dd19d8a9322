package com.solrerio;

import android.content.ContentResolver;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceDatabase;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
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
import com.portfolio.platform.data.source.SkuDao;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppLastSettingRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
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
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;
import com.portfolio.platform.ui.device.domain.usecase.HybridSyncUseCase;
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchDailyGoalTrackingSummaries;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchGoalTrackingData;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchDailyHeartRateSummaries;
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser;
import com.portfolio.platform.ui.user.usecase.DownloadUserInfoUseCase;
import com.portfolio.platform.ui.user.usecase.LoginEmailUseCase;
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase;
import com.portfolio.platform.ui.user.usecase.SignUpEmailUseCase;
import com.portfolio.platform.ui.user.usecase.SignUpSocialUseCase;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;
import com.portfolio.platform.usecase.CheckAuthenticationEmailExisting;
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting;
import com.portfolio.platform.usecase.GetSecretKeyUseCase;
import com.portfolio.platform.usecase.GetWeather;
import com.portfolio.platform.usecase.RequestEmailOtp;
import com.portfolio.platform.usecase.SetNotificationUseCase;
import com.portfolio.platform.usecase.VerifySecretKeyUseCase;
import com.portfolio.platform.workers.PushPendingDataWorker;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root container behind AppComponent. The public Provider and factory fields are the wiring that
 * the get* methods, the inject method and the nested subcomponents read from. Every field starts
 * as null, so any get* or plus method that reaches a field that was never assigned fails with
 * NullPointerException on its first get(). The get* methods keep no reference to what they build:
 * each call constructs a new object, and a caller that needs one instance across several uses must
 * hold on to the result itself.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSourceProvider;
    public Provider<AlarmsRepository> alarmsRepositoryProvider;
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<FitnessDatabase> fitnessDatabaseProvider;
    public Provider<ActivitySummaryDao> activitySummaryDaoProvider;
    public Provider<RingStyleDao> ringStyleDaoProvider;
    public Provider<FitnessDataDao> fitnessDataDaoProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<FitnessHelper> fitnessHelperProvider;
    public Provider<SummariesRepository> summariesRepositoryProvider;
    public Provider<SleepDatabase> sleepDatabaseProvider;
    public Provider<SleepDao> sleepDaoProvider;
    public Provider<SleepSummariesRepository> sleepSummariesRepositoryProvider;
    public Provider<GuestApiService> guestApiServiceProvider;
    public Provider<AppHelper> appHelperProvider;
    public Provider<NotificationsDataSource> notificationsDataSourceProvider;
    public Provider<NotificationsRepository> notificationsRepositoryProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceDao> deviceDaoProvider;
    public Provider<SkuDao> skuDaoProvider;
    public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<ContentResolver> contentResolverProvider;
    public Provider<ContentHelper> contentHelperProvider;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider;
    public Provider<HybridPresetDao> hybridPresetDaoProvider;
    public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    /**
     * Only getGoogleFitManager reads this field, and it reads it on every call rather than
     * capturing it once.
     */
    public AppModule appModule;
    public Provider<SampleRawDao> sampleRawDaoProvider;
    public SettingsFactory settingsFactory;
    public ViewModelEntryFactory viewModelEntryFactory;
    public Provider<Context> contextProvider;
    public Provider<ActivitySampleDao> activitySampleDaoProvider;
    /**
     * The keys are view model classes, and the values are Providers rather than instances.
     */
    public Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> viewModelMapProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<ShortcutApiService> shortcutApiServiceProvider;
    public Provider<ThemeRepository> themeRepositoryProvider;
    public Provider<NotificationSettingsDao> notificationSettingsDaoProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    /**
     * This has the same type as remoteMicroAppSettingDataSourceProvider, and only the field name
     * tells local from remote. Swapping the two at an assignment or a use still compiles, and the
     * repository would then read from the wrong source.
     */
    public Provider<MicroAppSettingDataSource> localMicroAppSettingDataSourceProvider;
    public Provider<ApplicationEventListener> applicationEventListenerProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;
    /**
     * This is the remote counterpart of localMicroAppSettingDataSourceProvider. Both have the same
     * type, so the compiler cannot catch a mix-up between them.
     */
    public Provider<MicroAppSettingDataSource> remoteMicroAppSettingDataSourceProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider;
    public FitnessDataRepository_Factory fitnessDataRepositoryFactory;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabaseProvider;
    public Provider<SleepSessionsRepository> sleepSessionsRepositoryProvider;
    public GoogleFitManagerFactory googleFitManagerFactory;
    public Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider;
    public Provider<ThirdPartyRepository> thirdPartyRepositoryProvider;
    public Provider<AuthTokenHelper> authTokenHelperProvider;
    public Provider<GoalTrackingDao> goalTrackingDaoProvider;
    /**
     * This factory goes straight into getWorkerBuilderMap as a map value, so its type has to stay
     * assignable to Provider<WorkerBuilder<? extends ListenableWorker>>. Changing its declared
     * type breaks that method.
     */
    public PushPendingDataWorkerFactory pushPendingDataWorkerFactory;
    public Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;
    public Provider<RequestInterceptor> requestInterceptorProvider;
    public Provider<MFLoginGoogleManager> loginGoogleManagerProvider;
    public Provider<SyncHelper> syncHelperProvider;
    public Provider<ResponseInterceptor> responseInterceptorProvider;
    public Provider<WatchAppDao> watchAppDaoProvider;
    public Provider<SmsMmsReceiver> smsMmsReceiverProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSourceProvider;
    public ReceiverFactory receiverFactory;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<ComplicationDao> complicationDaoProvider;
    public Provider<LinkStreamingManager> linkStreamingManagerProvider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSourceProvider;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabaseProvider;
    public Provider<MicroAppDao> microAppDaoProvider;
    public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponentProvider;
    public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<MFLoginFacebookManager> loginFacebookManagerProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;
    public Provider<MicroAppRepository> microAppRepositoryProvider;
    public Provider<MFLoginWeiboManager> loginWeiboManagerProvider;
    public Provider<AuthApiUserService> authApiUserServiceProvider;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<MFLoginWechatManager> loginWechatManagerProvider;
    /**
     * This has the same UserDataSource type as remoteUserDataSourceProvider, and only the name
     * separates local from remote. A swap compiles silently.
     */
    public Provider<UserDataSource> localUserDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDaoProvider;
    public MicroAppLastSettingRepository_Factory microAppLastSettingRepositoryFactory;
    /**
     * This is the remote counterpart of localUserDataSourceProvider. Both share the same declared
     * type.
     */
    public Provider<UserDataSource> remoteUserDataSourceProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<HeartRateSampleDao> heartRateSampleDaoProvider;
    public Provider<AlarmDatabase> alarmDatabaseProvider;
    public Provider<HeartRateSampleRepository> heartRateSampleRepositoryProvider;
    public Provider<AlarmDao> alarmDaoProvider;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDaoProvider;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSourceProvider;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;

    // Static accessors through which the nested subcomponents reach this component's members.
    public static FetchDailyHeartRateSummaries accessFetchDailyHeartRateSummaries(DaggerAppComponent component) {
        return component.getFetchDailyHeartRateSummaries();
    }

    /**
     * The raw Provider return type drops the element type, so the caller has to cast to the
     * matching Provider<T>. A wrong cast compiles and only fails with ClassCastException when the
     * provided value is used. The same holds for every raw Provider accessor below.
     */
    public static Provider accessFitnessDatabaseProvider(DaggerAppComponent component) {
        return component.fitnessDatabaseProvider;
    }

    public static DownloadUserInfoUseCase accessDownloadUserInfoUseCase(DaggerAppComponent component) {
        return component.getDownloadUserInfoUseCase();
    }

    public static Provider accessAppHelperProvider(DaggerAppComponent component) {
        return component.appHelperProvider;
    }

    public static CheckAuthenticationEmailExisting accessCheckAuthenticationEmailExisting(DaggerAppComponent component) {
        return component.getCheckAuthenticationEmailExisting();
    }

    public static Provider accessSleepSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSummariesRepositoryProvider;
    }

    public static CheckAuthenticationSocialExisting accessCheckAuthenticationSocialExisting(DaggerAppComponent component) {
        return component.getCheckAuthenticationSocialExisting();
    }

    public static Provider accessSleepSessionsRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSessionsRepositoryProvider;
    }

    public static FetchDailyGoalTrackingSummaries accessFetchDailyGoalTrackingSummaries(DaggerAppComponent component) {
        return component.getFetchDailyGoalTrackingSummaries();
    }

    public static Provider accessGoalTrackingRepositoryProvider(DaggerAppComponent component) {
        return component.goalTrackingRepositoryProvider;
    }

    public static FetchGoalTrackingData accessFetchGoalTrackingData(DaggerAppComponent component) {
        return component.getFetchGoalTrackingData();
    }

    public static Provider accessGoalTrackingDaoProvider(DaggerAppComponent component) {
        return component.goalTrackingDaoProvider;
    }

    public static RequestEmailOtp accessRequestEmailOtp(DaggerAppComponent component) {
        // Delegates to getRequestEmailOtp, which builds a new RequestEmailOtp around the user
        // repository each time.
        return component.getRequestEmailOtp();
    }

    public static Provider accessGoalTrackingDatabaseProvider(DaggerAppComponent component) {
        return component.goalTrackingDatabaseProvider;
    }

    public static GetSecretKeyUseCase accessGetSecretKeyUseCase(DaggerAppComponent component) {
        // Delegates to getGetSecretKeyUseCase, which constructs a new use case on every call.
        // Subcomponents that call this twice receive two separate objects.
        return component.getGetSecretKeyUseCase();
    }

    public static Provider accessHeartRateSummaryRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSummaryRepositoryProvider;
    }

    public static WatchLocalizationRepository accessWatchLocalizationRepository(DaggerAppComponent component) {
        return component.getWatchLocalizationRepository();
    }

    public static Provider accessHeartRateSampleRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSampleRepositoryProvider;
    }

    public static Provider accessLoginFacebookManagerProvider(DaggerAppComponent component) {
        return component.loginFacebookManagerProvider;
    }

    public static Provider accessNotificationsRepositoryProvider(DaggerAppComponent component) {
        return component.notificationsRepositoryProvider;
    }

    public static Provider accessLoginGoogleManagerProvider(DaggerAppComponent component) {
        return component.loginGoogleManagerProvider;
    }

    public static Provider accessContentHelperProvider(DaggerAppComponent component) {
        return component.contentHelperProvider;
    }

    public static Provider accessLoginWechatManagerProvider(DaggerAppComponent component) {
        return component.loginWechatManagerProvider;
    }

    public static Provider accessNotificationSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.notificationSettingsDatabaseProvider;
    }

    public static LoginEmailUseCase accessLoginEmailUseCase(DaggerAppComponent component) {
        // Delegates to getLoginEmailUseCase, so each call yields a new use case.
        return component.getLoginEmailUseCase();
    }

    public static Provider accessNotificationSettingsDaoProvider(DaggerAppComponent component) {
        return component.notificationSettingsDaoProvider;
    }

    public static Provider accessAuthApiGuestServiceProvider(DaggerAppComponent component) {
        return component.authApiGuestServiceProvider;
    }

    public static Provider accessDndSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.dndSettingsDatabaseProvider;
    }

    public static SignUpEmailUseCase accessSignUpEmailUseCase(DaggerAppComponent component) {
        // Delegates to getSignUpEmailUseCase. A new instance is made per call, reading both the
        // user repository and the app preferences providers.
        return component.getSignUpEmailUseCase();
    }

    public static Provider accessRemindersSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.remindersSettingsDatabaseProvider;
    }

    public static SignUpSocialUseCase accessSignUpSocialUseCase(DaggerAppComponent component) {
        // Delegates to getSignUpSocialUseCase, which builds a new instance per call.
        return component.getSignUpSocialUseCase();
    }

    public final GetHybridDeviceSettingUseCase getHybridDeviceSettingUseCase() {
        // Java evaluates arguments left to right, so the providers are resolved in the order
        // listed. If one of them throws, the ones to its left have already run.
        // getHybridDeviceSettingSource() is called inline, so each use case is built with a source
        // obtained on that call rather than from a field.
        return new GetHybridDeviceSettingUseCase(hybridPresetRepositoryProvider.get(), microAppRepositoryProvider.get(), deviceRepositoryProvider.get(), notificationsRepositoryProvider.get(), getHybridDeviceSettingSource(), alarmsRepositoryProvider.get());
    }

    public final GetSecretKeyUseCase getGetSecretKeyUseCase() {
        // getSecretKeyRepository() is called inline, so the repository comes from that call and
        // not from a stored Provider field.
        return new GetSecretKeyUseCase(getSecretKeyRepository(), deviceRepositoryProvider.get());
    }

    public final GetUser getGetUser() {
        return new GetUser(userRepositoryProvider.get());
    }

    public final GetWeather getGetWeather() {
        return new GetWeather(apiServiceV2Provider.get());
    }

    public final GoogleFitManager getGoogleFitManager() {
        // This goes through a static factory method instead of a constructor. appModule and the
        // three provider values are read at call time, so reassigning appModule or a provider
        // field changes what later calls build. No manager is cached.
        return GoogleFitManagerFactory.provideGoogleFitManager(appModule, contextProvider.get(), appHelperProvider.get(), appPreferencesProvider.get());
    }

    public final HybridSyncUseCase getHybridSyncUseCase() {
        // The eight dependencies are resolved left to right. A failure in a later provider leaves
        // the earlier ones already resolved but unused, since no use case is returned.
        return new HybridSyncUseCase(microAppRepositoryProvider.get(), appPreferencesProvider.get(), deviceRepositoryProvider.get(), portfolioAppProvider.get(), hybridPresetRepositoryProvider.get(), notificationsRepositoryProvider.get(), analyticsHelperProvider.get(), alarmsRepositoryProvider.get());
    }

    public final LoginEmailUseCase getLoginEmailUseCase() {
        return new LoginEmailUseCase(userRepositoryProvider.get());
    }

    public final LoginFacebookUseCase getLoginFacebookUseCase() {
        return new LoginFacebookUseCase(loginFacebookManagerProvider.get());
    }

    public final LoginGoogleUseCase getLoginGoogleUseCase() {
        return new LoginGoogleUseCase(loginGoogleManagerProvider.get());
    }

    public final LoginSocialUseCase getLoginSocialUseCase() {
        return new LoginSocialUseCase(userRepositoryProvider.get());
    }

    public final LoginWechatUseCase getLoginWechatUseCase() {
        return new LoginWechatUseCase(loginWechatManagerProvider.get());
    }

    public final LoginWeiboUseCase getLoginWeiboUseCase() {
        return new LoginWeiboUseCase(loginWeiboManagerProvider.get());
    }

    /**
     * Worker classes not listed in this map have no builder available through it.
     */
    public final Map<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>> getWorkerBuilderMap() {
        // ImmutableMap.of with a single pair means the map holds only PushPendingDataWorker, and a
        // lookup for any other ListenableWorker class returns null. ImmutableMap rejects null keys
        // and values, so this throws NullPointerException if pushPendingDataWorkerFactory has not
        // been assigned. Further workers must be added as extra pairs with distinct classes,
        // because a repeated key makes of() throw IllegalArgumentException. The map is
        // unmodifiable and is rebuilt on every call.
        return ImmutableMap.of(PushPendingDataWorker.class, pushPendingDataWorkerFactory);
    }

    public final MicroAppLastSettingRepository getMicroAppLastSettingRepository() {
        return new MicroAppLastSettingRepository(microAppLastSettingDaoProvider.get());
    }

    public final RequestEmailOtp getRequestEmailOtp() {
        return new RequestEmailOtp(userRepositoryProvider.get());
    }

    public final RingStyleRemoteDataSource getRingStyleRemoteDataSource() {
        // This builds a new remote data source on each call. getRingStyleRepository relies on
        // that, calling it once per repository.
        return new RingStyleRemoteDataSource(apiServiceV2Provider.get());
    }

    public final RingStyleRepository getRingStyleRepository() {
        // Every repository built here gets a fresh RingStyleRemoteDataSource and the result of
        // getFetchDataUseCase(). Only the DAO comes from a provider field.
        return new RingStyleRepository(ringStyleDaoProvider.get(), getRingStyleRemoteDataSource(), getFetchDataUseCase());
    }

    public final SetNotificationUseCase getSetNotificationUseCase() {
        // GetApps and GetAllContactGroups are constructed directly here, not taken from any
        // Provider field. Each use case gets its own pair, and replacing a field cannot substitute
        // them. The remaining four arguments are resolved through providers, left to right.
        return new SetNotificationUseCase(new GetApps(), new GetAllContactGroups(), notificationSettingsDatabaseProvider.get(), notificationsRepositoryProvider.get(), deviceRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final SignUpEmailUseCase getSignUpEmailUseCase() {
        return new SignUpEmailUseCase(userRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final SignUpSocialUseCase getSignUpSocialUseCase() {
        return new SignUpSocialUseCase(userRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final NotificationAccessHelper getNotificationAccessHelper() {
        // This goes through a static create method rather than a constructor, and only the
        // notifications repository is passed in.
        return NotificationAccessHelperFactory.create(notificationsRepositoryProvider.get());
    }

    public final AuthTokenStore getAuthTokenStore() {
        return new AuthTokenStore(deviceRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final UpdateFirmwareUsecase getUpdateFirmwareUsecase() {
        return new UpdateFirmwareUsecase(deviceRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final UpdateUser getUpdateUser() {
        return new UpdateUser(userRepositoryProvider.get());
    }

    public final VerifySecretKeyUseCase getVerifySecretKeyUseCase() {
        // getSessionHelper() is called inline, once per use case built. The other three
        // dependencies come from provider fields.
        return new VerifySecretKeyUseCase(deviceRepositoryProvider.get(), userRepositoryProvider.get(), getSessionHelper(), portfolioAppProvider.get());
    }

    public final WatchAppLastSettingRepository getWatchAppLastSettingRepository() {
        return new WatchAppLastSettingRepository(watchAppLastSettingDaoProvider.get());
    }

    @Override
    public AlarmComponent plus(AlarmModule module) {
        // Each plus call constructs a new subcomponent from the given module and caches nothing.
        // Two calls with the same module therefore give two independent subcomponents. Every plus
        // method in this class passes null as the second constructor argument.
        return new AlarmComponentImpl(module, null);
    }

    @Override
    public NotificationContactsComponent plus(NotificationContactsModule module) {
        return new NotificationContactsComponentImpl(module, null);
    }

    @Override
    public NotificationAppsComponent plus(NotificationAppsModule module) {
        return new NotificationAppsComponentImpl(module, null);
    }

    @Override
    public ComplicationSearchComponent plus(ComplicationSearchModule module) {
        return new ComplicationSearchComponentImpl(module, null);
    }

    @Override
    public DashboardComponent plus(DashboardModule module) {
        return new DashboardComponentImpl(module, null);
    }

    @Override
    public HomeComponent plus(HomeModule module) {
        return new HomeComponentImpl(module, null);
    }

    @Override
    public WatchAppsComponent plus(WatchAppsModule module) {
        return new WatchAppsComponentImpl(module, null);
    }

    @Override
    public ProfileComponent plus(ProfileModule module) {
        return new ProfileComponentImpl(module, null);
    }

    @Override
    public ActivityOverviewComponent plus(ActivityOverviewModule module) {
        return new ActivityOverviewComponentImpl(module, null);
    }

    @Override
    public CaloriesOverviewComponent plus(CaloriesOverviewModule module) {
        return new CaloriesOverviewComponentImpl(module, null);
    }

    @Override
    public HeartRateOverviewComponent plus(HeartRateOverviewModule module) {
        return new HeartRateOverviewComponentImpl(module, null);
    }

    @Override
    public SleepOverviewComponent plus(SleepOverviewModule module) {
        return new SleepOverviewComponentImpl(module, null);
    }

    @Override
    public GoalTrackingOverviewComponent plus(GoalTrackingOverviewModule module) {
        return new GoalTrackingOverviewComponentImpl(module, null);
    }

    @Override
    public ActiveTimeOverviewComponent plus(ActiveTimeOverviewModule module) {
        return new ActiveTimeOverviewComponentImpl(module, null);
    }

    @Override
    public ActivityDetailComponent plus(ActivityDetailModule module) {
        return new ActivityDetailComponentImpl(module, null);
    }

    @Override
    public CaloriesDetailComponent plus(CaloriesDetailModule module) {
        return new CaloriesDetailComponentImpl(module, null);
    }

    @Override
    public HeartRateDetailComponent plus(HeartRateDetailModule module) {
        return new HeartRateDetailComponentImpl(module, null);
    }

    @Override
    public SleepDetailComponent plus(SleepDetailModule module) {
        return new SleepDetailComponentImpl(module, null);
    }

    @Override
    public GoalTrackingDetailComponent plus(GoalTrackingDetailModule module) {
        return new GoalTrackingDetailComponentImpl(module, null);
    }

    @Override
    public ActiveTimeDetailComponent plus(ActiveTimeDetailModule module) {
        return new ActiveTimeDetailComponentImpl(module, null);
    }

    @Override
    public DianaCustomizeComponent plus(DianaCustomizeModule module) {
        return new DianaCustomizeComponentImpl(module, null);
    }

    @Override
    public HybridCustomizeComponent plus(HybridCustomizeModule module) {
        return new HybridCustomizeComponentImpl(module, null);
    }

    @Override
    public LoginComponent plus(LoginModule module) {
        return new LoginComponentImpl(module, null);
    }

    @Override
    public SignUpComponent plus(SignUpModule module) {
        return new SignUpComponentImpl(module, null);
    }

    @Override
    public ForgotPasswordComponent plus(ForgotPasswordModule module) {
        return new ForgotPasswordComponentImpl(module, null);
    }

    @Override
    public OnboardingComponent plus(OnboardingModule module) {
        return new OnboardingComponentImpl(module, null);
    }

    @Override
    public PairingComponent plus(PairingModule module) {
        return new PairingComponentImpl(module, null);
    }

    @Override
    public FindDeviceComponent plus(FindDeviceModule module) {
        return new FindDeviceComponentImpl(module, null);
    }

    @Override
    public DeviceSettingsComponent plus(DeviceSettingsModule module) {
        return new DeviceSettingsComponentImpl(module, null);
    }

    @Override
    public FirmwareComponent plus(FirmwareModule module) {
        return new FirmwareComponentImpl(module, null);
    }

    @Override
    public WeatherComponent plus(WeatherModule module) {
        return new WeatherComponentImpl(module, null);
    }

    @Override
    public CommuteTimeComponent plus(CommuteTimeModule module) {
        return new CommuteTimeComponentImpl(module, null);
    }

    @Override
    public ConnectedAppsComponent plus(ConnectedAppsModule module) {
        return new ConnectedAppsComponentImpl(module, null);
    }

    @Override
    public RemindersComponent plus(RemindersModule module) {
        return new RemindersComponentImpl(module, null);
    }

    @Override
    public DoNotDisturbComponent plus(DoNotDisturbModule module) {
        return new DoNotDisturbComponentImpl(module, null);
    }

    @Override
    public UnitsComponent plus(UnitsModule module) {
        return new UnitsComponentImpl(module, null);
    }

    @Override
    public WatchSettingsComponent plus(WatchSettingsModule module) {
        return new WatchSettingsComponentImpl(module, null);
    }

    @Override
    public HelpComponent plus(HelpModule module) {
        return new HelpComponentImpl(module, null);
    }

    @Override
    public AboutComponent plus(AboutModule module) {
        return new AboutComponentImpl(module, null);
    }

    @Override
    public ThemeComponent plus(ThemeModule module) {
        return new ThemeComponentImpl(module, null);
    }

    @Override
    public RingStyleComponent plus(RingStyleModule module) {
        return new RingStyleComponentImpl(module, null);
    }

    public final NotificationHandler injectNotificationHandler(NotificationHandler instance) {
        // Fills in the given instance and returns that same reference, so the method works on
        // objects created elsewhere. Each call resolves both providers again. The instance is
        // handed to the injector as-is, with no null check here.
        NotificationHandlerInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
        NotificationHandlerInjector.injectNotificationSettingsDatabase(instance, notificationSettingsDatabaseProvider.get());
        return instance;
    }

    @Override
    public LocalizationComponent plus(LocalizationModule module) {
        return new LocalizationComponentImpl(module, null);
    }

    @Override
    public CalibrationComponent plus(CalibrationModule module) {
        return new CalibrationComponentImpl(module, null);
    }

    @Override
    public TroubleshootingComponent plus(TroubleshootingModule module) {
        return new TroubleshootingComponentImpl(module, null);
    }

    @Override
    public QuickResponseComponent plus(QuickResponseModule module) {
        return new QuickResponseComponentImpl(module, null);
    }

    @Override
    public MicroAppsComponent plus(MicroAppsModule module) {
        return new MicroAppsComponentImpl(module, null);
    }

    @Override
    public ShortcutsComponent plus(ShortcutsModule module) {
        return new ShortcutsComponentImpl(module, null);
    }

    @Override
    public GoalsComponent plus(GoalsModule module) {
        return new GoalsComponentImpl(module, null);
    }
}
