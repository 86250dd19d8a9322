package com.solrerio;

import android.content.ContentResolver;
import android.content.Context;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository_Factory;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.loader.NotificationsLoader;
import com.portfolio.platform.data.source.loader.NotificationsLoader_Factory;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.migration.MigrationHelper;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsPresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;
import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.DashboardActivityPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;
import com.portfolio.platform.uirenew.splash.SplashPresenter;
import com.portfolio.platform.uirenew.splash.SplashScreenActivity;

import javax.inject.Provider;

// Dagger component; each nested class is a subcomponent that builds a screen's presenters and
// injects them into the screen.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Nested subcomponents keep no copies of app-level dependencies. Each request goes back to
     * this outer instance through DaggerAppComponent.this, so every subcomponent created from one
     * DaggerAppComponent reads the same providers.
     */
    public Provider<WorkoutDao> workoutDaoProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<ActivitySummaryDao> activitySummaryDaoProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<FitnessHelper> fitnessHelperProvider;
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<ContentResolver> contentResolverProvider;
    public AppModule appModule;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<ApiInterceptor> apiInterceptorProvider;
    public Provider<ApiAuthenticator> apiAuthenticatorProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabaseProvider;
    public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;
    public Provider<PortfolioDataHelper> portfolioDataHelperProvider;
    public Provider<AuthApiUserService> authApiUserServiceProvider;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<MFLoginWechatManager> loginWechatManagerProvider;
    public Provider<UserDataSource> userRemoteDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDaoProvider;
    public MicroAppLastSettingRepository_Factory microAppLastSettingRepositoryFactory;
    public Provider<UserDataSource> userLocalDataSourceProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDaoProvider;
    public Provider<MigrationManager> migrationManagerProvider;
    public Provider<UserRepository> userRepositoryProvider;

    /**
     * Injects an activity only. Its presenter is obtained from the outer component rather than
     * built from a module.
     */
    public final class SleepDetailComponent implements SleepDetailSubcomponent {
        public ViewWrapper2 module;

        /**
         * Runs member injection and returns the same instance it was given, so callers can build
         * and inject in one expression.
         */
        public final SleepDetailPresenter injectPresenter(SleepDetailPresenter sleepDetailPresenter) {
            SleepDetailInjector.injectPresenter(sleepDetailPresenter);
            return sleepDetailPresenter;
        }

        public final void setModule(ViewWrapper2 arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SleepDetailActivity sleepDetailActivity) {
            injectActivity(sleepDetailActivity);
        }

        public final SleepDetailActivity injectActivity(SleepDetailActivity instance) {
            // The same sequence is followed by every activity subcomponent in this class. It sets
            // user repository, shared preferences, device repository, migration manager and
            // tracker, and sets the screen presenter last. Each dependency is fetched from the
            // outer providers on every inject call.
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            // A new GetRssiUseCase is constructed for each injected activity rather than taken
            // from a provider. The other activity subcomponents below do the same.
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            // The presenter comes from the outer component, not from this subcomponent. The
            // ViewWrapper2 module held here plays no part in building it.
            SleepDetailActivityMembersInjector.injectPresenter(instance,
                    DaggerAppComponent.this.getSleepDetailPresenter());
            return instance;
        }
    }

    /**
     * Builds the connected-apps presenter from the ViewPresenter module plus the user repository,
     * PortfolioApp and connected-apps manager from the outer component.
     */
    public final class ConnectedAppsSubcomponent implements ConnectedAppsComponent {
        public ViewPresenter module;

        public ConnectedAppsSubcomponent(
                ViewPresenter arg) {
            setModule(arg);
        }

        /**
         * Every call constructs a new presenter and runs member injection on it before returning.
         * injectActivity calls this once per inject, so injecting an activity again gives it a
         * fresh presenter instance.
         */
        public final ConnectedAppsPresenter buildPresenter() {
            ConnectedAppsPresenter connectedAppsPresenter = ConnectedAppsPresenterFactory.newInstance(
                    ProviderFactory3.provideInstance(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.getConnectedAppsManager(DaggerAppComponent.this));
            injectPresenter(connectedAppsPresenter);
            return connectedAppsPresenter;
        }

        public final ConnectedAppsPresenter injectPresenter(
                ConnectedAppsPresenter connectedAppsPresenter) {
            ConnectedAppsPresenterMembersInjector.injectMembers(connectedAppsPresenter);
            return connectedAppsPresenter;
        }

        /**
         * The argument is checked for null before it is stored. The constructor routes through
         * here, so buildPresenter reads module without a check of its own.
         */
        public final void setModule(ViewPresenter arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(ConnectedAppsActivity activity) {
            injectActivity(activity);
        }

        /**
         * Same activity sequence as the other subcomponents; the connected-apps presenter is set
         * after the base fields.
         */
        public final ConnectedAppsActivity injectActivity(ConnectedAppsActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            ConnectedAppsActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }
    }

    /**
     * Each presenter built here gets its own helper and use-case instances. Only the use-case
     * handler and repositories are shared through the outer providers.
     */
    public final class NotificationContactsAssignedSubcomponent implements NotificationContactsAndAppsAssignedComponent {
        public ViewLoaderHolder module;

        public NotificationContactsAssignedSubcomponent(
                ViewLoaderHolder arg) {
            setModule(arg);
        }

        /**
         * A new helper is created per presenter. It is bound to the Context from the app-level
         * provider, not to the activity being injected.
         */
        public final NotificationAppsHelper buildHelper() {
            return new NotificationAppsHelper(
                    (Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get());
        }

        public final NotificationContactsAndAppsAssignedPresenter injectPresenter(
                NotificationContactsAndAppsAssignedPresenter notificationContactsAndAppsAssignedPresenter) {
            NotificationContactsAndAppsAssignedPresenterInjector.inject(notificationContactsAndAppsAssignedPresenter);
            return notificationContactsAndAppsAssignedPresenter;
        }

        public final void setModule(ViewLoaderHolder arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(
                NotificationContactsAndAppsAssignedActivity assignedContactsAndAppsActivity) {
            injectActivity(assignedContactsAndAppsActivity);
        }

        public final NotificationContactsAndAppsAssignedActivity injectActivity(
                NotificationContactsAndAppsAssignedActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            NotificationContactsAndAppsAssignedActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }

        public final NotificationContactsAndAppsAssignedPresenter buildPresenter() {
            // Arguments are positional and evaluated left to right. The view and value are taken
            // from the module first, then getLoaderId is read, then buildHelper,
            // buildNotificationSource and buildAssignedSource run in that order. The loader id is
            // read from the module on every build, so a different id on the module shows up only
            // in presenters built after it changed.
            NotificationContactsAndAppsAssignedPresenter notificationContactsAndAppsAssignedPresenter =
                    NotificationContactsAndAppsAssignedPresenterFactory.newInstance(
                            ContactsAndAppsAssignedViewFactory.provideView(module),
                            ContactsAndAppsAssignedValueFactory.provideValue(module),
                            module.getLoaderId(),
                            (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(),
                            new ContactGroupsHelper(),
                            buildHelper(),
                            buildNotificationSource(),
                            buildAssignedSource());
            injectPresenter(notificationContactsAndAppsAssignedPresenter);
            return notificationContactsAndAppsAssignedPresenter;
        }

        /**
         * Each call creates a new use case and asks the outer provider again for
         * NotificationsRepository. Whether this yields the same repository as buildAssignedSource
         * depends on how that provider is bound.
         */
        public final LoadNotificationsUseCase buildNotificationSource() {
            return new LoadNotificationsUseCase(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Takes NotificationsRepository and DeviceRepository in that order, each pulled from the
         * outer providers at the moment this presenter is built.
         */
        public final SetNotificationFiltersUseCase buildAssignedSource() {
            return new SetNotificationFiltersUseCase(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get(),
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
        }
    }

    public final class SleepOverviewSubcomponent implements SleepOverviewComponent {
        public SleepOverviewDayPresenter_Module module;

        public SleepOverviewSubcomponent(
                SleepOverviewDayPresenter_Module arg) {
            setModule(arg);
        }

        /**
         * The day presenter is the only one that takes SleepSessionsRepository. Week and month
         * take UserRepository instead, alongside SleepSummariesRepository and PortfolioApp.
         */
        public final SleepOverviewDayPresenter buildDayPresenter() {
            SleepOverviewDayPresenter sleepOverviewDayPresenter = SleepOverviewDayPresenterFactory.newInstance(
                    SleepOverviewDayViewFactory.provideView(module),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.getSleepSessionsRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectDayPresenter(sleepOverviewDayPresenter);
            return sleepOverviewDayPresenter;
        }

        public final SleepOverviewDayPresenter injectDayPresenter(
                SleepOverviewDayPresenter sleepOverviewDayPresenter) {
            SleepOverviewDayPresenterInjector.inject(sleepOverviewDayPresenter);
            return sleepOverviewDayPresenter;
        }

        public final SleepOverviewMonthPresenter injectMonthPresenter(
                SleepOverviewMonthPresenter sleepOverviewMonthPresenter) {
            SleepOverviewMonthPresenterInjector.inject(sleepOverviewMonthPresenter);
            return sleepOverviewMonthPresenter;
        }

        public final SleepOverviewWeekPresenter injectWeekPresenter(
                SleepOverviewWeekPresenter sleepOverviewWeekPresenter) {
            SleepOverviewWeekPresenterInjector.inject(sleepOverviewWeekPresenter);
            return sleepOverviewWeekPresenter;
        }

        public final void setModule(SleepOverviewDayPresenter_Module arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SleepOverviewFragment sleepOverviewFragment) {
            injectFragment(sleepOverviewFragment);
        }

        /**
         * Each fragment injection builds three separate presenters in the order day, week, month.
         * Each one is member-injected before the fragment receives it, and all three draw their
         * views from the same module.
         */
        public final SleepOverviewFragment injectFragment(SleepOverviewFragment instance) {
            SleepOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            SleepOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            SleepOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final SleepOverviewMonthPresenter buildMonthPresenter() {
            SleepOverviewMonthPresenter sleepOverviewMonthPresenter = SleepOverviewMonthPresenterFactory.newInstance(
                    SleepOverviewMonthViewFactory.provideView(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectMonthPresenter(sleepOverviewMonthPresenter);
            return sleepOverviewMonthPresenter;
        }

        public final SleepOverviewWeekPresenter buildWeekPresenter() {
            SleepOverviewWeekPresenter sleepOverviewWeekPresenter = SleepOverviewWeekPresenterFactory.newInstance(
                    SleepOverviewWeekViewFactory.provideView(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectWeekPresenter(sleepOverviewWeekPresenter);
            return sleepOverviewWeekPresenter;
        }
    }

    /**
     * The constructor argument is not kept. Injection needs only the app-level ViewModelFactory2,
     * which is fetched fresh on each inject.
     */
    public final class CustomizeThemeSubcomponent implements CustomizeThemeComponent {

        public CustomizeThemeSubcomponent(
                CustomizeThemeModule arg) {
        }

        @Override
        public void inject(CustomizeThemeFragment fragment) {
            injectFragment(fragment);
        }

        public final CustomizeThemeFragment injectFragment(CustomizeThemeFragment instance) {
            CustomizeThemeFragmentMembersInjector.injectViewModelFactory(instance,
                    (ViewModelFactory2) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    public final class NotificationContactsSubcomponent implements NotificationContactsComponent {
        public ProviderModule2 module;

        public NotificationContactsSubcomponent(
                ProviderModule2 arg) {
            setModule(arg);
        }

        /**
         * The view comes from ProvidesFactory4 and the value from
         * NotificationContactsValueFactory, both read from the same module.
         * GetAllContactGroupUseCase is created with no dependencies, while the save use case is
         * built from NotificationsRepository.
         */
        public final NotificationContactsPresenter buildPresenter() {
            NotificationContactsPresenter notificationContactsPresenter = NotificationContactsPresenterFactory.newInstance(
                    ProvidesFactory4.provide(module),
                    (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(),
                    new GetAllContactGroupUseCase(),
                    buildContactsSource(),
                    NotificationContactsValueFactory.provideValue(module));
            injectPresenter(notificationContactsPresenter);
            return notificationContactsPresenter;
        }

        public final NotificationContactsPresenter injectPresenter(
                NotificationContactsPresenter notificationContactsPresenter) {
            NotificationContactsPresenterInjector.inject(notificationContactsPresenter);
            return notificationContactsPresenter;
        }

        public final void setModule(ProviderModule2 arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(NotificationContactsActivity notificationContactsActivity) {
            injectActivity(notificationContactsActivity);
        }

        /**
         * A new use case is built per presenter, with NotificationsRepository requested from the
         * outer provider at that moment.
         */
        public final SaveContactGroupsNotificationUseCase buildContactsSource() {
            return new SaveContactGroupsNotificationUseCase(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final NotificationContactsActivity injectActivity(
                NotificationContactsActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            NotificationContactsActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }
    }

    public final class SplashSubcomponent implements SplashComponent {
        public ViewContainer module;

        public SplashSubcomponent(
                ViewContainer arg) {
            setModule(arg);
        }

        /**
         * The view is taken through NonNullProviderFactory2 from the module. The remaining
         * arguments are the user repository, migration helper and shared preferences, in that
         * order, and all come from the outer component.
         */
        public final SplashPresenter buildPresenter() {
            SplashPresenter splashPresenter = SplashPresenterFactory.newInstance(
                    NonNullProviderFactory2.provideNonNull(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (MigrationHelper) DaggerAppComponent.getMigrationHelperProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectPresenter(splashPresenter);
            return splashPresenter;
        }

        public final SplashPresenter injectPresenter(SplashPresenter splashPresenter) {
            SplashPresenterInjector.inject(splashPresenter);
            return splashPresenter;
        }

        public final void setModule(ViewContainer arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectActivity(activity);
        }

        /**
         * Base fields are set before buildPresenter runs, and the splash presenter receives its
         * own references to user repository and shared preferences from the same outer providers.
         */
        public final SplashScreenActivity injectActivity(SplashScreenActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            SplashScreenActivityMembersInjector.injectPresenter(instance,
                    buildPresenter());
            return instance;
        }
    }

    /**
     * The constructor argument is not kept, and the fragment receives only the ViewModelFactory2
     * from the outer component.
     */
    public final class WatchSettingsSubcomponent implements WatchSettingsComponent {

        public WatchSettingsSubcomponent(
                WatchSettingsModule arg) {
        }

        @Override
        public void inject(WatchAppDetailFragment watchAppDetailFragment) {
            injectFragment(watchAppDetailFragment);
        }

        public final WatchAppDetailFragment injectFragment(WatchAppDetailFragment instance) {
            FieldInjector.injectMember(instance,
                    (ViewModelFactory2) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    public final class NotificationDialLandingSubcomponent
            implements NotificationDialLandingComponent {
        public DeviceFileRequest module;

        public NotificationDialLandingSubcomponent(
                DeviceFileRequest arg) {
            setModule(arg);
        }

        /**
         * The view and value come from the same module, and buildLoader runs between them because
         * arguments are evaluated left to right.
         */
        public final NotificationDialLandingPresenter buildPresenter() {
            NotificationDialLandingPresenter notificationDialLandingPresenter =
                    NotificationDialLandingPresenterFactory.newInstance(
                            NotificationDialLandingViewFactory.provideView(module),
                            buildLoader(),
                            NotificationDialLandingValueFactory.provideValue(module));
            injectPresenter(notificationDialLandingPresenter);
            return notificationDialLandingPresenter;
        }

        public final NotificationDialLandingPresenter injectPresenter(
                NotificationDialLandingPresenter notificationDialLandingPresenter) {
            NotificationDialLandingPresenterInjector.inject(notificationDialLandingPresenter);
            return notificationDialLandingPresenter;
        }

        public final void setModule(DeviceFileRequest arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(NotificationDialLandingActivity notificationDialLandingActivity) {
            injectActivity(notificationDialLandingActivity);
        }

        /**
         * A new loader is built per presenter from the app-level Context and
         * NotificationsRepository, not from the activity's own Context.
         */
        public final NotificationsLoader buildLoader() {
            return NotificationsLoader_Factory.newNotificationsLoader(
                    (Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get(),
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final NotificationDialLandingActivity injectActivity(
                NotificationDialLandingActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            NotificationDialLandingActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }
    }

    /**
     * onResult serves as the injection entry point for ThemesFragment. The SleepSummaryRequest
     * argument is not kept.
     */
    public final class WatchFaceSubcomponent implements ResultListener4 {

        public WatchFaceSubcomponent(
                SleepSummaryRequest arg) {
        }

        /**
         * Delegates to injectFragment; the ThemesFragment gets only the shared view-model factory.
         */
        @Override
        public void onResult(ThemesFragment themesFragment) {
            injectFragment(themesFragment);
        }

        public final ThemesFragment injectFragment(ThemesFragment instance) {
            ComponentMembersInjector.injectValue(instance,
                    (ViewModelFactory2) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    /**
     * One SummaryViews module supplies the views for the activity, active time, calories and goal
     * tracking presenters.
     */
    public final class DashboardComponent implements DashboardSubcomponent {
        public SummaryViews module;

        public DashboardComponent(
                SummaryViews arg) {
            setModule(arg);
        }

        /**
         * Active time, activity and calories presenters take the same eight dependencies in the
         * same order. They differ only in the view factory applied to module, so the three
         * argument lists stay aligned when one factory signature changes.
         */
        public final DashboardActiveTimePresenter buildActiveTimePresenter() {
            DashboardActiveTimePresenter dashboardActiveTimePresenter = DashboardActiveTimePresenterFactory.newInstance(
                    SummaryViewsHelper.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.getFitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (AppExecutors2) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectActiveTimePresenter(dashboardActiveTimePresenter);
            return dashboardActiveTimePresenter;
        }

        public final DashboardActiveTimePresenter injectActiveTimePresenter(
                DashboardActiveTimePresenter dashboardActiveTimePresenter) {
            DashboardActiveTimePresenterInjector.inject(dashboardActiveTimePresenter);
            return dashboardActiveTimePresenter;
        }

        public final DashboardActivityPresenter injectActivityPresenter(
                DashboardActivityPresenter dashboardActivityPresenter) {
            DashboardActivityPresenterInjector.inject(dashboardActivityPresenter);
            return dashboardActivityPresenter;
        }

        public final DashboardCaloriesPresenter injectCaloriesPresenter(
                DashboardCaloriesPresenter dashboardCaloriesPresenter) {
            DashboardCaloriesPresenterInjector.inject(dashboardCaloriesPresenter);
            return dashboardCaloriesPresenter;
        }

        public final DashboardGoalTrackingPresenter injectGoalTrackingPresenter(
                DashboardGoalTrackingPresenter dashboardGoalTrackingPresenter) {
            DashboardGoalTrackingPresenterInjector.inject(dashboardGoalTrackingPresenter);
            return dashboardGoalTrackingPresenter;
        }

        public final DashboardHeartRatePresenter injectHeartRatePresenter(
                DashboardHeartRatePresenter dashboardHeartRatePresenter) {
            DashboardHeartRatePresenterInjector.inject(dashboardHeartRatePresenter);
            return dashboardHeartRatePresenter;
        }

        public final DashboardSleepPresenter injectSleepPresenter(
                DashboardSleepPresenter dashboardSleepPresenter) {
            DashboardSleepPresenterInjector.inject(dashboardSleepPresenter);
            return dashboardSleepPresenter;
        }

        @Override
        public void inject(HomeDashboardFragment homeDashboardFragment) {
            injectFragment(homeDashboardFragment);
        }

        public final void setModule(SummaryViews arg) {
            Preconditions4.checkNotNull(arg);
            module = arg;
        }

        /**
         * Six presenters are built on every call, in the order listed. Activity, active time,
         * calories and goal tracking are built here from the SummaryViews module; heart rate and
         * sleep are taken from the outer component.
         */
        public final HomeDashboardFragment injectFragment(HomeDashboardFragment homeDashboardFragment) {
            HomeDashboardFragmentMembersInjector.injectActivityPresenter(homeDashboardFragment, buildActivityPresenter());
            HomeDashboardFragmentMembersInjector.injectActiveTimePresenter(homeDashboardFragment, buildActiveTimePresenter());
            HomeDashboardFragmentMembersInjector.injectCaloriesPresenter(homeDashboardFragment, buildCaloriesPresenter());
            // Heart rate and sleep presenters come from the outer component rather than from this
            // subcomponent. They are therefore not bound to this SummaryViews module, unlike the
            // other four presenters set on the same fragment.
            HomeDashboardFragmentMembersInjector.injectHeartRatePresenter(homeDashboardFragment,
                    DaggerAppComponent.this.getHeartRatePresenter());
            HomeDashboardFragmentMembersInjector.injectSleepPresenter(homeDashboardFragment,
                    DaggerAppComponent.this.getSleepPresenter());
            HomeDashboardFragmentMembersInjector.injectGoalTrackingPresenter(homeDashboardFragment, buildGoalTrackingPresenter());
            return homeDashboardFragment;
        }

        public final DashboardActivityPresenter buildActivityPresenter() {
            DashboardActivityPresenter dashboardActivityPresenter = DashboardActivityPresenterFactory.newInstance(
                    ActivityViewFactory.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.getFitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (AppExecutors2) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectActivityPresenter(dashboardActivityPresenter);
            return dashboardActivityPresenter;
        }

        public final DashboardCaloriesPresenter buildCaloriesPresenter() {
            DashboardCaloriesPresenter dashboardCaloriesPresenter = DashboardCaloriesPresenterFactory.newInstance(
                    CaloriesViewFactory.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.getFitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (AppExecutors2) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectCaloriesPresenter(dashboardCaloriesPresenter);
            return dashboardCaloriesPresenter;
        }

        /**
         * Goal tracking uses its own repository, DAO and database instead of the fitness sources.
         * It takes no FitnessHelper, so its argument list is shorter than the other dashboard
         * presenters'.
         */
        public final DashboardGoalTrackingPresenter buildGoalTrackingPresenter() {
            DashboardGoalTrackingPresenter dashboardGoalTrackingPresenter = DashboardGoalTrackingPresenterFactory.newInstance(
                    GoalTrackingViewFactory.provideView(module),
                    (GoalTrackingRepository) DaggerAppComponent.getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingDao) DaggerAppComponent.getGoalTrackingDaoProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingDatabase) DaggerAppComponent.getGoalTrackingDatabaseProvider(DaggerAppComponent.this).get(),
                    (AppExecutors2) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get());
            injectGoalTrackingPresenter(dashboardGoalTrackingPresenter);
            return dashboardGoalTrackingPresenter;
        }
    }
}
