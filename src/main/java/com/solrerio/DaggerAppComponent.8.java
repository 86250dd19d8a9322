package com.solrerio;

import android.content.Context;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.FitnessDataRepository_Factory;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.NotificationsDataSource;
import com.portfolio.platform.data.source.NotificationsRepositoryModule;
import com.portfolio.platform.data.source.PortfolioDatabaseModule;
import com.portfolio.platform.data.source.RepositoriesModule;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UAppSystemVersionRepositoryModule;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.uirenew.alarm.AlarmActivity;
import com.portfolio.platform.uirenew.alarm.AlarmPresenter;
import com.portfolio.platform.uirenew.alarm.usecase.DeleteAlarm;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime.DoNotDisturbScheduledTimePresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditPresenter;
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.home.profile.help.HelpPresenter;
import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity;
import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity;
import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity;

import javax.inject.Provider;

// Application component: holds the provider and module fields, and its inner components
// build presenters and inject them into screens.
public final class DaggerAppComponent implements AppComponent {
    public AppModule appModule;

    public Provider<Context> context;

    public Provider<NotificationsDataSource> notificationsDataSource;

    public Provider<SharedPreferencesManager> preferences;

    public Provider<PortfolioApp> portfolioApp;

    public Provider<MicroAppSettingRepository> microAppSettingRepository;
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSource;

    public Provider<AlarmsRepository> alarmsRepository;

    public Provider<WorkoutSessionRepository> workoutSessionRepository;

    public Provider<AuthenticationInterceptor> authenticationInterceptor;

    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;


    public Provider<DNDSettingsDatabase> dndSettingsDatabase;

    public Provider<CategoryDao> categoryDao;

    public Provider<CategoryDatabase> categoryDatabase;

    public Provider<RingStyleDao> ringStyleDao;

    public Provider<AlarmDao> alarmDao;

    public Provider<AlarmHelper> alarmHelper;

    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;

    public Provider<DianaNotificationComponent> dianaNotificationComponent;

    public Provider<ThirdPartyDatabase> thirdPartyDatabase;

    public Provider<ApiServiceV2> apiServiceV2;

    public Provider<AuthApiUserService> authApiUserService;

    public Provider<TokenAuthenticator> apiHelperProvider;

    public Provider<ApiTokenManager> apiTokenManager;

    public Provider<AuthApiGuestService> authApiGuestService;

    public Provider<GoalTrackingDatabase> goalTrackingDatabase;

    public Provider<AnalyticsHelper> analyticsHelper;

    public FitnessDataRepository_Factory fitnessDataRepositoryFactory;

    public Provider<GoalTrackingDao> goalTrackingDao;

    public PushPendingDataWorkerFactory dataSyncHelper;

    public ComponentFactory componentFactory;

    public Provider<AppDatabaseManager> bleCommandHelper;

    public Provider<DianaPresetRepository> dianaPresetRepository;

    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;

    public Provider<ShakeFeedbackService> shakeFeedbackService;

    public Provider<SleepSessionsRepository> sleepSessionsRepository;

    public Provider<ThirdPartyRepository> thirdPartyRepository;

    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;

    public Provider<CustomizeRealDataRepository> customizeRealDataRepository;

    public Provider<UserDataSource> userRemoteDataSource;


    /**
     * This component has no constructor taking its module, unlike the others here. setModule must
     * run before inject or preferredUnitPresenter, or PreferredUnitModule.provideView receives a
     * null module.
     */
    public final class PreferredUnitComponent implements PreferredUnitActivityInjector {
        public ViewWrapper module;


