package com.solrerio;

import android.content.Context;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.ui.user.usecase.ResetPasswordUseCase;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter;
import com.portfolio.platform.uirenew.onboarding.forgotPassword.ForgotPasswordActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;
import com.portfolio.platform.uirenew.permission.PermissionActivity;
import com.portfolio.platform.uirenew.welcome.WelcomeActivity;

import javax.inject.Provider;

// Application component: app-wide providers and the subcomponents that inject single screens.
public final class DaggerAppComponent implements AppComponent {
    /**
     * The nested components reach app-wide dependencies through static helper calls that take
     * DaggerAppComponent.this, and they call .get() on each injection. Whether instances are
     * shared therefore depends on how those providers are built, not on the components.
     */
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;
    public Provider<FitnessDataDao> fitnessDataDao;
    public Provider<AnalyticsHelper> analyticsHelper;
    public Provider<CategoryDatabase> categoryDatabase;
    public Provider<CategoryDao> categoryDao;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<WatchFaceDao> watchFaceDao;
    public AppModule appModule;
    public Provider<Context> context;
    public Provider<SharedPreferencesManager> preferences;
    public Provider<ThemeDao> themeDao;
    public Provider<ViewModelFactory2> activityHelper;
    public Provider<PortfolioApp> portfolioApp;
    public Provider<ShortcutApiService> shortcutApiService;
    public Provider<ThemeRepository> themeRepository;
    public Provider<DNDSettingsDatabase> dndSettingsDatabase;
    /**
     * This field and microAppSettingLocalDataSource share the type MicroAppSettingDataSource.
     * Swapping them still compiles, so check the wiring by name whenever either one changes.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingDataSource;
    public Provider<ApplicationEventListener> applicationEventListener;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSource;
    public Provider<ShakeFeedbackService> shakeFeedbackService;
    public Provider<DianaNotificationComponent> dianaNotificationComponent;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;
    public Provider<AppDatabaseManager> bleCommandHelper;
    public Provider<AuthApiGuestService> authApiGuestService;
    public Provider<AuthenticationInterceptor> authenticationInterceptor;
    public Provider<TokenAuthenticator> apiHelperProvider;
    public Provider<DianaPresetRepository> dianaPresetRepository;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabase;
    public Provider<CustomizeRealDataDao> customizeRealDataDao;
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<UserRepository> userRepository;
    public Provider<HeartRateSampleRepository> heartRateSampleRepository;

    /**
     * Per-screen component for WelcomeActivity. It holds the module passed in at construction and
     * builds a new WelcomePresenter on every inject call.
     */
    public final class WelcomeActivityComponent implements WelcomeActivityInjector {
        public ViewWrapper6 welcomeModule;

        /**
         * The constructor routes through setModule, so the module passes
         * Preconditions4.checkNotNull before it is stored.
         */
        public WelcomeActivityComponent(ViewWrapper6 module) {
            this.setModule(module);
        }

        @Override
        public void inject(WelcomeActivity activity) {
            this.injectWelcomeActivity(activity);
        }

        /**
         * The five base-activity members are set first, then the screen presenter. Every call
         * pulls fresh values from the app providers and creates a new GetRssiUseCase, so
         * activities injected here never share that use case. The method returns the same instance
         * it received.
         */
        public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            // Each cast turns a provider result into the parameter type. A provider bound to a
            // different type fails here with ClassCastException when the screen is injected, not
            // when the component is created.
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            // The SharedPreferencesManager comes from deviceSyncHelperProvider. Every component in
            // this class uses that same source for it.
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            // buildPresenter runs as an argument, so the presenter is constructed and has its own
            // members injected before the activity receives it.
            WelcomeActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        /**
         * welcomeModule is read on every call, not captured at construction, so a module set later
         * through setModule only affects presenters built after that.
         */
        public final WelcomePresenter buildPresenter() {
            WelcomePresenter presenter = WelcomePresenterFactory.create(ProvideNonNullFactory2.provide(this.welcomeModule));
            this.injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection on the presenter runs after construction. Returning the instance lets
         * the build method hand it on inline.
         */
        public final WelcomePresenter injectPresenter(WelcomePresenter instance) {
            ActionMembersInjector.injectMembers(instance);
            return instance;
        }

        /**
         * Assign the module only through this method so the check always runs. Writing the public
         * field directly skips that step.
         */
        public final void setModule(ViewWrapper6 module) {
            Preconditions4.checkNotNull(module);
            this.welcomeModule = module;
        }
    }

