/*
 * Builds the screen objects of the app (presenters, use cases and helpers) and hands them to
 * activities and fragments. Each nested component is constructed with a module, which its
 * constructor passes to a null-checking setter before any other method runs. The module supplies
 * the view for each presenter; every other dependency comes from static accessor methods of the
 * outer class called with AppComponent.this, mostly followed by get(). An inject entry point first
 * fills the shared base-activity fields, then builds each presenter through its factory, then runs
 * that presenter's injector on it.
 */
package com.solrerio;
import android.content.Context;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceDatabase;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsDataSource;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.ServerSettingDataSource;
import com.portfolio.platform.data.source.ServerSettingRepository;
import com.portfolio.platform.data.source.SkuDao;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.HomePresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.util.UserUtils;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Application-wide dependency graph. The nested components build the presenters of single
 * screens from the graph's providers and inject them into their activities and fragments.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * The outer graph's bindings. The nested components shown here never read these fields
     * directly; they reach bindings only through the outer class's static accessor methods.
     */
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSourceProvider;
    public Provider<AlarmsRepository> alarmsRepositoryProvider;
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<FitnessDatabase> fitnessDatabaseProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<SummariesRepository> summariesRepositoryProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    public Provider<SleepDatabase> sleepDatabaseProvider;
    /**
     * Held as a factory type rather than a Provider.
     */
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<SleepDao> sleepDaoProvider;
    public Provider<SleepSummariesRepository> sleepSummariesRepositoryProvider;
    public Provider<GuestApiService> guestApiServiceProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<WatchFaceDao> watchFaceDaoProvider;
    public Provider<NotificationsDataSource> notificationsDataSourceProvider;
    /**
     * Held as a factory type, like the category and watch face repository factories beside it.
     */
    public WatchFaceRemoteDataSource_Factory watchFaceRemoteDataSourceFactory;
    public Provider<NotificationsRepository> notificationsRepositoryProvider;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceDao> deviceDaoProvider;
    public Provider<SkuDao> skuDaoProvider;
    /**
     * A module instance held by the graph, not a Provider.
     */
    public PortfolioAppModule portfolioAppModule;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabaseProvider;
    public Provider<PreferencesHelper> preferencesHelperProvider;
    /**
     * A worker factory instance held by the graph rather than wrapped in a Provider.
     */
    public AppWorkerFactory appWorkerFactory;
    public Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;
    public Provider<DataValidationManager> dataValidationManagerProvider;
    public Provider<RequestInterceptor> requestInterceptorProvider;
    public Provider<AppSettingsHelper> appSettingsHelperProvider;
    public Provider<SyncHelper> syncHelperProvider;
    public Provider<AuthRequestInterceptor> authRequestInterceptorProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<AuthApiUserService> authApiUserServiceProvider;
    /**
     * This field and the next share the type UserDataSource. Only the field names tell them apart,
     * so assigning or reading the wrong one still compiles.
     */
    public Provider<UserDataSource> userRemoteDataSourceProvider;
    public Provider<UserDataSource> userLocalDataSourceProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<AlarmDao> alarmDaoProvider;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDaoProvider;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;

    /**
     * Subcomponent for the home activity. It builds one HomePresenter per injection, together with
     * the use cases and repository that presenter needs.
     */
    public final class HomeComponent implements HomeSubcomponent {
        /**
         * Builds a new DeviceSyncUseCase on each call from the user repository, the device
         * repository and the shared preferences manager. The instances it receives depend on the
         * scope of the outer providers.
         */
        public final DeviceSyncUseCase createDeviceSyncUseCase() {
            return new DeviceSyncUseCase(
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get(),
                    (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
        }

        /**
         * Entry point of the subcomponent interface. All work is delegated so that the activity is
         * also returned for chaining.
         */
        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        /**
         * Wraps a freshly built ServerSettingRepository, so each call makes its own repository
         * instance as well as its own use case.
         */
        public final ServerSettingsUseCase createServerSettingsUseCase() {
            return new ServerSettingsUseCase(createServerSettingRepository());
        }

        /**
         * Set only through setModule from the constructor. createHomePresenter reads it to obtain
         * the presenter's view.
         */
        public HomeModule homeModule;

        /**
         * Dagger's checkNotNull throws NullPointerException on a null module. Because the
         * constructor calls this first, homeModule is non-null before any create method can run.
         */
        public final void setModule(HomeModule presenterView2) {
            Preconditions.checkNotNull(presenterView2);
            this.homeModule = presenterView2;
        }

        /**
         * Both arguments have the type ServerSettingDataSource: the local source first, then the
         * remote one. Swapping them would still compile but would change which source the
         * repository treats as which.
         */
        public final ServerSettingRepository createServerSettingRepository() {
            return new ServerSettingRepository(
                    (ServerSettingDataSource) AppComponent.serverSettingDataSourceProvider(AppComponent.this).get(),
                    (ServerSettingDataSource) AppComponent.serverSettingRemoteDataSourceProvider(AppComponent.this).get());
        }

        /**
         * Runs after construction, so the presenter is fully built before HomePresenterInjector
         * touches it. The same instance is returned so callers can chain.
         */
        public final HomePresenter injectPresenter(HomePresenter homePresenter) {
            HomePresenterInjector.startPresenter(homePresenter);
            return homePresenter;
        }

        /**
         * Setting the module here is required: every view factory call in this class reads
         * homeModule.
         */
        public HomeComponent(HomeModule presenterView2) {
            setModule(presenterView2);
        }

        /**
         * Passes twelve arguments in the order the factory expects. The view comes first, then the
         * graph bindings and the locally built objects. createServerSettingsUseCase and
         * createServerSettingRepository are called separately, so the presenter receives two
         * distinct ServerSettingRepository instances: one inside the use case and one passed
         * directly.
         */
        public final HomePresenter createHomePresenter() {
            HomePresenter presenter = HomePresenterFactory.newInstance(
                    HomeViewFactory.provide(this.homeModule),
                    (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get(),
                    (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get(),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get(),
                    AppComponent.getFirmwareFactory(AppComponent.this),
                    (DeviceHelper) AppComponent.provideThemedDeviceDaoProvider(AppComponent.this).get(),
                    AppComponent.deviceSettingsHelper(AppComponent.this),
                    createServerSettingsUseCase(),
                    (UserUtils) AppComponent.userUtilsProvider(AppComponent.this).get(),
                    createServerSettingRepository(),
                    createDeviceSyncUseCase(),
                    (MessagingManager) AppComponent.providesMessagingProvider(AppComponent.this).get()
            );
            // The injector step must follow newInstance, because it works on the constructed
            // presenter.
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Fills the four base-activity fields and the tracker first, then builds and sets the
         * presenter. A new presenter, and with it a new set of use cases, is created on every
         * injection of an activity.
         */
        public final HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            BaseActivityInjector.injectUserRepository(homeActivity, (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(homeActivity, (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(homeActivity, (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(homeActivity, (MigrationManager) AppComponent.migrationManagerProvider(AppComponent.this).get());
            // A new AnalyticsTracker is constructed for each injected activity instead of being
            // taken from the graph.
            BaseActivityInjector.injectTracker(homeActivity, new AnalyticsTracker());
            // This call triggers the whole chain in createHomePresenter, which builds two use
            // cases and a repository before the presenter exists.
            HomeActivityInjector.injectPresenter(homeActivity, createHomePresenter());
            return homeActivity;
        }
    }

    /**
     * Subcomponent for the calories detail activity. It follows the same base-activity injection
     * sequence as the home component, with a presenter built from fitness and workout data
     * sources.
     */
    public final class CaloriesDetailComponent implements CaloriesDetailSubcomponent {
        /**
         * Assigned by setModule from the constructor; createPresenter reads it for the view.
         */
        public CaloriesDetailModule caloriesDetailModule;

        @Override
        public void inject(CaloriesDetailActivity caloriesDetailActivity) {
            injectCaloriesDetailActivity(caloriesDetailActivity);
        }

        /**
         * Throws NullPointerException on null, so a component is never built without its module.
         */
        public final void setModule(CaloriesDetailModule caloriesDetailModule2) {
            Preconditions.checkNotNull(caloriesDetailModule2);
            this.caloriesDetailModule = caloriesDetailModule2;
        }

        /**
         * Applied to the presenter after the factory has built it, then returned unchanged for
         * chaining.
         */
        public final CaloriesDetailPresenter injectPresenter(CaloriesDetailPresenter caloriesDetailPresenter) {
            CaloriesDetailPresenterInjector.inject(caloriesDetailPresenter);
            return caloriesDetailPresenter;
        }

        /**
         * The base fields are injected first. The presenter is set last, and building it pulls ten
         * dependencies from the graph.
         */
        public final CaloriesDetailActivity injectCaloriesDetailActivity(CaloriesDetailActivity caloriesDetailActivity) {
            BaseActivityInjector.injectUserRepository(caloriesDetailActivity, (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(caloriesDetailActivity, (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(caloriesDetailActivity, (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(caloriesDetailActivity, (MigrationManager) AppComponent.migrationManagerProvider(AppComponent.this).get());
            BaseActivityInjector.injectTracker(caloriesDetailActivity, new AnalyticsTracker());
            CaloriesDetailActivityInjector.injectPresenter(caloriesDetailActivity, createPresenter());
            return caloriesDetailActivity;
        }

        /**
         * Ten arguments in factory order: the view, then the summaries, activities, user and
         * workout session repositories, the fitness data and workout DAOs, the fitness database,
         * the API service and the app. Several of them share package-level types, so any
         * reordering must match the factory signature.
         */
        public final CaloriesDetailPresenter createPresenter() {
            CaloriesDetailPresenter presenter = CaloriesDetailPresenterFactory.newInstance(
                    CaloriesDetailViewFactory.provide(this.caloriesDetailModule),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (ActivitiesRepository) AppComponent.providesActivitiesRepositoryProvider(AppComponent.this).get(),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    (WorkoutSessionRepository) AppComponent.providesWorkoutSessionRepositoryProvider(AppComponent.this).get(),
                    (FitnessDataDao) AppComponent.provideFitnessDataDaoProvider(AppComponent.this).get(),
                    (WorkoutDao) AppComponent.provideWorkoutDaoProvider(AppComponent.this).get(),
                    (FitnessDatabase) AppComponent.providesFitnessDatabaseProvider(AppComponent.this).get(),
                    (ApiService) AppComponent.provideApiServiceProvider(AppComponent.this).get(),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
            // Post-construction injection, done before the presenter is handed to the activity.
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * The module must be set here, because createPresenter reads it without a null check.
         */
        public CaloriesDetailComponent(CaloriesDetailModule caloriesDetailModule2) {
            setModule(caloriesDetailModule2);
        }
    }

    /**
     * Subcomponent that injects fields into an already existing ProfileSetupPresenter instead of
     * constructing one.
     */
    public final class ProfileSetupComponent implements ProfileSetupSubcomponent {
        /**
         * Holds the module of type ProviderModule. Nothing in the shown methods of this class
         * reads it.
         */
        public ProviderModule profileSetupModule;

        /**
         * Sets four fields and then runs the general inject step last. The sign-up email, sign-up
         * social and settings helper values are passed as returned by their accessors, without
         * get(); only the analytics helper is unwrapped from its provider.
         */
        public final ProfileSetupPresenter injectProfileSetupPresenter(ProfileSetupPresenter profileSetupPresenter) {
            ProfileSetupPresenterInjector.injectSignUpEmail(profileSetupPresenter, AppComponent.provideSignUpEmailProvider(AppComponent.this));
            ProfileSetupPresenterInjector.injectSignUpSocial(profileSetupPresenter, AppComponent.provideSignUpSocialProvider(AppComponent.this));
            ProfileSetupPresenterInjector.injectSettingsHelper(profileSetupPresenter, AppComponent.settingsHelper(AppComponent.this));
            ProfileSetupPresenterInjector.injectAnalyticsHelper(profileSetupPresenter, (AnalyticsHelper) AppComponent.providesAnalyticsHelperProvider(AppComponent.this).get());
            ProfileSetupPresenterInjector.inject(profileSetupPresenter);
            return profileSetupPresenter;
        }

        /**
         * Throws NullPointerException on null, so profileSetupModule is non-null once construction
         * finishes.
         */
        public final void setModule(ProviderModule providerModule) {
            Preconditions.checkNotNull(providerModule);
            this.profileSetupModule = providerModule;
        }

        /**
         * Stores the module through the null-checking setter.
         */
        public ProfileSetupComponent(ProviderModule providerModule) {
            setModule(providerModule);
        }
    }

    /**
     * Subcomponent for the home fragment. A single injection builds six presenters and a messaging
     * service, all viewing through the one module held here.
     */
    public final class HomeFragmentComponent implements HomeFragmentSubcomponent {
        /**
         * The fragment's entry point is named onEvent rather than inject, but it does the same job
         * of delegating to the full injection.
         */
        @Override
        public void onEvent(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        /**
         * Despite its name, this module supplies the views of all six presenters and the messaging
         * service, not only the alerts screens.
         */
        public HomeFragmentModule homeAlertsModule;

        /**
         * Throws NullPointerException on null. The constructor calls it, so every view factory
         * call below sees a set module.
         */
        public final void setModule(HomeFragmentModule homeFragmentModule) {
            Preconditions.checkNotNull(homeFragmentModule);
            this.homeAlertsModule = homeFragmentModule;
        }

        /**
         * Post-construction step for the hybrid alerts presenter; it returns the same instance.
         */
        public final HomeAlertsHybridPresenter injectAlertsHybridPresenter(HomeAlertsHybridPresenter homeAlertsHybridPresenter) {
            HomeAlertsHybridPresenterInjector.inject(homeAlertsHybridPresenter);
            return homeAlertsHybridPresenter;
        }

        /**
         * Builds seven objects fresh on each call, in order: dashboard, Diana customize, hybrid
         * customize, profile, alerts, hybrid alerts, messaging. Each one is fully constructed and
         * injected before the next starts, and each builds its own use cases. A second injection
         * therefore yields entirely new presenters.
         */
        public final HomeFragment injectHomeFragment(HomeFragment homeFragment) {
            HomeFragmentInjector.injectDashboardPresenter(homeFragment, createDashboardPresenter());
            HomeFragmentInjector.injectDianaCustomizePresenter(homeFragment, createDianaCustomizePresenter());
            HomeFragmentInjector.injectHybridCustomizePresenter(homeFragment, createHybridCustomizePresenter());
            HomeFragmentInjector.injectProfilePresenter(homeFragment, createProfilePresenter());
            HomeFragmentInjector.injectAlertsPresenter(homeFragment, createAlertsPresenter());
            HomeFragmentInjector.injectAlertsHybridPresenter(homeFragment, createAlertsHybridPresenter());
            HomeFragmentInjector.injectMessagingService(homeFragment, createMessagingService());
            return homeFragment;
        }

        /**
         * Runs the alerts presenter injector after construction and returns the same instance.
         */
        public final HomeAlertsPresenter injectAlertsPresenter(HomeAlertsPresenter homeAlertsPresenter) {
            HomeAlertsPresenterInjector.inject(homeAlertsPresenter);
            return homeAlertsPresenter;
        }

        /**
         * Runs the messaging service injector after construction and returns the same instance.
         */
        public final MessagingService injectMessagingService(MessagingService messagingService) {
            MessagingServiceInjector.inject(messagingService);
            return messagingService;
        }

        /**
         * Makes a new CustomizeHelper on each call from the app instance; only the Diana customize
         * presenter uses it here.
         */
        public final CustomizeHelper createCustomizeHelper() {
            return new CustomizeHelper((PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
        }

        /**
         * Eleven arguments in factory order. AlertsHelper and AlertsSettingsHelper are constructed
         * directly, so each presenter gets its own. The notifications and set-alarms use cases are
         * also built fresh for this presenter.
         */
        public final HomeAlertsPresenter createAlertsPresenter() {
            HomeAlertsPresenter presenter = HomeAlertsPresenterFactory.newInstance(
                    HomeAlertsViewFactory.provide(this.homeAlertsModule),
                    (DeviceHelper) AppComponent.provideThemedDeviceDaoProvider(AppComponent.this).get(),
                    (AlarmHelper) AppComponent.provideAlarmHelperProvider(AppComponent.this).get(),
                    new AlertsHelper(),
                    new AlertsSettingsHelper(),
                    createNotificationsUseCase(),
                    (NotificationSettingsDatabase) AppComponent.provideNotificationSettingsDatabaseProvider(AppComponent.this).get(),
                    createSetAlarmsUseCase(),
                    (AlarmsRepository) AppComponent.providesAlarmsRepositoryProvider(AppComponent.this).get(),
                    (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get(),
                    (DNDSettingsDatabase) AppComponent.provideDNDSettingsDatabaseProvider(AppComponent.this).get());
            // Post-construction injection must follow newInstance on the same instance.
            injectAlertsPresenter(presenter);
            return presenter;
        }

        /**
         * Builds the messaging service from the module's messaging view alone, then injects it.
         */
        public final MessagingService createMessagingService() {
            MessagingService messagingService = MessagingServiceFactory.newInstance(HomeMessagingViewFactory.provide(this.homeAlertsModule));
            injectMessagingService(messagingService);
            return messagingService;
        }

        /**
         * Storing the module here is required before any create method runs.
         */
        public HomeFragmentComponent(HomeFragmentModule homeFragmentModule) {
            setModule(homeFragmentModule);
        }

        /**
         * Post-construction step for the dashboard presenter; it returns the same instance.
         */
        public final HomeDashboardPresenter injectDashboardPresenter(HomeDashboardPresenter homeDashboardPresenter) {
            HomeDashboardPresenterInjector.inject(homeDashboardPresenter);
            return homeDashboardPresenter;
        }

        /**
         * Post-construction step for the hybrid customize presenter; it returns the same instance.
         */
        public final HomeHybridCustomizePresenter injectHybridCustomizePresenter(HomeHybridCustomizePresenter homeHybridCustomizePresenter) {
            HomeHybridCustomizePresenterInjector.inject(homeHybridCustomizePresenter);
            return homeHybridCustomizePresenter;
        }

        /**
         * Wraps the notifications repository taken from the graph into a new use case per call.
         */
        public final NotificationsUseCase createNotificationsUseCase() {
            return new NotificationsUseCase((NotificationsRepository) AppComponent.provideNotificationsRepositoryProvider(AppComponent.this).get());
        }

        /**
         * Post-construction step for the Diana customize presenter; it returns the same instance.
         */
        public final HomeDianaCustomizePresenter injectDianaCustomizePresenter(HomeDianaCustomizePresenter homeDianaCustomizePresenter) {
            HomeDianaCustomizePresenterInjector.inject(homeDianaCustomizePresenter);
            return homeDianaCustomizePresenter;
        }

        /**
         * Called by both createAlertsPresenter and createAlertsHybridPresenter, so the two alerts
         * presenters each hold their own SetAlarms built from the same app and alarms repository
         * bindings.
         */
        public final SetAlarms createSetAlarmsUseCase() {
            return new SetAlarms(
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get(),
                    (AlarmsRepository) AppComponent.providesAlarmsRepositoryProvider(AppComponent.this).get());
        }

        /**
         * Only the preset repository is unwrapped with get(). The alarms remote source, alarm
         * repository and watch face repository are passed as their accessors return them.
         */
        public final SetDianaPresetToWatchUseCase createSetDianaPresetToWatchUseCase() {
            return new SetDianaPresetToWatchUseCase(
                    (DianaPresetRepository) AppComponent.providesDianaPresetRepositoryProvider(AppComponent.this).get(),
                    AppComponent.provideAlarmsRemoteSourceProvider(AppComponent.this),
                    AppComponent.providesAlarmRepositoryProvider(AppComponent.this),
                    AppComponent.watchFaceRepositoryProvider(AppComponent.this));
        }

        /**
         * The last argument, the micro-app last-setting repository, is passed as returned without
         * get(); the other three are unwrapped from their providers.
         */
        public final SetHybridPresetToWatchUseCase createSetHybridPresetToWatchUseCase() {
            return new SetHybridPresetToWatchUseCase(
                    (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get(),
                    (HybridPresetRepository) AppComponent.providesHybridPresetRepositoryProvider(AppComponent.this).get(),
                    (MicroAppRepository) AppComponent.provideMicroAppRepositoryProvider(AppComponent.this).get(),
                    AppComponent.provideMicroAppLastSettingRepositoryProvider(AppComponent.this));
        }

        /**
         * Eight arguments: the view first, then the app, the device repository, the device
         * settings helper and four data repositories (summaries, goal tracking, sleep summaries
         * and heart rate samples).
         */
        public final HomeDashboardPresenter createDashboardPresenter() {
            HomeDashboardPresenter presenter = HomeDashboardPresenterFactory.newInstance(
                    HomeDashboardViewFactory.provide(this.homeAlertsModule),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get(),
                    (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get(),
                    AppComponent.deviceSettingsHelper(AppComponent.this),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (GoalTrackingRepository) AppComponent.providesGoalTrackingRepositoryProvider(AppComponent.this).get(),
                    (SleepSummariesRepository) AppComponent.provideSleepSummariesRepositoryProvider(AppComponent.this).get(),
                    (HeartRateSampleRepository) AppComponent.provideHeartRateSampleRepositoryProvider(AppComponent.this).get());
            injectDashboardPresenter(presenter);
            return presenter;
        }

        /**
         * Post-construction step for the profile presenter; it returns the same instance.
         */
        public final HomeProfilePresenter injectProfilePresenter(HomeProfilePresenter homeProfilePresenter) {
            HomeProfilePresenterInjector.inject(homeProfilePresenter);
            return homeProfilePresenter;
        }

        /**
         * Five arguments, sharing the same alarm helper, alarms repository and preferences
         * bindings as createAlertsPresenter but with a separate SetAlarms instance.
         */
        public final HomeAlertsHybridPresenter createAlertsHybridPresenter() {
            HomeAlertsHybridPresenter presenter = HomeAlertsHybridPresenterFactory.newInstance(
                    HomeAlertsHybridViewFactory.provide(this.homeAlertsModule),
                    (AlarmHelper) AppComponent.provideAlarmHelperProvider(AppComponent.this).get(),
                    createSetAlarmsUseCase(),
                    (AlarmsRepository) AppComponent.providesAlarmsRepositoryProvider(AppComponent.this).get(),
                    (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            injectAlertsHybridPresenter(presenter);
            return presenter;
        }

        /**
         * Eleven arguments. The watch app, complication, ring style and watch face repositories
         * are passed without get(). A new SetDianaPresetToWatchUseCase and a new CustomizeHelper
         * are built for this presenter alone.
         */
        public final HomeDianaCustomizePresenter createDianaCustomizePresenter() {
            HomeDianaCustomizePresenter presenter = HomeDianaCustomizePresenterFactory.newInstance(
                    HomeDianaCustomizeViewFactory.provide(this.homeAlertsModule),
                    AppComponent.watchAppRepositoryProvider(AppComponent.this),
                    AppComponent.complicationRepositoryProvider(AppComponent.this),
                    AppComponent.provideRingStyleRepositoryProvider(AppComponent.this),
                    (DianaPresetRepository) AppComponent.providesDianaPresetRepositoryProvider(AppComponent.this).get(),
                    createSetDianaPresetToWatchUseCase(),
                    createCustomizeHelper(),
                    (CustomizeRealDataRepository) AppComponent.provideCustomizeRealDataRepositoryProvider(AppComponent.this).get(),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    AppComponent.watchFaceRepositoryProvider(AppComponent.this),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
            injectDianaCustomizePresenter(presenter);
            return presenter;
        }

        /**
         * Unlike the other factories in this class, this one takes the app first and the view
         * second, so the order must follow the factory signature.
         */
        public final HomeHybridCustomizePresenter createHybridCustomizePresenter() {
            HomeHybridCustomizePresenter presenter = HomeHybridCustomizePresenterFactory.newInstance(
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get(),
                    HomeHybridCustomizeViewFactory.provide(this.homeAlertsModule),
                    (MicroAppRepository) AppComponent.provideMicroAppRepositoryProvider(AppComponent.this).get(),
                    (HybridPresetRepository) AppComponent.providesHybridPresetRepositoryProvider(AppComponent.this).get(),
                    createSetHybridPresetToWatchUseCase(),
                    (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            injectHybridCustomizePresenter(presenter);
            return presenter;
        }

        /**
         * Nine arguments. settingsHelper, updateUser and deleteLogoutUser come from outer
         * accessors without get(); the repositories are unwrapped from their providers.
         */
        public final HomeProfilePresenter createProfilePresenter() {
            HomeProfilePresenter presenter = HomeProfilePresenterFactory.newInstance(
                    HomeProfileViewFactory.provide(this.homeAlertsModule),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get(),
                    AppComponent.settingsHelper(AppComponent.this),
                    AppComponent.updateUser(AppComponent.this),
                    (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get(),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (SleepSummariesRepository) AppComponent.provideSleepSummariesRepositoryProvider(AppComponent.this).get(),
                    AppComponent.deleteLogoutUser(AppComponent.this));
            // Post-construction injection before the presenter reaches the fragment.
            injectProfilePresenter(presenter);
            return presenter;
        }
    }

    public final class ProfileGoalEditComponent implements ProfileGoalEditSubcomponent {
        public ProfileGoalEditModule profileGoalEditModule;

        /**
         * Follows the same base sequence as the other activities: user repository, preferences,
         * device repository, migration manager and a new tracker. The presenter from
         * buildPresenter is set last.
         */
        public final ProfileGoalEditActivity injectProfileGoalEditActivity(ProfileGoalEditActivity profileGoalEditActivity) {
            BaseActivityInjector.injectUserRepository(profileGoalEditActivity, (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(profileGoalEditActivity, (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(profileGoalEditActivity, (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(profileGoalEditActivity, (MigrationManager) AppComponent.migrationManagerProvider(AppComponent.this).get());
            BaseActivityInjector.injectTracker(profileGoalEditActivity, new AnalyticsTracker());
            ProfileGoalEditActivityInjector.injectPresenter(profileGoalEditActivity, buildPresenter());
            return profileGoalEditActivity;
        }
    }

    /**
     * Subcomponent for the profile opt-in activity. Its module has the type ShakeRequest and
     * supplies the presenter's view.
     */
    public final class ProfileOptInComponent implements ProfileOptInSubcomponent {
        /**
         * Assigned by setModule during construction; createPresenter reads it.
         */
        public ShakeRequest profileOptInModule;

        /**
         * Throws NullPointerException on null, so createPresenter never sees an unset module.
         */
        public final void setModule(ShakeRequest shakeRequest) {
            Preconditions.checkNotNull(shakeRequest);
            this.profileOptInModule = shakeRequest;
        }

        /**
         * Entry point of the subcomponent interface; it delegates to the full activity injection.
         */
        @Override
        public void inject(ProfileOptInActivity profileOptInActivity) {
            injectProfileOptInActivity(profileOptInActivity);
        }

        /**
         * Runs the opt-in presenter injector after construction and returns the same instance.
         */
        public final ProfileOptInPresenter injectPresenter(ProfileOptInPresenter profileOptInPresenter) {
            ProfileOptInPresenterInjector.inject(profileOptInPresenter);
            return profileOptInPresenter;
        }

        /**
         * The base-activity fields go in before the presenter, matching the sequence used by the
         * other activity components.
         */
        public final ProfileOptInActivity injectProfileOptInActivity(ProfileOptInActivity profileOptInActivity) {
            BaseActivityInjector.injectUserRepository(profileOptInActivity, (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(profileOptInActivity, (SharedPreferencesManager) AppComponent.sharedPreferencesProvider(AppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(profileOptInActivity, (DeviceRepository) AppComponent.providesDeviceRepositoryProvider(AppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(profileOptInActivity, (MigrationManager) AppComponent.migrationManagerProvider(AppComponent.this).get());
            BaseActivityInjector.injectTracker(profileOptInActivity, new AnalyticsTracker());
            ProfileOptInActivityInjector.injectPresenter(profileOptInActivity, createPresenter());
            return profileOptInActivity;
        }

        /**
         * Three arguments: the view from the module, the updateUser value passed without get(),
         * and the user repository.
         */
        public final ProfileOptInPresenter createPresenter() {
            ProfileOptInPresenter presenter = ProfileOptInPresenterFactory.newInstance(
                    ProfileOptInViewFactory.provide(this.profileOptInModule),
                    AppComponent.updateUser(AppComponent.this),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Sets the module through the null-checking setter before any other method can run.
         */
        public ProfileOptInComponent(ShakeRequest shakeRequest) {
            setModule(shakeRequest);
        }
    }

    /**
     * Subcomponent for the calories overview fragment. It builds day, week and month presenters
     * that all draw their views from one module.
     */
    public final class CaloriesOverviewComponent implements CaloriesOverviewSubcomponent {
        /**
         * Set only through setModule. All three view factories below read it.
         */
        public CaloriesOverviewModule caloriesOverviewModule;

        /**
         * Throws NullPointerException on null, so the three create methods always find a module.
         */
        public final void setModule(CaloriesOverviewModule caloriesOverviewModule2) {
            Preconditions.checkNotNull(caloriesOverviewModule2);
            this.caloriesOverviewModule = caloriesOverviewModule2;
        }

        /**
         * The month presenter takes the user repository, the summaries repository and the app, the
         * same set as the week presenter.
         */
        public final CaloriesOverviewMonthPresenter createMonthPresenter() {
            CaloriesOverviewMonthPresenter presenter = CaloriesOverviewMonthPresenterFactory.newInstance(
                    CaloriesOverviewMonthViewFactory.provide(this.caloriesOverviewModule),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
            injectMonthPresenter(presenter);
            return presenter;
        }

        /**
         * Same dependency set as the month presenter, but with the week view from the module.
         */
        public final CaloriesOverviewWeekPresenter createWeekPresenter() {
            CaloriesOverviewWeekPresenter presenter = CaloriesOverviewWeekPresenterFactory.newInstance(
                    CaloriesOverviewWeekViewFactory.provide(this.caloriesOverviewModule),
                    (UserRepository) AppComponent.providesUserRepositoryProvider(AppComponent.this).get(),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
            injectWeekPresenter(presenter);
            return presenter;
        }

        /**
         * Entry point of the subcomponent interface; it delegates to the fragment injection.
         */
        @Override
        public void inject(CaloriesOverviewFragment caloriesOverviewFragment) {
            injectCaloriesOverviewFragment(caloriesOverviewFragment);
        }

        /**
         * Setting the module here is required before any presenter is created.
         */
        public CaloriesOverviewComponent(CaloriesOverviewModule caloriesOverviewModule2) {
            setModule(caloriesOverviewModule2);
        }

        /**
         * Post-construction step for the day presenter; it returns the same instance.
         */
        public final CaloriesOverviewDayPresenter injectDayPresenter(CaloriesOverviewDayPresenter caloriesOverviewDayPresenter) {
            CaloriesOverviewDayPresenterInjector.inject(caloriesOverviewDayPresenter);
            return caloriesOverviewDayPresenter;
        }

        /**
         * Post-construction step for the month presenter; it returns the same instance.
         */
        public final CaloriesOverviewMonthPresenter injectMonthPresenter(CaloriesOverviewMonthPresenter caloriesOverviewMonthPresenter) {
            CaloriesOverviewMonthPresenterInjector.inject(caloriesOverviewMonthPresenter);
            return caloriesOverviewMonthPresenter;
        }

        /**
         * Unlike week and month, the day presenter takes the activities and workout session
         * repositories instead of the user repository, alongside summaries and the app.
         */
        public final CaloriesOverviewDayPresenter createDayPresenter() {
            CaloriesOverviewDayPresenter presenter = CaloriesOverviewDayPresenterFactory.newInstance(
                    CaloriesOverviewDayViewFactory.provide(this.caloriesOverviewModule),
                    (SummariesRepository) AppComponent.providesSummariesRepositoryProvider(AppComponent.this).get(),
                    (ActivitiesRepository) AppComponent.providesActivitiesRepositoryProvider(AppComponent.this).get(),
                    (WorkoutSessionRepository) AppComponent.providesWorkoutSessionRepositoryProvider(AppComponent.this).get(),
                    (PortfolioApp) AppComponent.providePortfolioApplicationProvider(AppComponent.this).get());
            injectDayPresenter(presenter);
            return presenter;
        }

        /**
         * Post-construction step for the week presenter; it returns the same instance.
         */
        public final CaloriesOverviewWeekPresenter injectWeekPresenter(CaloriesOverviewWeekPresenter caloriesOverviewWeekPresenter) {
            CaloriesOverviewWeekPresenterInjector.inject(caloriesOverviewWeekPresenter);
            return caloriesOverviewWeekPresenter;
        }

        /**
         * Builds and sets the presenters in the order day, week, month. Each is fully created and
         * injected before the next, and every call of this method produces three new presenters.
         */
        public final CaloriesOverviewFragment injectCaloriesOverviewFragment(CaloriesOverviewFragment caloriesOverviewFragment) {
            CaloriesOverviewFragmentInjector.injectDayPresenter(caloriesOverviewFragment, createDayPresenter());
            CaloriesOverviewFragmentInjector.injectWeekPresenter(caloriesOverviewFragment, createWeekPresenter());
            CaloriesOverviewFragmentInjector.injectMonthPresenter(caloriesOverviewFragment, createMonthPresenter());
            return caloriesOverviewFragment;
        }
    }
}
