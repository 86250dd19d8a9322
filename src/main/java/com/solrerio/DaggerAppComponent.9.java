package com.solrerio;

import android.content.Context;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditPresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;
import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;

import javax.inject.Provider;

/**
 * Root component that holds the app-wide providers in its public fields. Each nested ComponentImpl
 * serves one screen. The nested classes are inner, not static, so each is tied to one
 * DaggerAppComponent. They reach the shared providers and accessors only through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<SleepDao> sleepDaoProvider;
    public Provider<SleepSummariesRepository> sleepSummariesRepositoryProvider;
    public Provider<GuestApiService> guestApiServiceProvider;
    public Provider<ApplicationLifecycleHelper> applicationLifecycleHelperProvider;
    public Provider<WatchFaceDao> watchFaceDaoProvider;
    public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    public PortfolioAppModule portfolioAppModule;
    public Provider<SampleRawDao> sampleRawDaoProvider;
    public Provider<Context> contextProvider;
    public Provider<ActivitySampleDao> activitySampleDaoProvider;
    public Provider<ActivitiesRepository> activitiesRepositoryProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<ShortcutApiService> shortcutApiServiceProvider;
    public Provider<MicroAppSettingDataSource> microAppSettingDataSourceProvider;
    /**
     * This is a second provider of the same MicroAppSettingDataSource type as the field above. The
     * two can be told apart only by field name, so a caller must pick the right field rather than
     * rely on the type.
     */
    public Provider<MicroAppSettingDataSource> otherMicroAppSettingDataSourceProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider;
    public Provider<SleepSessionsRepository> sleepSessionsRepositoryProvider;
    public Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider;
    public Provider<GoalTrackingDao> goalTrackingDaoProvider;
    public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;
    public Provider<OAuthLoginManager> oAuthLoginManagerProvider;
    public Provider<DeviceSyncHelper> deviceSyncHelperProvider;
    public Provider<NotificationHelper> notificationHelperProvider;
    public Provider<WatchAppDao> watchAppDaoProvider;
    public Provider<SmsMmsReceiver> smsMmsReceiverProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSourceProvider;
    public BackgroundWorkerFactory backgroundWorkerFactory;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<ComplicationDao> complicationDaoProvider;
    public Provider<LinkStreamingManager> linkStreamingManagerProvider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSourceProvider;
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<MicroAppRepository> microAppRepositoryProvider;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDaoProvider;
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDaoProvider;
    public Provider<HeartRateSampleDao> heartRateSampleDaoProvider;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSourceProvider;

    /**
     * Unlike the other screen components, this one has no constructor that takes its module.
     * setModule must be called before inject or profileSetupPresenter, because provideView reads
     * this.module and would otherwise receive the field's default null.
     */
    public final class ProfileSetupComponentImpl implements ProfileSetupComponent {
        public ProfileSetupModule module;

        /**
         * Builds a new use case on every call, from the summaries, sleep summaries and sleep
         * sessions repositories. Nothing here caches it, so two presenters never share one
         * instance.
         */
        public final GetRecommendedGoalUseCase getRecommendedGoalUseCase() {
            return new GetRecommendedGoalUseCase((SummariesRepository) DaggerAppComponent.accessSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.accessSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.accessSleepSessionsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * The module goes through NullChecks.checkNotNull before it is stored, so the field is
         * assigned only after that check returns.
         */
        public final void setModule(ProfileSetupModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ProfileSetupActivity activity) {
            injectProfileSetupActivity(activity);
        }

        /**
         * Base activity fields come first, in the same five steps every activity injector here
         * uses. The screen presenter is set last. BaseActivityHelper is created fresh for each
         * activity, and the presenter is built during this call, so injecting the same activity
         * twice gives it a new presenter.
         */
        public final ProfileSetupActivity injectProfileSetupActivity(ProfileSetupActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            ProfileSetupActivityInjector.injectPresenter(activity, profileSetupPresenter());
            return activity;
        }

        /**
         * After construction, the presenter goes through the outer component's
         * injectProfileSetupPresenter. Every other screen here uses an inject method of its own
         * nested class instead. Changes to presenter setup for this screen therefore belong in the
         * outer component.
         */
        public final ProfileSetupPresenter profileSetupPresenter() {
            ProfileSetupPresenter presenter = ProfileSetupPresenterFactory.newInstance(ProfileSetupModuleProvideViewFactory.provideView(module),
                    getRecommendedGoalUseCase(), (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            DaggerAppComponent.this.injectProfileSetupPresenter(presenter);
            return presenter;
        }
    }

    public final class CommuteTimeSettingsComponentImpl implements CommuteTimeSettingsComponent {
        public CommuteTimeSettingsModule module;

        /**
         * Storing the module through setModule applies the null check at construction time. Every
         * later presenter build reads this field.
         */
        public CommuteTimeSettingsComponentImpl(CommuteTimeSettingsModule module) {
            setModule(module);
        }

        /**
         * Build first, then run setup. The presenter returned to the activity has already passed
         * through injectCommuteTimeSettingsPresenter.
         */
        public final CommuteTimeSettingsPresenter commuteTimeSettingsPresenter() {
            CommuteTimeSettingsPresenter presenter = CommuteTimeSettingsPresenterFactory.newInstance(CommuteTimeSettingsModuleProvideViewFactory.provideView(module),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            injectCommuteTimeSettingsPresenter(presenter);
            return presenter;
        }

        /**
         * injectSetup runs once for each presenter built, right after construction and before the
         * presenter reaches the activity.
         */
        public final CommuteTimeSettingsPresenter injectCommuteTimeSettingsPresenter(CommuteTimeSettingsPresenter presenter) {
            CommuteTimeSettingsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(CommuteTimeSettingsModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CommuteTimeSettingsActivity activity) {
            injectCommuteTimeSettingsActivity(activity);
        }

        /**
         * Follows the same base-field order as the other activities. The presenter is built inside
         * this call, so each inject creates a new one.
         */
        public final CommuteTimeSettingsActivity injectCommuteTimeSettingsActivity(CommuteTimeSettingsActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            CommuteTimeSettingsActivityInjector.injectPresenter(activity, commuteTimeSettingsPresenter());
            return activity;
        }
    }

    public final class HybridCustomizeEditComponentImpl implements HybridCustomizeEditComponent {
        public HybridCustomizeEditModule module;

        public HybridCustomizeEditComponentImpl(HybridCustomizeEditModule module) {
            setModule(module);
        }

        /**
         * Each presenter gets its own SetHybridPresetToWatchUseCase, built from current provider
         * values at the moment the presenter is made.
         */
        public final HybridCustomizeEditPresenter hybridCustomizeEditPresenter() {
            HybridCustomizeEditPresenter presenter = HybridCustomizeEditPresenterFactory.newInstance(HybridCustomizeEditModuleProvideViewFactory.provideView(module),
                    setHybridPresetToWatchUseCase(), (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectHybridCustomizeEditPresenter(presenter);
            return presenter;
        }

        public final HybridCustomizeEditPresenter injectHybridCustomizeEditPresenter(HybridCustomizeEditPresenter presenter) {
            HybridCustomizeEditPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(HybridCustomizeEditModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HybridCustomizeEditActivity activity) {
            injectHybridCustomizeEditActivity(activity);
        }

        /**
         * Three repositories come from provider.get(). The micro app last-setting repository comes
         * straight from an accessor with no provider in between. All four are fetched each time a
         * use case is built.
         */
        public final SetHybridPresetToWatchUseCase setHybridPresetToWatchUseCase() {
            return new SetHybridPresetToWatchUseCase((DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get(),
                    (HybridPresetRepository) DaggerAppComponent.accessHybridPresetRepositoryProvider(DaggerAppComponent.this).get(),
                    (MicroAppRepository) DaggerAppComponent.accessMicroAppRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.accessMicroAppLastSettingRepository(DaggerAppComponent.this));
        }

        /**
         * The presenter is set before the view model factory. Both come after the five base
         * activity fields.
         */
        public final HybridCustomizeEditActivity injectHybridCustomizeEditActivity(HybridCustomizeEditActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            HybridCustomizeEditActivityInjector.injectPresenter(activity, hybridCustomizeEditPresenter());
            // The cast assumes the provider yields a ViewModelFactory. Any other type would fail
            // with a ClassCastException during injection.
            HybridCustomizeEditActivityInjector.injectViewModelFactory(activity, (ViewModelFactory) DaggerAppComponent.accessViewModelFactoryProvider(DaggerAppComponent.this).get());
            return activity;
        }
    }

    /**
     * One module feeds two presenters for the same fragment. Each presenter is given its own view
     * from the module, and both take the same reminders settings database from its provider.
     */
    public final class NotificationWatchRemindersComponentImpl implements NotificationWatchRemindersComponent {
        public NotificationWatchRemindersModule module;

        public NotificationWatchRemindersComponentImpl(NotificationWatchRemindersModule module) {
            setModule(module);
        }

        /**
         * The view comes from the module's inactivity-nudge method, not the remind-time one.
         * Swapping them would attach the presenter to the other view.
         */
        public final InactivityNudgeTimePresenter inactivityNudgeTimePresenter() {
            InactivityNudgeTimePresenter presenter = InactivityNudgeTimePresenterFactory.newInstance(
                    NotificationWatchRemindersModuleProvideInactivityNudgeTimeViewFactory.provideInactivityNudgeTimeView(module),
                    (RemindersSettingsDatabase) DaggerAppComponent.accessRemindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectInactivityNudgeTimePresenter(presenter);
            return presenter;
        }

        public final InactivityNudgeTimePresenter injectInactivityNudgeTimePresenter(InactivityNudgeTimePresenter presenter) {
            InactivityNudgeTimePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final RemindTimePresenter injectRemindTimePresenter(RemindTimePresenter presenter) {
            RemindTimePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(NotificationWatchRemindersModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(NotificationWatchRemindersFragment fragment) {
            injectNotificationWatchRemindersFragment(fragment);
        }

        /**
         * Both presenters are built anew on each inject. The inactivity-nudge presenter is built
         * and set before the remind-time one.
         */
        public final NotificationWatchRemindersFragment injectNotificationWatchRemindersFragment(NotificationWatchRemindersFragment fragment) {
            NotificationWatchRemindersFragmentInjector.injectInactivityNudgeTimePresenter(fragment, inactivityNudgeTimePresenter());
            NotificationWatchRemindersFragmentInjector.injectRemindTimePresenter(fragment, remindTimePresenter());
            return fragment;
        }

        /**
         * Built the same way as the inactivity-nudge presenter, but with the remind-time view from
         * the module.
         */
        public final RemindTimePresenter remindTimePresenter() {
            RemindTimePresenter presenter = RemindTimePresenterFactory.newInstance(
                    NotificationWatchRemindersModuleProvideRemindTimeViewFactory.provideRemindTimeView(module),
                    (RemindersSettingsDatabase) DaggerAppComponent.accessRemindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectRemindTimePresenter(presenter);
            return presenter;
        }
    }

    public final class CommuteTimeSettingsDefaultAddressComponentImpl implements CommuteTimeSettingsDefaultAddressComponent {
        public CommuteTimeSettingsDefaultAddressModule module;

        /**
         * The module is kept for provideView. It must stay non-null for every presenter build
         * afterwards.
         */
        public CommuteTimeSettingsDefaultAddressComponentImpl(CommuteTimeSettingsDefaultAddressModule module) {
            setModule(module);
        }

        /**
         * Takes the same shared-preferences and user repository pair as the commute time settings
         * presenter, but with this screen's own view.
         */
        public final CommuteTimeSettingsDefaultAddressPresenter commuteTimeSettingsDefaultAddressPresenter() {
            CommuteTimeSettingsDefaultAddressPresenter presenter = CommuteTimeSettingsDefaultAddressPresenterFactory.newInstance(
                    CommuteTimeSettingsDefaultAddressModuleProvideViewFactory.provideView(module),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            injectCommuteTimeSettingsDefaultAddressPresenter(presenter);
            return presenter;
        }

        public final CommuteTimeSettingsDefaultAddressPresenter injectCommuteTimeSettingsDefaultAddressPresenter(CommuteTimeSettingsDefaultAddressPresenter presenter) {
            CommuteTimeSettingsDefaultAddressPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(CommuteTimeSettingsDefaultAddressModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CommuteTimeSettingsDefaultAddressActivity activity) {
            injectCommuteTimeSettingsDefaultAddressActivity(activity);
        }

        /**
         * The same base-field order as the other activities, then this screen's presenter.
         */
        public final CommuteTimeSettingsDefaultAddressActivity injectCommuteTimeSettingsDefaultAddressActivity(CommuteTimeSettingsDefaultAddressActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            CommuteTimeSettingsDefaultAddressActivityInjector.injectPresenter(activity, commuteTimeSettingsDefaultAddressPresenter());
            return activity;
        }
    }

    /**
     * The presenter's category repository comes from an outer accessor, not from a provider field.
     */
    public final class MicroAppComponentImpl implements MicroAppComponent {
        public MicroAppModule module;

        public MicroAppComponentImpl(MicroAppModule module) {
            setModule(module);
        }

        public final MicroAppPresenter microAppPresenter() {
            MicroAppPresenter presenter = MicroAppPresenterFactory.newInstance(MicroAppModuleProvideViewFactory.provideView(module),
                    DaggerAppComponent.accessCategoryRepository(DaggerAppComponent.this));
            injectMicroAppPresenter(presenter);
            return presenter;
        }

        public final MicroAppPresenter injectMicroAppPresenter(MicroAppPresenter presenter) {
            MicroAppPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(MicroAppModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(MicroAppFragment fragment) {
            injectMicroAppFragment(fragment);
        }

        /**
         * Fragments here skip the five base activity fields. Only the presenter and the view model
         * factory are set, in that order.
         */
        public final MicroAppFragment injectMicroAppFragment(MicroAppFragment fragment) {
            MicroAppFragmentInjector.injectPresenter(fragment, microAppPresenter());
            MicroAppFragmentInjector.injectViewModelFactory(fragment, (ViewModelFactory) DaggerAppComponent.accessViewModelFactoryProvider(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class ReplaceBatteryComponentImpl implements ReplaceBatteryComponent {
        public ReplaceBatteryModule module;

        public ReplaceBatteryComponentImpl(ReplaceBatteryModule module) {
            setModule(module);
        }

        /**
         * This presenter takes only its view. Nothing is read from the outer component's
         * providers.
         */
        public final ReplaceBatteryPresenter replaceBatteryPresenter() {
            ReplaceBatteryPresenter presenter = ReplaceBatteryPresenterFactory.newInstance(ReplaceBatteryModuleProvideViewFactory.provideView(module));
            injectReplaceBatteryPresenter(presenter);
            return presenter;
        }

        public final ReplaceBatteryPresenter injectReplaceBatteryPresenter(ReplaceBatteryPresenter presenter) {
            ReplaceBatteryPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(ReplaceBatteryModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ReplaceBatteryActivity activity) {
            injectReplaceBatteryActivity(activity);
        }

        public final ReplaceBatteryActivity injectReplaceBatteryActivity(ReplaceBatteryActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            // A new presenter is built for each injected activity.
            ReplaceBatteryActivityInjector.injectPresenter(activity, replaceBatteryPresenter());
            return activity;
        }
    }

    /**
     * The constructor accepts a module but keeps no reference to it. Injection needs only the view
     * model factory from the outer component.
     */
    public final class CustomizeFragmentComponentImpl implements CustomizeFragmentComponent {
        public CustomizeFragmentComponentImpl(CustomizeFragmentModule module) {}

        @Override
        public void inject(CustomizeFragment fragment) {
            injectCustomizeFragment(fragment);
        }

        public final CustomizeFragment injectCustomizeFragment(CustomizeFragment fragment) {
            CustomizeFragmentInjector.injectViewModelFactory(fragment, (ViewModelFactory) DaggerAppComponent.accessViewModelFactoryProvider(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    /**
     * Holds the module that supplies both the login view and the activity used by the presenter.
     */
    public final class LoginComponentImpl implements LoginComponent {
        public LoginModule module;

        public LoginComponentImpl(LoginModule module) {
            setModule(module);
        }

        /**
         * The view and the activity both come from the same module instance, so they belong to the
         * same screen.
         */
        public final LoginPresenter loginPresenter() {
            LoginPresenter presenter = LoginPresenterFactory.newInstance(LoginModuleProvideViewFactory.provideView(module),
                    LoginModuleProvideActivityFactory.provideActivity(module));
            injectLoginPresenter(presenter);
            return presenter;
        }

        /**
         * Every collaborator is assigned before injectSetup. Moving injectSetup higher would run
         * it while the fields below it are still unset. LoginInputValidator is created fresh for
         * each presenter, and the remaining values come from outer providers or accessors at the
         * time of this call.
         */
        public final LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
            LoginPresenterInjector.injectEmailLoginUseCase(presenter, DaggerAppComponent.accessEmailLoginUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectSocialLoginUseCase(presenter, DaggerAppComponent.accessSocialLoginUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectUserInfoDownloadUseCase(presenter, DaggerAppComponent.accessUserInfoDownloadUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectLoginInputValidator(presenter, new LoginInputValidator());
            LoginPresenterInjector.injectLoginFlowHelper(presenter, DaggerAppComponent.accessLoginFlowHelper(DaggerAppComponent.this));
            LoginPresenterInjector.injectUserRepository(presenter, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectDeviceRepository(presenter, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectSharedPreferencesManager(presenter, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectActivitiesFetcher(presenter, DaggerAppComponent.accessActivitiesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectSummariesFetcher(presenter, DaggerAppComponent.accessSummariesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectAppSessionManager(presenter, (AppSessionManager) DaggerAppComponent.accessAppSessionManagerProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectSleepSessionsFetcher(presenter, DaggerAppComponent.accessSleepSessionsFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectSleepSummariesFetcher(presenter, DaggerAppComponent.accessSleepSummariesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectHeartRateSamplesFetcher(presenter, DaggerAppComponent.accessHeartRateSamplesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectHeartRateSummariesFetcher(presenter, DaggerAppComponent.accessHeartRateSummariesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectAccountSetupUseCase(presenter, DaggerAppComponent.accessAccountSetupUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectExternalLoginManager(presenter, (ExternalLoginManager) DaggerAppComponent.accessExternalLoginManagerProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectAccountSyncUseCase(presenter, DaggerAppComponent.accessAccountSyncUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectAccountDataUseCase(presenter, DaggerAppComponent.accessAccountDataUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectAccountSettingsUseCase(presenter, DaggerAppComponent.accessAccountSettingsUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectCheckAuthenticationSocialExisting(presenter, DaggerAppComponent.accessCheckAuthenticationSocialExisting(DaggerAppComponent.this));
            LoginPresenterInjector.injectAnalyticsHelper(presenter, (AnalyticsHelper) DaggerAppComponent.accessAnalyticsHelperProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectSummariesRepository(presenter, (SummariesRepository) DaggerAppComponent.accessSummariesRepositoryProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectSleepSummariesRepository(presenter, (SleepSummariesRepository) DaggerAppComponent.accessSleepSummariesRepositoryProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectGoalTrackingRepository(presenter, (GoalTrackingRepository) DaggerAppComponent.accessGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            LoginPresenterInjector.injectGoalTrackingDataFetcher(presenter, DaggerAppComponent.accessGoalTrackingDataFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectGoalTrackingSummariesFetcher(presenter, DaggerAppComponent.accessGoalTrackingSummariesFetcher(DaggerAppComponent.this));
            LoginPresenterInjector.injectSecretKeyUseCase(presenter, DaggerAppComponent.accessSecretKeyUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectDeviceReconnectUseCase(presenter, DaggerAppComponent.accessDeviceReconnectUseCase(DaggerAppComponent.this));
            LoginPresenterInjector.injectAlarmsRepository(presenter, (AlarmsRepository) DaggerAppComponent.accessAlarmsRepositoryProvider(DaggerAppComponent.this).get());
            // Kept as the final step, after all thirty collaborators above are in place.
            LoginPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(LoginModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * After the base fields, four login managers are set, all from outer providers. The
         * presenter comes last, after every login manager is set.
         */
        public final LoginActivity injectLoginActivity(LoginActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            LoginActivityInjector.injectSocialLoginManager(activity, (SocialLoginManager) DaggerAppComponent.accessSocialLoginManagerProvider(DaggerAppComponent.this).get());
            LoginActivityInjector.injectOAuthLoginManager(activity, (OAuthLoginManager) DaggerAppComponent.accessOAuthLoginManagerProvider(DaggerAppComponent.this).get());
            LoginActivityInjector.injectExternalLoginManager(activity, (ExternalLoginManager) DaggerAppComponent.accessExternalLoginManagerProvider(DaggerAppComponent.this).get());
            LoginActivityInjector.injectWechatLoginManager(activity, (MFLoginWechatManager) DaggerAppComponent.accessWechatLoginManagerProvider(DaggerAppComponent.this).get());
            // loginPresenter builds and fully injects a new presenter before it is handed to the
            // activity.
            LoginActivityInjector.injectPresenter(activity, loginPresenter());
            return activity;
        }
    }

    public final class SearchMicroAppComponentImpl implements SearchMicroAppComponent {
        public SearchMicroAppModule module;

        public SearchMicroAppComponentImpl(SearchMicroAppModule module) {
            setModule(module);
        }

        /**
         * Reads the micro app repository, shared preferences and PortfolioApp from providers on
         * each build.
         */
        public final SearchMicroAppPresenter searchMicroAppPresenter() {
            SearchMicroAppPresenter presenter = SearchMicroAppPresenterFactory.newInstance(SearchMicroAppModuleProvideViewFactory.provideView(module),
                    (MicroAppRepository) DaggerAppComponent.accessMicroAppRepositoryProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.accessPortfolioAppProvider(DaggerAppComponent.this).get());
            injectSearchMicroAppPresenter(presenter);
            return presenter;
        }

        public final SearchMicroAppPresenter injectSearchMicroAppPresenter(SearchMicroAppPresenter presenter) {
            SearchMicroAppPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(SearchMicroAppModule module) {
            NullChecks.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(SearchMicroAppActivity activity) {
            injectSearchMicroAppActivity(activity);
        }

        public final SearchMicroAppActivity injectSearchMicroAppActivity(SearchMicroAppActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectBaseActivityHelper(activity, new BaseActivityHelper());
            SearchMicroAppActivityInjector.injectPresenter(activity, searchMicroAppPresenter());
            return activity;
        }
    }

    public final class CustomizeDetailComponentImpl implements CustomizeDetailComponent {
        /**
         * The module argument is not stored. This component keeps no state of its own.
         */
        public CustomizeDetailComponentImpl(CustomizeDetailModule module) {}

        @Override
        public void inject(CustomizeDetailFragment fragment) {
            // All field injection for this fragment is done by the outer component.
            DaggerAppComponent.this.injectCustomizeDetailFragment(fragment);
        }
    }
}
