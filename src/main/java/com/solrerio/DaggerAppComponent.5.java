package com.solrerio;
import android.content.Context;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.cloudimage.CloudImageHelper;
import com.portfolio.platform.cloudimage.CloudImageHelper_MembersInjector;
import com.portfolio.platform.cloudimage.URLRequestTaskHelper;
import com.portfolio.platform.cloudimage.URLRequestTaskHelper_MembersInjector;
import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.AppHelper;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.LightAndHapticsManager;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.manager.WeatherManager;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.portfolio.platform.news.notifications.NotificationReceiver;
import com.portfolio.platform.receiver.AlarmReceiver;
import com.portfolio.platform.receiver.AppPackageInstallReceiver;
import com.portfolio.platform.receiver.AppPackageRemoveReceiver;
import com.portfolio.platform.receiver.BootReceiver;
import com.portfolio.platform.receiver.LocaleChangedReceiver;
import com.portfolio.platform.receiver.NetworkChangedReceiver;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.FossilNotificationListenerService;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService;
import com.portfolio.platform.service.fcm.FossilFirebaseInstanceIDService;
import com.portfolio.platform.service.fcm.FossilFirebaseMessagingService;
import com.portfolio.platform.service.microapp.CommuteTimeService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;
import com.portfolio.platform.service.watchapp.commute.WatchAppCommuteTimeManager;
import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.ui.debug.DebugActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;
import com.portfolio.platform.util.DeviceUtils;
import com.portfolio.platform.util.UserUtils;
import com.portfolio.platform.workers.TimeChangeReceiver;

import javax.inject.Provider;