    /**
     * Component for PairingActivity. Its presenter has the widest dependency set of any screen in
     * this class.
     */
    public final class PairingActivityComponent implements PairingActivityInjector2 {
        public PairingModule module;

        /**
         * This is the same base-activity sequence as the other activity components. When the base
         * class gains or loses a dependency, change all of these blocks together.
         */
        public final PairingActivity injectPairingActivity(PairingActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            PairingActivityInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final PairingPresenter buildPresenter() {
            // Arguments are positional and must follow the parameter order of
            // PairingPresenterFactory.create. AppPreferences and GetAllContactGroupUseCase are
            // created fresh for every presenter. The results of deviceSettingsHelper(...) and
            // setNotification(...) are passed as returned, with no .get(), unlike the
            // provider-backed arguments around them.
            PairingPresenter piPresenter = PairingPresenterFactory.create(ProvidesFactory6.provide(this.module), this.createLinkDeviceUseCase(), (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get(), (NotificationsRepository)getNotificationsRepository(DaggerAppComponent.this).get(), new AppPreferences(), new GetAllContactGroupUseCase(), deviceSettingsHelper(DaggerAppComponent.this), (NotificationSettingsDatabase)getNotificationSettingsDatabase(DaggerAppComponent.this).get(), setNotification(DaggerAppComponent.this), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            this.injectPresenter(piPresenter);
            return piPresenter;
        }
    }

    /**
     * Component for ActiveTimeOverviewFragment. One injection yields three presenters (day, week
     * and month), all built from the same module.
     */
    public final class ActiveTimeOverviewComponent implements ActiveTimeOverviewInjector {
        public ActiveTimeOverviewModule activeTimeOverviewModule;

        public ActiveTimeOverviewComponent(ActiveTimeOverviewModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(ActiveTimeOverviewFragment activity) {
            this.injectFragment(activity);
        }

        /**
         * Each call builds all three presenters again. Nothing in this class caches them between
         * calls.
         */
        public final ActiveTimeOverviewFragment injectFragment(ActiveTimeOverviewFragment instance) {
            ActiveTimeOverviewFragmentMembersInjector.injectDayPresenter(instance, this.buildDayPresenter());
            ActiveTimeOverviewFragmentMembersInjector.injectWeekPresenter(instance, this.buildWeekPresenter());
            ActiveTimeOverviewFragmentMembersInjector.injectMonthPresenter(instance, this.buildMonthPresenter());
            return instance;
        }

        public final ActiveTimeOverviewDayPresenter buildDayPresenter() {
            // The day presenter takes ActivitiesRepository and WorkoutSessionRepository. The week
            // and month presenters take UserRepository instead.
            ActiveTimeOverviewDayPresenter cotpPresenter = ActiveTimeOverviewDayPresenterFactory.create(ProvideFactory.provide(this.activeTimeOverviewModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectDayPresenter(cotpPresenter);
            return cotpPresenter;
        }

        public final ActiveTimeOverviewDayPresenter injectDayPresenter(ActiveTimeOverviewDayPresenter instance) {
            ActiveTimeOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActiveTimeOverviewWeekPresenter buildWeekPresenter() {
            // Each presenter gets its first argument from its own provides factory applied to the
            // shared module. Using another period's factory would still compile, because the
            // module is the same.
            ActiveTimeOverviewWeekPresenter presenter = ActiveTimeOverviewWeekPresenterFactory.create(ActiveTimeOverviewWeekProvidesFactory.provide(this.activeTimeOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectWeekPresenter(presenter);
            return presenter;
        }

        public final ActiveTimeOverviewWeekPresenter injectWeekPresenter(ActiveTimeOverviewWeekPresenter instance) {
            ActiveTimeOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActiveTimeOverviewMonthPresenter buildMonthPresenter() {
            ActiveTimeOverviewMonthPresenter presenter = ActiveTimeOverviewMonthPresenterFactory.create(ActiveTimeOverviewMonthProvidesFactory.provide(this.activeTimeOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectMonthPresenter(presenter);
            return presenter;
        }

        public final ActiveTimeOverviewMonthPresenter injectMonthPresenter(ActiveTimeOverviewMonthPresenter instance) {
            ActiveTimeOverviewMonthPresenterInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ActiveTimeOverviewModule module) {
            Preconditions4.checkNotNull(module);
            this.activeTimeOverviewModule = module;
        }

    }

    /**
     * Component for ForgotPasswordActivity. The presenter depends on the module and a freshly
     * built reset-password use case.
     */
    public final class ForgotPasswordComponent implements ForgotPasswordInjector {
        public ForgotPasswordModule forgotPasswordModule;

        public ForgotPasswordComponent(ForgotPasswordModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            this.injectForgotPasswordActivity(activity);
        }

        /**
         * A new ResetPasswordUseCase is built on each call from the guest auth service. It is not
         * shared between presenters built here.
         */
        public final ResetPasswordUseCase buildResetPasswordUseCase() {
            return new ResetPasswordUseCase((AuthApiGuestService)getAuthApiGuestService(DaggerAppComponent.this).get());
        }

        public final ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            ForgotPasswordActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        public final ResetPasswordPresenter buildPresenter() {

            // The module supplies the first argument. The use case is built inline, so every
            // presenter gets its own.
            ResetPasswordPresenter fpPresenter = ResetPasswordPresenterFactory.create(ForgotPasswordProvidesFactory.provide(this.forgotPasswordModule), this.buildResetPasswordUseCase());
            this.injectPresenter(fpPresenter);
            return fpPresenter;
        }

        public final ResetPasswordPresenter injectPresenter(ResetPasswordPresenter instance) {
            ResetPasswordPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ForgotPasswordModule module) {
            Preconditions4.checkNotNull(module);
            this.forgotPasswordModule = module;
        }


    }

    /**
     * Component for PairingInstructionsActivity. It follows the usual activity sequence and adds a
     * presenter built from the module alone.
     */
    public final class PairingInstructionsComponent implements PairingInstructionsInjector {
        public PairingInstructionsHolder pairingInstructionsModule;

        public PairingInstructionsComponent(PairingInstructionsHolder module) {
            this.setModule(module);
        }

        @Override
        public void inject(PairingInstructionsActivity activity) {
            this.injectPairingInstructionsActivity(activity);
        }

        public final PairingInstructionsActivity injectPairingInstructionsActivity(PairingInstructionsActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            PairingInstructionsActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        public final PairingInstructionsPresenter buildPresenter() {
            // The only input is the module, passed through ModuleFactory. This presenter takes no
            // app-wide dependency.
            PairingInstructionsPresenter piPresenter = ModuleFactory.create(ProvidesNonNullFactory.provide(this.pairingInstructionsModule));
            this.injectPresenter(piPresenter);
            return piPresenter;
        }

        public final PairingInstructionsPresenter injectPresenter(PairingInstructionsPresenter instance) {
            PairingInstructionsPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(PairingInstructionsHolder module) {
            Preconditions4.checkNotNull(module);
            this.pairingInstructionsModule = module;
        }
    }

    /**
     * Component for ActivityDetailActivity. Its presenter draws on both repositories and raw
     * data-layer objects.
     */
    public final class ActivityDetailComponent implements ActivityDetailInjector {
        public ActivityDetailModule activityDetailModule;

        public ActivityDetailComponent(ActivityDetailModule module) {
            this.setModule(module);
        }

        /**
         * This is the interface entry point. It discards the returned instance because injection
         * mutates the activity in place.
         */
        @Override
        public void inject(ActivityDetailActivity arg0) {
            injectActivityDetailActivity(arg0);
        }

        public final ActivityDetailActivity injectActivityDetailActivity(ActivityDetailActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            ActivityDetailActivityMembersInjector.injectDependency(instance, buildPresenter());
            return instance;
        }

        public final ActivityDetailPresenter buildPresenter() {
            // Ten positional arguments, several of them closely related data-layer types
            // (FitnessDataDao, WorkoutDao, FitnessDatabase), so the order must match
            // ActivityDetailPresenterFactory.create exactly. The AppExecutors2 value comes from
            // getApiTokenProvider, as it does for the goal-tracking detail screen.
            ActivityDetailPresenter adpPresenter = ActivityDetailPresenterFactory.create(ActivityDetailProvidesFactory.provide(this.activityDetailModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (FitnessDataDao)getFitnessDataDao(DaggerAppComponent.this).get(), (WorkoutDao)getWorkoutDao(DaggerAppComponent.this).get(), (FitnessDatabase)getFitnessDatabase(DaggerAppComponent.this).get(), (AppExecutors2)getApiTokenProvider(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectPresenter(adpPresenter);
            return adpPresenter;
        }

        public final ActivityDetailPresenter injectPresenter(ActivityDetailPresenter instance) {
            ActivityDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ActivityDetailModule module) {
            Preconditions4.checkNotNull(module);
            this.activityDetailModule = module;
        }
    }

    /**
     * Component for GoalTrackingDetailActivity. It mirrors the activity detail component, using
     * goal-tracking data sources instead.
     */
    public final class GoalTrackingDetailComponent implements GoalTrackingDetailInjector2 {
        public GoalTrackingDetailModule goalTrackingDetailModule;

        public GoalTrackingDetailComponent(GoalTrackingDetailModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(GoalTrackingDetailActivity arg0) {
            this.injectGoalTrackingDetailActivity(arg0);
        }

        public final GoalTrackingDetailActivity injectGoalTrackingDetailActivity(GoalTrackingDetailActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            GoalTrackingDetailInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final GoalTrackingDetailPresenter buildPresenter() {
            // GoalTrackingRepository, GoalTrackingDao and GoalTrackingDatabase are each obtained
            // with a separate .get() at build time.
            GoalTrackingDetailPresenter presenter = GoalTrackingDetailPresenterFactory.create(GoalTrackingDetailProvidesFactory.provide(this.goalTrackingDetailModule), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(), (GoalTrackingDao)getGoalTrackingDaoProvider(DaggerAppComponent.this).get(), (GoalTrackingDatabase)getGoalTrackingDatabaseProvider(DaggerAppComponent.this).get(), (AppExecutors2)getApiTokenProvider(DaggerAppComponent.this).get());
            this.injectPresenter(presenter);
            return presenter;
        }

        public final GoalTrackingDetailPresenter injectPresenter(GoalTrackingDetailPresenter instance) {
            GoalTrackingDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(GoalTrackingDetailModule module) {
            Preconditions4.checkNotNull(module);
            this.goalTrackingDetailModule = module;
        }
    }

    /**
     * Component for PermissionActivity. The module is read twice per presenter build.
     */
    public final class PermissionComponent implements PermissionInjector {
        public ViewWithIds permissionModule;

        public PermissionComponent(ViewWithIds module) {
            this.setModule(module);
        }

        @Override
        public void inject(PermissionActivity arg0) {
            this.injectPermissionActivity(arg0);
        }

        public final PermissionActivity injectPermissionActivity(PermissionActivity instance) {
            BaseActivityMembersInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityMembersInjector.injectTracker(instance, new GetRssiUseCase());
            PermissionActivityInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final PermissionPresenter buildPresenter() {
            // The module feeds two arguments: one through PermissionProvidesFactory and one
            // through ArrayListFactory2.provideArrayList. Both read the module at build time, so
            // the list reflects the module stored when buildPresenter runs.
            PermissionPresenter dpPresenter = PermissionPresenterFactory.create(PermissionProvidesFactory.provide(this.permissionModule), ArrayListFactory2.provideArrayList(this.permissionModule), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            this.injectPresenter(dpPresenter);
            return dpPresenter;
        }

        public final PermissionPresenter injectPresenter(PermissionPresenter instance) {
            InitializingMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ViewWithIds module) {
            Preconditions4.checkNotNull(module);
            this.permissionModule = module;
        }
    }

    /**
     * Component for ActivityOverviewFragment. It builds day, week and month presenters from one
     * module on every injection.
     */
    public final class ActivityOverviewComponent implements ActivityOverviewInjector {
        public ActivityOverviewComponentBinder activityOverviewModule;

        public ActivityOverviewComponent(ActivityOverviewComponentBinder module) {
            this.setModule(module);
        }

        @Override
        public void inject(ActivityOverviewFragment arg0) {
            this.injectFragment(arg0);
        }

        /**
         * This follows the same three-presenter pattern as the active-time overview. The day
         * presenter takes the activities and workout-session repositories, and the week and month
         * presenters take UserRepository.
         */
        public final ActivityOverviewFragment injectFragment(ActivityOverviewFragment instance) {
            ActivityOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            ActivityOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            ActivityOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final ActivityOverviewDayPresenter buildDayPresenter() {
            ActivityOverviewDayPresenter byPresenter = ActivityOverviewDayPresenterFactory.create(ModuleFactory2.provide(this.activityOverviewModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectDayPresenter(byPresenter);
            return byPresenter;
        }

        public final ActivityOverviewDayPresenter injectDayPresenter(ActivityOverviewDayPresenter instance) {
            ActivityOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActivityOverviewWeekPresenter buildWeekPresenter() {
            ActivityOverviewWeekPresenter byPresenter = ActivityOverviewWeekPresenterFactory.create(ActivityOverviewWeekProvidesFactory.provide(this.activityOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectWeekPresenter(byPresenter);
            return byPresenter;
        }

        public final ActivityOverviewWeekPresenter injectWeekPresenter(ActivityOverviewWeekPresenter instance) {
            ActivityOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActivityOverviewMonthPresenter buildMonthPresenter() {
            ActivityOverviewMonthPresenter preferredUnitPresenter = ActivityOverviewMonthPresenterFactory.create(ActivityOverviewMonthProvidesFactory.provide(this.activityOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectMonthPresenter(preferredUnitPresenter);
            return preferredUnitPresenter;
        }

        public final ActivityOverviewMonthPresenter injectMonthPresenter(ActivityOverviewMonthPresenter instance) {
            ActivityOverviewMonthPresenterInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ActivityOverviewComponentBinder module) {
            Preconditions4.checkNotNull(module);
            this.activityOverviewModule = module;
        }
    }

    /**
     * Component for GoalTrackingOverviewFragment. It builds three presenters per injection, all
     * sharing the same module.
     */
    public final class GoalTrackingOverviewComponent implements GoalTrackingOverviewInjector {
        public GoalTrackingOverviewModule goalTrackingOverviewModule;

        public GoalTrackingOverviewComponent(GoalTrackingOverviewModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(GoalTrackingOverviewFragment arg0) {
            this.injectFragment(arg0);
        }

        /**
         * The presenters are built in day, week, month order. Each build calls its own .get() on
         * the shared providers.
         */
        public final GoalTrackingOverviewFragment injectFragment(GoalTrackingOverviewFragment instance) {
            GoalTrackingOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            GoalTrackingOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            GoalTrackingOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final GoalTrackingOverviewDayPresenter buildDayPresenter() {
            // All three goal-tracking overview presenters take SharedPreferencesManager and
            // GoalTrackingRepository. Week and month also take UserRepository, while day does not.
            GoalTrackingOverviewDayPresenter colPresenter = GoalTrackingOverviewDayPresenterFactory.create(GoalTrackingOverviewDayProvidesFactory.provide(this.goalTrackingOverviewModule), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectDayPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewDayPresenter injectDayPresenter(GoalTrackingOverviewDayPresenter instance) {
            GoalTrackingOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final GoalTrackingOverviewWeekPresenter buildWeekPresenter() {
            GoalTrackingOverviewWeekPresenter colPresenter = GoalTrackingOverviewWeekPresenterFactory.create(GoalTrackingOverviewWeekProvidesFactory.provide(this.goalTrackingOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectWeekPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewWeekPresenter injectWeekPresenter(GoalTrackingOverviewWeekPresenter instance) {
            GoalTrackingOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final GoalTrackingOverviewMonthPresenter buildMonthPresenter() {
            GoalTrackingOverviewMonthPresenter colPresenter = GoalTrackingOverviewMonthPresenterFactory.create(GoalTrackingOverviewMonthProvidesFactory.provide(this.goalTrackingOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectMonthPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewMonthPresenter injectMonthPresenter(GoalTrackingOverviewMonthPresenter instance) {
            GoalTrackingOverviewMonthPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(GoalTrackingOverviewModule module) {
            Preconditions4.checkNotNull(module);
            this.goalTrackingOverviewModule = module;
        }
    }

    /**
     * Holds the module passed to its constructor.
     */
    public final class PreferredUnitComponent implements PreferredUnitInjector {
        public ViewWrapper preferredUnitModule;

        public PreferredUnitComponent(ViewWrapper module) {
            this.setModule(module);
        }
    }
}