        /**
         * checkNotNull makes a missing module fail at this call instead of later inside presenter
         * creation.
         */
        public final void setModule(ViewWrapper module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(PreferredUnitActivity activity) {
            injectPreferredUnitActivity(activity);
        }

        /**
         * Builds a new presenter on every call. Nothing is cached here, so each injected activity
         * gets its own presenter even though the user-update and settings dependencies come from
         * the app component.
         */
        public final PreferredUnitPresenter preferredUnitPresenter() {
            return injectPreferredUnitPresenter(PreferredUnitPresenterFactory.create(
                    PreferredUnitModule.provideView(module), updateUser(DaggerAppComponent.this), settingsHelper(DaggerAppComponent.this)));
        }

        /**
         * The base activity members are injected first, then the screen presenter. A new
         * GetRssiUseCase is created for every injection rather than shared between activities.
         */
        public final PreferredUnitActivity injectPreferredUnitActivity(PreferredUnitActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            PreferredUnitActivity_MembersInjector.injectPresenter(instance, preferredUnitPresenter());
            return instance;
        }

        public final PreferredUnitPresenter injectPreferredUnitPresenter(PreferredUnitPresenter instance) {
            PreferredUnitPresenterMembersInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * Component for one alarm screen. The single state object passed in supplies four presenter
     * arguments, so it must be fully populated before the component is created.
     */
    public final class AlarmComponent implements AlarmActivityListener {
        public AlarmPresenterState state;

        /**
         * Goes through setState, so a null state fails at construction instead of when the
         * presenter is built.
         */
        public AlarmComponent(AlarmPresenterState state) {
            setState(state);
        }

        public final void setState(AlarmPresenterState state) {
            Preconditions4.checkNotNull(state);
            this.state = state;
        }

        @Override
        public void onAlarmActivity(AlarmActivity activity) {
            injectAlarmActivity(activity);
        }

        /**
         * A new use case on every call. Only the repository instance comes from the shared
         * provider.
         */
        public final DeleteAlarm deleteAlarm() {
            return new DeleteAlarm((AlarmsRepository) alarmsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Needs both the application object and the alarms repository. A new use case is created
         * on each call.
         */
        public final SetAlarms setAlarms() {
            return new SetAlarms((PortfolioApp) portfolioAppProvider(DaggerAppComponent.this).get(),
                    (AlarmsRepository) alarmsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Arguments follow the parameter order of AlarmPresenterFactory.create. The first three
         * are derived from state by separate factories, and the fourth is read directly via
         * getAlarm. Each call builds a new SetAlarms and a new DeleteAlarm, both backed by the
         * same app-level alarms repository.
         */
        public final AlarmPresenter alarmPresenter() {
            return injectAlarmPresenter(AlarmPresenterFactory.create(ProvidedNonNullFactory.provideNonNull(state),
                    ProvideStringFactory.provideString(state),
                    AlarmListFactory.provideAlarms(state),
                    state.getAlarm(), setAlarms(), (AlarmHelper) alarmHelperProvider(DaggerAppComponent.this).get(),
                    deleteAlarm(), (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final AlarmActivity injectAlarmActivity(AlarmActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            AlarmActivityMembersInjector.injectPresenter(instance, alarmPresenter());
            return instance;
        }

        /**
         * The step after construction is invokePresenterStart. It runs before the presenter is
         * handed to the activity, so the presenter has started by the time the activity holds it.
         */
        public final AlarmPresenter injectAlarmPresenter(AlarmPresenter instance) {
            AlarmPresenterInjector.invokePresenterStart(instance);
            return instance;
        }

    }


    /**
     * The module argument is accepted but nothing is kept from it. This component depends only on
     * the app-level view-model factory.
     */
    public final class ProfileEditFragmentComponent implements ProfileEditFragmentInjector {
        public ProfileEditFragmentComponent(ProfileEditModule module) {
        }

        @Override
        public void inject(ProfileEditFragment fragment) {
            injectProfileEditFragment(fragment);
        }

        /**
         * A fragment receives only the view-model factory. None of the base activity members
         * injected into the activities here are set on it.
         */
        public final ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
            ProfileEditFragmentMembersInjector.injectViewModelFactory(instance,
                    (ViewModelFactory) activityHelperProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }


    /**
     * Component for the heart-rate detail screen. The module supplies only the view, and every
     * other presenter dependency comes from the app component.
     */
    public final class HeartRateDetailComponent implements HeartRateDetailInjector {
        public HeartRateDetailModule module;

        public HeartRateDetailComponent(HeartRateDetailModule module) {
            setModule(module);
        }

        public final void setModule(HeartRateDetailModule module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HeartRateDetailActivity activity) {
            injectHeartRateDetailActivity(activity);
        }

        /**
         * Nine dependencies are fetched from app-level providers at call time. The argument order
         * must match HeartRateDetailPresenterFactory.create, because several arguments are
         * repositories whose types only differ by name.
         */
        public final HeartRateDetailPresenter heartRateDetailPresenter() {
            return injectHeartRateDetailPresenter(HeartRateDetailPresenterFactory
                    .create(HeartRateDetailViewFactory.provideView(module),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSampleRepository) getHeartRateSampleRepositoryProvider(DaggerAppComponent.this).get(),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (WorkoutSessionRepository) workoutSessionRepositoryProvider(DaggerAppComponent.this).get(),
                            (FitnessDataDao) fitnessDataDaoProvider(DaggerAppComponent.this).get(),
                            (WorkoutDao) workoutDaoProvider(DaggerAppComponent.this).get(),
                            (FitnessDatabase) getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                            (ApiTokenManager) getApiTokenProvider(DaggerAppComponent.this).get()));
        }

        /**
         * Same base-member order as the other activities, with the presenter injected last. Each
         * call creates a new presenter.
         */
        public final HeartRateDetailActivity injectHeartRateDetailActivity(HeartRateDetailActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            HeartRateDetailActivityMembersInjector.injectPresenter(instance, heartRateDetailPresenter());
            return instance;
        }

        public final HeartRateDetailPresenter injectHeartRateDetailPresenter(HeartRateDetailPresenter instance) {
            HeartRateDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

    }


    /**
     * Like the profile edit component, the module is ignored and only the view-model factory is
     * injected.
     */
    public final class ViewModelHostComponent implements ViewModelHostInjector {
        public ViewModelHostComponent(ViewModelHostModule module) {
        }

        @Override
        public void inject(ViewModelHost host) {
            injectViewModelHost(host);
        }

        public final ViewModelHost injectViewModelHost(ViewModelHost instance) {
            ViewModelHostMembersInjector.injectViewModelFactory(instance,
                    (ViewModelFactory) activityHelperProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }


    /**
     * ScreenView receives only its presenter. No base activity members are injected here.
     */
    public final class ScreenComponent implements ScreenViewInjector {
        public ScreenModule module;

        /**
         * Routes through setModule so a null module is rejected at construction.
         */
        public ScreenComponent(ScreenModule module) {
            setModule(module);
        }

        /**
         * The presenter's only input is the view taken from the module, and a new presenter is
         * created per call.
         */
        public final ScreenPresenter screenPresenter() {
            return injectScreenPresenter(ScreenPresenterFactory.create(ScreenViewFactory.provideView(module)));
        }

        public final ScreenPresenter injectScreenPresenter(ScreenPresenter instance) {
            ScreenPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        @Override
        public void inject(ScreenView view) {
            injectScreenView(view);
        }

        public final void setModule(ScreenModule module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        public final ScreenView injectScreenView(ScreenView instance) {
            ScreenViewMembersInjector.injectPresenter(instance, screenPresenter());
            return instance;
        }
    }


    /**
     * Component for goal editing. Its module type is ViewWrapper3, and it is null-checked on
     * construction.
     */
    public final class ProfileGoalEditComponent implements ProfileGoalEditActivityInjector {
        public ViewWrapper3 profileGoalEditModule;

        public ProfileGoalEditComponent(ViewWrapper3 profileGoalEditModule) {
            setModule(profileGoalEditModule);
        }

        public final void setModule(ViewWrapper3 profileGoalEditModule) {
            Preconditions4.checkNotNull(profileGoalEditModule);
            this.profileGoalEditModule = profileGoalEditModule;
        }

        @Override
        public void inject(ProfileGoalEditActivity activity) {
            injectProfileGoalEditActivity(activity);
        }

        public final ProfileGoalEditPresenter profileGoalEditPresenter() {
            // Combines the summaries, sleep summaries, goal-tracking and user repositories. The
            // view comes from the module through ProvidesFactory2.provideNonNull.
            return injectProfileGoalEditPresenter(ProfileGoalEditPresenterFactory.create(ProvidesFactory2.provideNonNull(profileGoalEditModule),
                    (SummariesRepository) summariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingRepository) getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(),
                    (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final ProfileGoalEditPresenter injectProfileGoalEditPresenter(ProfileGoalEditPresenter instance) {
            ProfileGoalEditPresenter_MembersInjector.injectMembers(instance);
            return instance;
        }

    }


    /**
     * Component for the help screen, with the module null-checked on construction.
     */
    public final class HelpComponent implements HelpActivityInjector {
        public HelpModule module;

        public HelpComponent(HelpModule module) {
            setModule(module);
        }

        public final void setModule(HelpModule module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }

        /**
         * A new information use case is built on each call. It reads user, device and preference
         * data from the shared app-level providers.
         */
        public final GetZendeskInformation getZendeskInformation() {
            return new GetZendeskInformation((UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                    (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
        }

        /**
         * The device repository reaches the presenter twice: once directly and once inside the use
         * case built above. Both come from the same provider.
         */
        public final HelpPresenter helpPresenter() {
            return injectHelpPresenter(HelpPresenterCreator.create(HelpViewFactory.provideView(module),
                    (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get(),
                    getZendeskInformation(), (AnalyticsHelper) analyticsHelperProvider(DaggerAppComponent.this).get()));
        }

        public final HelpActivity injectHelpActivity(HelpActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            HelpActivityMembersInjector.injectPresenter(instance, helpPresenter());
            return instance;
        }

        public final HelpPresenter injectHelpPresenter(HelpPresenter instance) {
            HelpPresenterMembersInjector.injectHelpPresenter(instance);
            return instance;
        }

    }


    /**
     * Component for calibration. Its module type is ViewWrapper7 and supplies one argument to the
     * use case.
     */
    public final class CalibrationComponent implements CalibrationActivityInjector {
        public ViewWrapper7 module;

        public CalibrationComponent(ViewWrapper7 module) {
            setModule(module);
        }

        public final void setModule(ViewWrapper7 module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CalibrationActivity activity) {
            injectCalibrationActivity(activity);
        }

        /**
         * The activity's presenter slot is filled with this use case rather than a presenter
         * class. It is built from the application object, the module value, and the device and
         * complication helpers.
         */
        public final ActivityUseCase activityUseCase() {
            return injectActivityUseCase(PortfolioUseCaseFactory
                    .newInstance((PortfolioApp) portfolioAppProvider(DaggerAppComponent.this).get(), ProvidesFactory5.provide(module),
                            (DeviceHelper) deviceHelperProvider(DaggerAppComponent.this).get(),
                            (ComplicationHelper) complicationHelperProvider(DaggerAppComponent.this).get()));
        }

        public final CalibrationActivity injectCalibrationActivity(CalibrationActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            CalibrationActivityMembersInjector.injectPresenter(instance, activityUseCase());
            return instance;
        }

        /**
         * After construction the use case goes through ResourceMembersInjector.finishInjection
         * before it reaches the activity.
         */
        public final ActivityUseCase injectActivityUseCase(ActivityUseCase instance) {
            ResourceMembersInjector.finishInjection(instance);
            return instance;
        }

    }


    /**
     * Component for changing the password, with the module null-checked on construction.
     */
    public final class ProfileChangePasswordComponent implements ProfileChangePasswordInjector {
        public ProfileChangePasswordModule module;

        public ProfileChangePasswordComponent(ProfileChangePasswordModule module) {
            setModule(module);
        }

        public final void setModule(ProfileChangePasswordModule module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ProfileChangePasswordActivity activity) {
            injectProfileChangePasswordActivity(activity);
        }

        /**
         * The only dependency is the authenticated user API service. A new use case is created per
         * call.
         */
        public final ChangePasswordUseCase changePasswordUseCase() {
            return new ChangePasswordUseCase((AuthApiUserService) authApiUserServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * The presenter is created through HelpPresenterFactory.create with the view, the use case
         * above and the device settings. A new one is built per call.
         */
        public final ChangePasswordPresenter changePasswordPresenter() {
            return injectChangePasswordPresenter(
                    HelpPresenterFactory.create(ProfileChangePasswordViewFactory.provideView
                            (module), changePasswordUseCase(),
                            (DeviceSettings) getDeviceSettingsProvider(DaggerAppComponent.this).get()));
        }

        public final ProfileChangePasswordActivity injectProfileChangePasswordActivity(ProfileChangePasswordActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(instance, new GetRssiUseCase());
            ProfileChangePasswordMembersInjector.injectPresenter(instance, changePasswordPresenter());
            return instance;
        }

        public final ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
            ProfileChangePasswordPresenterMembersInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * Builder for the application component. appModule is the one required module. The other five
     * are created with their no-argument constructors in build() when left unset.
     */
    public static final class Builder {
        public PortfolioDatabaseModule portfolioDatabaseModule;

        public AppModule appModule;

        public RepositoriesModule repositoriesModule;

        public NotificationsRepositoryModule notificationsRepositoryModule;

        public MicroAppSettingRepositoryModule microAppSettingRepositoryModule;

        public UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule;

        public Builder() {
        }

        /**
         * These static accessors return the raw builder fields. Before build() runs, every module
         * except a supplied appModule reads as null here, because the defaults are only filled in
         * by build().
         */
        public static AppModule getAppModule(Builder builder) {
            return builder.appModule;
        }

        public static PortfolioDatabaseModule getPortfolioDatabaseModule(Builder builder) {
            return builder.portfolioDatabaseModule;
        }

        public static RepositoriesModule getRepositoriesModule(Builder builder) {
            return builder.repositoriesModule;
        }

        public static NotificationsRepositoryModule getNotificationsRepositoryModule(Builder builder) {
            return builder.notificationsRepositoryModule;
        }

        public static MicroAppSettingRepositoryModule getMicroAppSettingRepositoryModule(Builder builder) {
            return builder.microAppSettingRepositoryModule;
        }

        public static UAppSystemVersionRepositoryModule getUAppSystemVersionRepositoryModule(Builder builder) {
            return builder.uAppSystemVersionRepositoryModule;
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (portfolioDatabaseModule == null) {
                this.portfolioDatabaseModule = new PortfolioDatabaseModule();
            }
            if (repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            if (notificationsRepositoryModule == null) {
                // build() stores the defaulted modules on the builder, so a second build() call
                // reuses them. Only appModule must be supplied, and it is checked before any
                // default is created. A missing appModule therefore throws IllegalStateException
                // without leaving the builder half filled.
                this.notificationsRepositoryModule = new NotificationsRepositoryModule();
            }
            if (microAppSettingRepositoryModule == null) {
                this.microAppSettingRepositoryModule = new MicroAppSettingRepositoryModule();
            }
            if (uAppSystemVersionRepositoryModule == null) {
                this.uAppSystemVersionRepositoryModule = new UAppSystemVersionRepositoryModule();
            }
            // The builder itself is passed on, so every module field must be settled by this
            // point.
            return new DaggerAppComponent(this);
        }

        /**
         * Null is rejected here at the call site rather than later in build(). Returns the builder
         * so calls can be chained.
         */
        public Builder appModule(AppModule appModule) {
            Preconditions4.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }
    }

    /**
     * Despite its listener interface, this component's only job is injecting HomeAlertsFragment.
     * It does so through onDeviceEvent, using the do-not-disturb scheduled time presenter.
     */
    public final class DoNotDisturbScheduledTimeComponent implements DeviceEventListener {
        public HeProvider heProvider;

        public DoNotDisturbScheduledTimeComponent(HeProvider heProvider) {
            setHeProvider(heProvider);
        }

        public final void setHeProvider(HeProvider heProvider) {
            Preconditions4.checkNotNull(heProvider);
            this.heProvider = heProvider;
        }

        /**
         * The first argument is taken from heProvider via ProvideHeFactory, and the settings come
         * from the app-level DND database provider.
         */
        public final DoNotDisturbScheduledTimePresenter doNotDisturbScheduledTimePresenter() {
            return injectDoNotDisturbScheduledTimePresenter(DoNotDisturbScheduledTimePresenterFactory
                    .create(ProvideHeFactory.provideHe(heProvider),
                            (DNDSettingsDatabase) getDndSettingsDatabaseProvider(DaggerAppComponent.this).get()));
        }

        /**
         * Every call builds and injects a new presenter into the given fragment.
         */
        @Override
        public void onDeviceEvent(HomeAlertsFragment fragment) {
            injectHomeAlertsFragment(fragment);
        }

        public final HomeAlertsFragment injectHomeAlertsFragment(HomeAlertsFragment instance) {
            HomeAlertsFragmentMembersInjector.injectPresenter(instance, doNotDisturbScheduledTimePresenter());
            return instance;
        }

        public final DoNotDisturbScheduledTimePresenter injectDoNotDisturbScheduledTimePresenter(DoNotDisturbScheduledTimePresenter instance) {
            DoNotDisturbScheduledTimePresenterMembersInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * One module feeds three presenters, each through its own provider factory. The day, week and
     * month views therefore all derive from the same module instance.
     */
    public final class HeartRateOverviewComponent implements HeartRateOverviewInjector {
        public HeartRateOverviewModule module;

        public HeartRateOverviewComponent(HeartRateOverviewModule module) {
            setModule(module);
        }

        public final void setModule(HeartRateOverviewModule module) {
            Preconditions4.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HeartRateOverviewFragment fragment) {
            injectHeartRateOverviewFragment(fragment);
        }

        /**
         * The day presenter uses heart-rate samples and workout sessions. The week and month
         * presenters use the user repository and heart-rate summaries instead.
         */
        public final HeartRateOverviewDayPresenter heartRateOverviewDayPresenter() {
            return injectHeartRateOverviewDayPresenter(HeartRateOverviewDayPresenterFactory.create(ProviderFactory1.provide(module),
                    (HeartRateSampleRepository) getHeartRateSampleRepositoryProvider(DaggerAppComponent.this).get(),
                    (WorkoutSessionRepository) workoutSessionRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final HeartRateOverviewWeekPresenter heartRateOverviewWeekPresenter() {
            return injectHeartRateOverViewWeekPresenter(HeartRateOverviewWeekPresenterFactory.create(ProviderFactory3.provide(module),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final HeartRateOverviewMonthPresenter heartRateOverviewMonthPresenter() {
            return injectHeartRateOverViewMonthPresenter(HeartRateOverviewMonthPresenterFactory.create(ProviderFactory2.provide(module),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get()));
        }

        /**
         * The day, week and month presenters are built and injected in that order, and all three
         * are new on every injection.
         */
        public final HeartRateOverviewFragment injectHeartRateOverviewFragment(HeartRateOverviewFragment instance) {
            HeartRateOverviewFragmentMembersInjector.injectDayPresenter(instance, heartRateOverviewDayPresenter());
            HeartRateOverviewFragmentMembersInjector.injectWeekPresenter(instance, heartRateOverviewWeekPresenter());
            HeartRateOverviewFragmentMembersInjector.injectMonthPresenter(instance, heartRateOverviewMonthPresenter());
            return instance;
        }

        public final HeartRateOverviewDayPresenter injectHeartRateOverviewDayPresenter(HeartRateOverviewDayPresenter instance) {
            HeartRateOverviewDayMembersInjector.injectMembers(instance);
            return instance;
        }

        public final HeartRateOverviewWeekPresenter injectHeartRateOverViewWeekPresenter(HeartRateOverviewWeekPresenter instance) {
            HeartRateOverviewWeekMembersInjector.injectMembers(instance);
            return instance;
        }

        public final HeartRateOverviewMonthPresenter injectHeartRateOverViewMonthPresenter(HeartRateOverviewMonthPresenter instance) {
            HeartRateOverviewMonthMembersInjector.injectMembers(instance);
            return instance;
        }

    }
}