/**
 * Dependency-injection component: holds the providers of the application's dependencies
 * and injects them into application, service, receiver, activity and presenter instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider is read with get() at injection time. A field must be assigned before any inject
   * method that reads it runs, or that call throws NullPointerException.
   */
  public Provider<LocationSource> locationSourceProvider;

  public Provider<AlarmsRepository> alarmsRepositoryProvider;

  public Provider<WorkoutSessionRepository> workoutSessionRepositoryProvider;

  public Provider<AlarmHelper> alarmHelperProvider;

  public Provider<FitnessDatabase> fitnessDatabaseProvider;

  public Provider<PushMessageHandler> pushMessageHandlerProvider;

  public Provider<AnalyticsHelper> analyticsHelperProvider;

  public Provider<LocalBroadcaster> localBroadcasterProvider;

  public Provider<DataSyncHelper> dataSyncHelperProvider;

  public Provider<GoogleApiService> googleApiServiceProvider;

  public Provider<SummariesRepository> summariesRepositoryProvider;

  public Provider<CategoryDao> categoryDaoProvider;

  public Provider<SleepDatabase> sleepDatabaseProvider;

  public Provider<SleepDao> sleepDaoProvider;

  public Provider<SleepSummariesRepository> sleepSummariesRepositoryProvider;

  public Provider<GuestApiService> guestApiServiceProvider;

  public Provider<AppExecutors> appExecutorsProvider;

  public Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * This is stored as the generated factory class rather than as Provider. Dagger factories
   * implement Provider, so get() still supplies a remote data source.
   */
  public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;

  public Provider<DeviceRepository> deviceRepositoryProvider;

  public Provider<UseCaseHandler> useCaseHandlerProvider;

  /**
   * Like deviceRemoteDataSourceFactory, this generated factory is kept under its concrete type
   * rather than as Provider.
   */
  public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;

  public Provider<HybridPresetRepository> hybridPresetRepositoryProvider;

  public AppModule appModule;

  public Provider<SampleRawDao> sampleRawDaoProvider;

  public Provider<Context> contextProvider;

  public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public Provider<PortfolioApp> portfolioAppProvider;

  public Provider<ShortcutApiService> shortcutApiServiceProvider;

  public Provider<ThemeRepository> themeRepositoryProvider;

  public Provider<ApplicationEventListener> applicationEventListenerProvider;

  public Provider<ShakeFeedbackService> shakeFeedbackServiceProvider;

  public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;

  public Provider<DianaCustomizeDatabase> dianaCustomizeDatabaseProvider;

  public Provider<SleepSessionsRepository> sleepSessionsRepositoryProvider;

  public Provider<ThirdPartyRepository> thirdPartyRepositoryProvider;

  public Provider<AuthApiGuestService> authApiGuestServiceProvider;

  public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;

  public Provider<DataValidationManager> dataValidationManagerProvider;

  public Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public Provider<CallReceiver> callReceiverProvider;

  public Provider<WatchAppDao> watchAppDaoProvider;

  public Provider<SmsMmsReceiver> smsMmsReceiverProvider;

  public Provider<ApiServiceV2> apiServiceV2Provider;

  public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSourceProvider;

  public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;

  public Provider<LinkStreamingManager> linkStreamingManagerProvider;

  public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;

  public Provider<WatchParamHelper> watchParamHelperProvider;

  public Provider<CustomizeRealDataDatabase> customizeRealDataDatabaseProvider;

  public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponentProvider;

  public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;

  public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;

  public Provider<MicroAppRepository> microAppRepositoryProvider;

  public Provider<AppDataStore> appDataStoreProvider;

  public Provider<AuthApiUserService> authApiUserServiceProvider;

  public Provider<UserDataSource> userDataSourceProvider;

  /**
   * This has the same declared type as userDataSourceProvider, so the two are told apart only by
   * field name. Swapping them still compiles but hands every caller the other data source.
   */
  public Provider<UserDataSource> userRemoteDataSourceProvider;

  public Provider<MigrationManager> migrationManagerProvider;

  public Provider<UserRepository> userRepositoryProvider;

  public Provider<FirmwareFileRepository> firmwareFileRepositoryProvider;

  public Provider<HeartRateSampleRepository> heartRateSampleRepositoryProvider;

  public Provider<CommuteTimeHelper> commuteTimeHelperProvider;

  public Provider<AlarmDao> alarmDaoProvider;

  public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;

  /**
   * Each override below forwards to the matching inject helper and ignores its return value. The
   * helper returns the same object it was given.
   */
  @Override
  public void inject(AlarmSetupManager manager) {
    injectAlarmSetupManager(manager);
  }

  @Override
  public void inject(SettingsHelper helper) {
    injectSettingsHelper(helper);
  }

  @Override
  public void inject(PortfolioApp app) {
    injectPortfolioApp(app);
  }

  @Override
  public void inject(CloudImageHelper helper) {
    injectCloudImageHelper(helper);
  }

  @Override
  public void inject(URLRequestTaskHelper helper) {
    injectURLRequestTaskHelper(helper);
  }

  @Override
  public void inject(AppHelper helper) {
    injectAppHelper(helper);
  }

  @Override
  public void inject(DeviceHelper helper) {
    injectDeviceHelper(helper);
  }

  @Override
  public void inject(LightAndHapticsManager manager) {
    injectLightAndHapticsManager(manager);
  }

  @Override
  public void inject(ThemeManager manager) {
    injectThemeManager(manager);
  }

  @Override
  public void inject(WeatherManager manager) {
    injectWeatherManager(manager);
  }

  @Override
  public void inject(NotificationReceiver receiver) {
    injectNotificationReceiver(receiver);
  }

  @Override
  public void inject(AlarmReceiver receiver) {
    injectAlarmReceiver(receiver);
  }

  @Override
  public void inject(AppPackageInstallReceiver receiver) {
    injectAppPackageInstallReceiver(receiver);
  }

  @Override
  public void inject(AppPackageRemoveReceiver receiver) {
    injectAppPackageRemoveReceiver(receiver);
  }

  @Override
  public void inject(BootReceiver receiver) {
    injectBootReceiver(receiver);
  }

  /**
   * Nothing is injected here. The receiver takes no members from this component, so calling this
   * leaves every field of the receiver as it was.
   */
  @Override
  public void inject(LocaleChangedReceiver receiver) {}

  @Override
  public void inject(NetworkChangedReceiver receiver) {
    injectNetworkChangedReceiver(receiver);
  }

  @Override
  public void inject(FossilNotificationListenerService service) {
    injectFossilNotificationListenerService(service);
  }

  @Override
  public void inject(MFDeviceService service) {
    injectMFDeviceService(service);
  }

  @Override
  public void inject(ComplicationWeatherService service) {
    injectComplicationWeatherService(service);
  }

  @Override
  public void inject(FossilFirebaseInstanceIDService service) {
    injectFossilFirebaseInstanceIDService(service);
  }

  @Override
  public void inject(FossilFirebaseMessagingService service) {
    injectFossilFirebaseMessagingService(service);
  }

  @Override
  public void inject(CommuteTimeService service) {
    injectCommuteTimeService(service);
  }

  @Override
  public void inject(WatchAppCommuteTimeManager manager) {
    injectWatchAppCommuteTimeManager(manager);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(DebugActivity activity) {
    injectDebugActivity(activity);
  }

  @Override
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  @Override
  public void inject(ProfileSetupPresenter presenter) {
    injectProfileSetupPresenter(presenter);
  }

  @Override
  public void inject(SignUpPresenter presenter) {
    injectSignUpPresenter(presenter);
  }

  @Override
  public void inject(DeviceUtils utils) {
    injectDeviceUtils(utils);
  }

  @Override
  public void inject(UserUtils utils) {
    injectUserUtils(utils);
  }

  @Override
  public void inject(TimeChangeReceiver receiver) {
    injectTimeChangeReceiver(receiver);
  }

  /**
   * A new repository is built on every call, and nothing here caches it. Two callers get two
   * distinct WatchAppRepository objects, each built from whatever the three providers return at
   * that moment.
   */
  public final WatchAppRepository getWatchAppRepository() {
    return new WatchAppRepository(watchAppDaoProvider.get(), watchAppRemoteDataSourceProvider.get(), portfolioAppProvider.get());
  }

  /**
   * This returns its argument after setting the activities repository, so the call can be used
   * inside an expression.
   */
  public final ActivityUtils injectActivityUtils(ActivityUtils utils) {
    ActivityUtils_MembersInjector.inject(utils, activitiesRepositoryProvider.get());
    return utils;
  }

  /**
   * The manager receives the preferences manager, the helper built by getAlarmSetupHelper() and
   * the alarm helper. Only the first and last are drawn from providers.
   */
  public final AlarmSetupManager injectAlarmSetupManager(AlarmSetupManager manager) {
    AlarmSetupManager_MembersInjector.inject(manager, sharedPreferencesManagerProvider.get());
    AlarmSetupManager_MembersInjector.inject(manager, getAlarmSetupHelper());
    AlarmSetupManager_MembersInjector.inject(manager, alarmHelperProvider.get());
    return manager;
  }

  public final SettingsHelper injectSettingsHelper(SettingsHelper helper) {
    SettingsHelper_MembersInjector.inject(helper, sharedPreferencesManagerProvider.get());
    return helper;
  }

  public final PortfolioApp injectPortfolioApp(PortfolioApp app) {
    // Every call uses the same overloaded name, so the member that gets set is chosen by the
    // static type of the second argument. If a provider's or getter's declared type changes, the
    // value can silently go to a different member, or the call becomes ambiguous and fails to
    // compile.
    PortfolioApp_MembersInjector.inject(app, sharedPreferencesManagerProvider.get());
    PortfolioApp_MembersInjector.inject(app, userRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, summariesRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, sleepSummariesRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, alarmHelperProvider.get());
    PortfolioApp_MembersInjector.inject(app, guestApiServiceProvider.get());
    PortfolioApp_MembersInjector.inject(app, appExecutorsProvider.get());
    PortfolioApp_MembersInjector.inject(app, apiServiceV2Provider.get());
    PortfolioApp_MembersInjector.inject(app, getAppSetupHelper());
    PortfolioApp_MembersInjector.inject(app, useCaseHandlerProvider.get());
    PortfolioApp_MembersInjector.inject(app, getAppConfigHelper());
    PortfolioApp_MembersInjector.inject(app, analyticsHelperProvider.get());
    PortfolioApp_MembersInjector.inject(app, applicationEventListenerProvider.get());
    PortfolioApp_MembersInjector.inject(app, deviceRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, dataSyncHelperProvider.get());
    PortfolioApp_MembersInjector.inject(app, shakeFeedbackServiceProvider.get());
    PortfolioApp_MembersInjector.inject(app, dianaPresetRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, getAppStartupHelper());
    PortfolioApp_MembersInjector.inject(app, getWatchLocalizationRepository());
    // A new AppStateMonitor is constructed during this call rather than taken from a provider. No
    // other target in this class receives the same monitor.
    PortfolioApp_MembersInjector.inject(app, new AppStateMonitor());
    PortfolioApp_MembersInjector.inject(app, dataValidationManagerProvider.get());
    PortfolioApp_MembersInjector.inject(app, getWatchFaceRepository());
    PortfolioApp_MembersInjector.inject(app, callReceiverProvider.get());
    PortfolioApp_MembersInjector.inject(app, smsMmsReceiverProvider.get());
    PortfolioApp_MembersInjector.inject(app, themeRepositoryProvider.get());
    return app;
  }

  /**
   * These injectors use named methods (injectMAppExecutors, injectMApp) instead of overloads, so
   * the member is chosen by name and not by argument type. Two values of the same type could be
   * told apart here, which the overloaded style cannot do.
   */
  public final CloudImageHelper injectCloudImageHelper(CloudImageHelper helper) {
    CloudImageHelper_MembersInjector.injectMAppExecutors(helper, appExecutorsProvider.get());
    CloudImageHelper_MembersInjector.injectMApp(helper, portfolioAppProvider.get());
    return helper;
  }

  /**
   * This uses a named injector, as in injectCloudImageHelper, so the API service member is picked
   * by name.
   */
  public final URLRequestTaskHelper injectURLRequestTaskHelper(URLRequestTaskHelper helper) {
    URLRequestTaskHelper_MembersInjector.injectMApiService(helper, apiServiceV2Provider.get());
    return helper;
  }

  /**
   * This follows the same pattern as getWatchAppRepository. Each call makes a new
   * CategoryRepository that combines the category DAO with a remote source from
   * getCategoryRemoteDataSource().
   */
  public final CategoryRepository getCategoryRepository() {
    return new CategoryRepository(categoryDaoProvider.get(), getCategoryRemoteDataSource());
  }

  public final AppHelper injectAppHelper(AppHelper helper) {
    AppHelper_MembersInjector.inject(helper, sharedPreferencesManagerProvider.get());
    AppHelper_MembersInjector.inject(helper, deviceRepositoryProvider.get());
    AppHelper_MembersInjector.inject(helper, userRepositoryProvider.get());
    return helper;
  }

  public final DeviceHelper injectDeviceHelper(DeviceHelper helper) {
    DeviceHelper_MembersInjector.inject(helper, sharedPreferencesManagerProvider.get());
    DeviceHelper_MembersInjector.inject(helper, deviceRepositoryProvider.get());
    return helper;
  }

  public final LightAndHapticsManager injectLightAndHapticsManager(LightAndHapticsManager manager) {
    LightAndHapticsManager_MembersInjector.inject(manager, deviceRepositoryProvider.get());
    LightAndHapticsManager_MembersInjector.inject(manager, sharedPreferencesManagerProvider.get());
    return manager;
  }

  public final ThemeManager injectThemeManager(ThemeManager manager) {
    ThemeManager_MembersInjector.inject(manager, themeRepositoryProvider.get());
    return manager;
  }

  public final WeatherManager injectWeatherManager(WeatherManager manager) {
    WeatherManager_MembersInjector.inject(manager, portfolioAppProvider.get());
    WeatherManager_MembersInjector.inject(manager, apiServiceV2Provider.get());
    WeatherManager_MembersInjector.inject(manager, locationSourceProvider.get());
    WeatherManager_MembersInjector.inject(manager, userRepositoryProvider.get());
    WeatherManager_MembersInjector.inject(manager, customizeRealDataRepositoryProvider.get());
    WeatherManager_MembersInjector.inject(manager, dianaPresetRepositoryProvider.get());
    WeatherManager_MembersInjector.inject(manager, googleApiServiceProvider.get());
    return manager;
  }

  public final NotificationReceiver injectNotificationReceiver(NotificationReceiver receiver) {
    NotificationReceiver_MembersInjector.inject(receiver, sharedPreferencesManagerProvider.get());
    NotificationReceiver_MembersInjector.inject(receiver, getAppNotificationHelper());
    return receiver;
  }

  public final AlarmReceiver injectAlarmReceiver(AlarmReceiver receiver) {
    AlarmReceiver_MembersInjector.inject(receiver, userRepositoryProvider.get());
    AlarmReceiver_MembersInjector.inject(receiver, sharedPreferencesManagerProvider.get());
    AlarmReceiver_MembersInjector.inject(receiver, deviceRepositoryProvider.get());
    AlarmReceiver_MembersInjector.inject(receiver, alarmHelperProvider.get());
    AlarmReceiver_MembersInjector.inject(receiver, alarmsRepositoryProvider.get());
    return receiver;
  }

  public final AppPackageInstallReceiver injectAppPackageInstallReceiver(AppPackageInstallReceiver receiver) {
    AppPackageInstallReceiver_MembersInjector.inject(receiver, notificationsRepositoryProvider.get());
    AppPackageInstallReceiver_MembersInjector.inject(receiver, sharedPreferencesManagerProvider.get());
    AppPackageInstallReceiver_MembersInjector.inject(receiver, getAppNotificationHelper());
    return receiver;
  }

  public final AppPackageRemoveReceiver injectAppPackageRemoveReceiver(AppPackageRemoveReceiver receiver) {
    AppPackageRemoveReceiver_MembersInjector.inject(receiver, notificationsRepositoryProvider.get());
    return receiver;
  }

  public final BootReceiver injectBootReceiver(BootReceiver receiver) {
    BootReceiver_MembersInjector.inject(receiver, alarmHelperProvider.get());
    return receiver;
  }

  public final NetworkChangedReceiver injectNetworkChangedReceiver(NetworkChangedReceiver receiver) {
    NetworkChangedReceiver_MembersInjector.inject(receiver, userRepositoryProvider.get());
    return receiver;
  }

  public final FossilNotificationListenerService injectFossilNotificationListenerService(FossilNotificationListenerService service) {
    FossilNotificationListenerService_MembersInjector.inject(service, dianaNotificationComponentProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, hybridMessageNotificationComponentProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, appExecutorsProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    return service;
  }

  /**
   * Every value is fetched during this single call. If any of the providers read here has not been
   * assigned yet, the whole service injection fails at that line.
   */
  public final MFDeviceService injectMFDeviceService(MFDeviceService service) {
    MFDeviceService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    MFDeviceService_MembersInjector.inject(service, deviceRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, activitiesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, summariesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, sleepSessionsRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, sleepSummariesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, userRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, hybridPresetRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, microAppRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, heartRateSampleRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, heartRateSummaryRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, workoutSessionRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, getFitnessHelper());
    MFDeviceService_MembersInjector.inject(service, goalTrackingRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, appExecutorsProvider.get());
    MFDeviceService_MembersInjector.inject(service, analyticsHelperProvider.get());
    MFDeviceService_MembersInjector.inject(service, portfolioAppProvider.get());
    MFDeviceService_MembersInjector.inject(service, linkStreamingManagerProvider.get());
    MFDeviceService_MembersInjector.inject(service, thirdPartyRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, getDeviceServiceHelper());
    MFDeviceService_MembersInjector.inject(service, getDeviceDataHelper());
    MFDeviceService_MembersInjector.inject(service, dataSyncHelperProvider.get());
    MFDeviceService_MembersInjector.inject(service, watchParamHelperProvider.get());
    return service;
  }

  public final ComplicationWeatherService injectComplicationWeatherService(ComplicationWeatherService service) {
    // The location source goes in through the LocationAwareService injector before the service's
    // own members. This is the same base-first order used for DebugActivity.
    LocationAwareService_MembersInjector.inject(service, locationSourceProvider.get());
    ComplicationWeatherService_MembersInjector.inject(service, getWeatherHelper());
    ComplicationWeatherService_MembersInjector.inject(service, useCaseHandlerProvider.get());
    ComplicationWeatherService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    ComplicationWeatherService_MembersInjector.inject(service, portfolioAppProvider.get());
    ComplicationWeatherService_MembersInjector.inject(service, customizeRealDataRepositoryProvider.get());
    ComplicationWeatherService_MembersInjector.inject(service, userRepositoryProvider.get());
    return service;
  }

  public final FossilFirebaseInstanceIDService injectFossilFirebaseInstanceIDService(FossilFirebaseInstanceIDService service) {
    FossilFirebaseInstanceIDService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    return service;
  }

  public final FossilFirebaseMessagingService injectFossilFirebaseMessagingService(FossilFirebaseMessagingService service) {
    FossilFirebaseMessagingService_MembersInjector.inject(service, pushMessageHandlerProvider.get());
    return service;
  }

  public final CommuteTimeService injectCommuteTimeService(CommuteTimeService service) {
    CommuteTimeService_MembersInjector.inject(service, commuteTimeHelperProvider.get());
    return service;
  }

  /**
   * This manager and CommuteTimeService both read commuteTimeHelperProvider. Whether they share
   * one helper depends on that provider's scope.
   */
  public final WatchAppCommuteTimeManager injectWatchAppCommuteTimeManager(WatchAppCommuteTimeManager manager) {
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, portfolioAppProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, apiServiceV2Provider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, locationSourceProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, userRepositoryProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, sharedPreferencesManagerProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, localBroadcasterProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, commuteTimeHelperProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, dianaPresetRepositoryProvider.get());
    return manager;
  }

  public final BaseActivity injectBaseActivity(BaseActivity activity) {
    BaseActivity_MembersInjector.inject(activity, userRepositoryProvider.get());
    BaseActivity_MembersInjector.inject(activity, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.inject(activity, deviceRepositoryProvider.get());
    BaseActivity_MembersInjector.inject(activity, migrationManagerProvider.get());
    // Each activity gets a freshly constructed BaseActivityHelper. No instance is shared between
    // activities.
    BaseActivity_MembersInjector.inject(activity, new BaseActivityHelper());
    return activity;
  }

  /**
   * DebugActivity does not route through injectBaseActivity. The five base members are repeated
   * here, so a member added to BaseActivity has to be added in both methods.
   */
  public final DebugActivity injectDebugActivity(DebugActivity activity) {
    // Members inherited from BaseActivity first, then the debug screen's own members.
    BaseActivity_MembersInjector.inject(activity, userRepositoryProvider.get());
    BaseActivity_MembersInjector.inject(activity, sharedPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.inject(activity, deviceRepositoryProvider.get());
    BaseActivity_MembersInjector.inject(activity, migrationManagerProvider.get());
    // DebugActivity also gets its own BaseActivityHelper, separate from the one any other activity
    // receives.
    BaseActivity_MembersInjector.inject(activity, new BaseActivityHelper());
    // The preferences manager is fetched a second time for DebugActivity's own member. Whether
    // this and the BaseActivity member hold the same object depends on the provider's scope, not
    // on this method.
    DebugActivity_MembersInjector.inject(activity, sharedPreferencesManagerProvider.get());
    DebugActivity_MembersInjector.inject(activity, getDebugHelper());
    DebugActivity_MembersInjector.inject(activity, firmwareFileRepositoryProvider.get());
    DebugActivity_MembersInjector.inject(activity, guestApiServiceProvider.get());
    DebugActivity_MembersInjector.inject(activity, dianaPresetRepositoryProvider.get());
    DebugActivity_MembersInjector.inject(activity, shakeFeedbackServiceProvider.get());
    DebugActivity_MembersInjector.inject(activity, getAppNotificationHelper());
    return activity;
  }

  /**
   * Most fetch use cases, repositories and auth helpers given here are also given to
   * SignUpPresenter in the same way. A dependency needed by both presenters has to be added in
   * both methods, because neither method reads the other.
   */
  public final LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
    LoginPresenter_MembersInjector.inject(presenter, getLoginEmailUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getLoginSocialUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getDownloadUserInfoUseCase());
    // The login and sign-up presenters each construct their own SignInHelper, so no instance
    // passes between them.
    LoginPresenter_MembersInjector.inject(presenter, new SignInHelper());
    LoginPresenter_MembersInjector.inject(presenter, getAppNotificationHelper());
    LoginPresenter_MembersInjector.inject(presenter, userRepositoryProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, deviceRepositoryProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, sharedPreferencesManagerProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, getFetchActivities());
    LoginPresenter_MembersInjector.inject(presenter, getFetchSummaries());
    LoginPresenter_MembersInjector.inject(presenter, useCaseHandlerProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, getFetchSessionsUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getFetchSessionSummariesUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getFetchSamplesUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getFetchSampleSummariesUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getAuthManager());
    LoginPresenter_MembersInjector.inject(presenter, appDataStoreProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, getAuthService());
    LoginPresenter_MembersInjector.inject(presenter, getAuthTokenHelper());
    LoginPresenter_MembersInjector.inject(presenter, getAuthSessionHelper());
    LoginPresenter_MembersInjector.inject(presenter, getCheckAuthenticationSocialExisting());
    LoginPresenter_MembersInjector.inject(presenter, analyticsHelperProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, summariesRepositoryProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, sleepSummariesRepositoryProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, goalTrackingRepositoryProvider.get());
    LoginPresenter_MembersInjector.inject(presenter, getFetchDailyGoalTrackingSummaries());
    LoginPresenter_MembersInjector.inject(presenter, getFetchGoalTrackingData());
    LoginPresenter_MembersInjector.inject(presenter, getSecretKeyUseCase());
    LoginPresenter_MembersInjector.inject(presenter, getWatchLocalizationRepository());
    LoginPresenter_MembersInjector.inject(presenter, alarmsRepositoryProvider.get());
    // This runs after every field above is set, which matches the javax.inject rule that fields
    // are injected before methods. If it were moved up, an injected method could see members that
    // are still null.
    LoginPresenter_MembersInjector.injectMethods(presenter);
    return presenter;
  }

  public final ProfileSetupPresenter injectProfileSetupPresenter(ProfileSetupPresenter presenter) {
    ProfileSetupPresenter_MembersInjector.inject(presenter, getSignUpEmailUseCase());
    ProfileSetupPresenter_MembersInjector.inject(presenter, getSignUpSocialUseCase());
    ProfileSetupPresenter_MembersInjector.inject(presenter, getUserProfileUseCase());
    ProfileSetupPresenter_MembersInjector.inject(presenter, analyticsHelperProvider.get());
    // As in the login presenter, method injection runs last, after the four fields are assigned.
    ProfileSetupPresenter_MembersInjector.injectMethods(presenter);
    return presenter;
  }

  /**
   * This mirrors the login wiring. It adds members only sign-up receives here, such as
   * getCheckAuthenticationEmailExisting(), getRequestEmailOtp() and getUserProfileUseCase().
   */
  public final SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
    SignUpPresenter_MembersInjector.inject(presenter, getAuthManager());
    SignUpPresenter_MembersInjector.inject(presenter, appDataStoreProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, getAuthService());
    SignUpPresenter_MembersInjector.inject(presenter, getAuthTokenHelper());
    SignUpPresenter_MembersInjector.inject(presenter, getAuthSessionHelper());
    SignUpPresenter_MembersInjector.inject(presenter, getLoginSocialUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, userRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, deviceRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, useCaseHandlerProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchSessionsUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchSessionSummariesUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchActivities());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchSummaries());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchSamplesUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchSampleSummariesUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, alarmsRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, new SignInHelper());
    SignUpPresenter_MembersInjector.inject(presenter, getAppNotificationHelper());
    SignUpPresenter_MembersInjector.inject(presenter, getDownloadUserInfoUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, sharedPreferencesManagerProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, getCheckAuthenticationEmailExisting());
    SignUpPresenter_MembersInjector.inject(presenter, getCheckAuthenticationSocialExisting());
    SignUpPresenter_MembersInjector.inject(presenter, analyticsHelperProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, getUserProfileUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, summariesRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, sleepSummariesRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, goalTrackingRepositoryProvider.get());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchDailyGoalTrackingSummaries());
    SignUpPresenter_MembersInjector.inject(presenter, getFetchGoalTrackingData());
    SignUpPresenter_MembersInjector.inject(presenter, getRequestEmailOtp());
    SignUpPresenter_MembersInjector.inject(presenter, getSecretKeyUseCase());
    SignUpPresenter_MembersInjector.inject(presenter, getWatchLocalizationRepository());
    // This stays last so that any injected method on the presenter sees every field already
    // assigned.
    SignUpPresenter_MembersInjector.injectMethods(presenter);
    return presenter;
  }

  public final DeviceUtils injectDeviceUtils(DeviceUtils utils) {
    DeviceUtils_MembersInjector.inject(utils, deviceRepositoryProvider.get());
    DeviceUtils_MembersInjector.inject(utils, sharedPreferencesManagerProvider.get());
    DeviceUtils_MembersInjector.inject(utils, guestApiServiceProvider.get());
    DeviceUtils_MembersInjector.inject(utils, firmwareFileRepositoryProvider.get());
    return utils;
  }

  public final UserUtils injectUserUtils(UserUtils utils) {
    UserUtils_MembersInjector.inject(utils, sharedPreferencesManagerProvider.get());
    return utils;
  }

  public final TimeChangeReceiver injectTimeChangeReceiver(TimeChangeReceiver receiver) {
    TimeChangeReceiver_MembersInjector.inject(receiver, alarmHelperProvider.get());
    TimeChangeReceiver_MembersInjector.inject(receiver, sharedPreferencesManagerProvider.get());
    return receiver;
  }
}
