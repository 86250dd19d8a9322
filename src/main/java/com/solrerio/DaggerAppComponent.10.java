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
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;

import javax.inject.Provider;

// Dependency graph of the app; each nested component wires one screen.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers held by the outer graph. Every nested component reaches them through
     * DaggerAppComponent.this, so all screens draw from the same set.
     */
    public Provider<AlarmsRepository> alarmsRepositoryProvider;
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<AppEnvironment> appEnvironmentProvider;
    public Provider<WatchFaceDao> watchFaceDaoProvider;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    public AppModule appModule;
    public Provider<SampleRawDao> sampleRawDaoProvider;
    public Provider<Context> contextProvider;
    public Provider<ActivitySampleDao> activitySampleDaoProvider;
    public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    public Provider<ActivitiesRepository> activitiesRepositoryProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<ShortcutApiService> shortcutApiServiceProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    /**
     * This field and the one below share the type MicroAppSettingDataSource. Only the field names
     * tell local from remote, so swapping them still compiles but wires the wrong source.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider;
    public Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider;
    public Provider<SleepSessionsRepository> sleepSessionsRepositoryProvider;
    public Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider;
    public Provider<GoalTrackingDao> goalTrackingDaoProvider;
    public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;
    public Provider<ExternalLoginManager> externalLoginManagerProvider;
    public Provider<WatchAppDao> watchAppDaoProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSourceProvider;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<ComplicationDao> complicationDaoProvider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSourceProvider;
    public Provider<WatchParamHelper> watchParamHelperProvider;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabaseProvider;
    public Provider<MicroAppDao> microAppDaoProvider;
    public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponentProvider;
    public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<SocialLoginManager> socialLoginManagerProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;
    public Provider<MicroAppRepository> microAppRepositoryProvider;
    public Provider<AppDataStore> appDataStoreProvider;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    /**
     * This provider and userLocalDataSourceProvider have the same type, so only the name keeps
     * remote and local apart. Mixing them up still compiles.
     */
    public Provider<UserDataSource> userRemoteDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDaoProvider;
    public Provider<UserDataSource> userLocalDataSourceProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    /**
     * The last of the shared providers. Nested components reach all of these fields only through
     * the outer instance.
     */
    public Provider<AlarmDatabase> alarmDatabaseProvider;

    /**
     * Fills only the view model factory, which is taken from the outer graph on each injection.
     */
    public final class WatchAppEditComponentImpl implements WatchAppEditComponent {

        public final WatchAppEditFragment injectWatchAppEditFragment(WatchAppEditFragment fragment) {
            // The factory is pulled from the outer graph on every call.
            WatchAppEditFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class WatchSettingComponentImpl implements WatchSettingComponent {
        /**
         * Fragments injected here receive only the shared view model factory, so nothing from the
         * module is stored.
         */
        public WatchSettingComponentImpl(WatchSettingModule module) {}

        @Override
        public void inject(WatchSettingFragment fragment) {
            injectWatchSettingFragment(fragment);
        }

        public final WatchSettingFragment injectWatchSettingFragment(WatchSettingFragment fragment) {
            // The factory is fetched from the outer provider on every injection rather than held
            // by this component.
            WatchSettingFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class SearchRingPhoneComponentImpl implements SearchRingPhoneComponent {
        public SearchRingPhoneModule module;

        /**
         * The module is stored before anything else because the presenter getter reads the view
         * from it. A presenter built before initialize would get its view from a null module.
         */
        public SearchRingPhoneComponentImpl(SearchRingPhoneModule module) {
            initialize(module);
        }

        /**
         * Builds a new presenter on every call. Nothing here keeps it, so two activities injected
         * through this component each get their own.
         */
        public final SearchRingPhonePresenter getSearchRingPhonePresenter() {
            SearchRingPhonePresenter presenter = SearchRingPhonePresenterFactory.newInstance(
                    SearchRingPhoneViewProvider.provide(module));
            injectSearchRingPhonePresenter(presenter);
            return presenter;
        }

        public final SearchRingPhonePresenter injectSearchRingPhonePresenter(SearchRingPhonePresenter presenter) {
            // Setup is the only member injection this presenter gets, and it runs right after
            // construction.
            SearchRingPhonePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Called only from the constructor. Every later presenter build reads the module stored
         * here.
         */
        public final void initialize(SearchRingPhoneModule module) {
            Checks.checkNotNull(module);
            this.module = (SearchRingPhoneModule) module;
        }

        @Override
        public void inject(SearchRingPhoneActivity activity) {
            injectSearchRingPhoneActivity(activity);
        }

        public final SearchRingPhoneActivity injectSearchRingPhoneActivity(SearchRingPhoneActivity activity) {
            // Every activity component fills the same base members in this order before its own
            // presenter. This lets the presenter getter run after the activity already has its
            // repositories.
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            // Each activity gets its own ActivityHelper, created here rather than taken from a
            // provider.
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // The presenter is built only now, after the base members are set. A new one is
            // created for each injected activity.
            SearchRingPhoneActivityInjector.injectPresenter(activity, getSearchRingPhonePresenter());
            return activity;
        }
    }

    public final class ComplicationSearchComponentImpl implements ComplicationSearchComponent {
        public ComplicationSearchModule module;

        public ComplicationSearchComponentImpl(ComplicationSearchModule module) {
            initialize(module);
        }

        public final ComplicationSearchPresenter getComplicationSearchPresenter() {
            // The complication repository comes through a helper on the outer graph. The shared
            // preferences come through its provider.
            ComplicationSearchPresenter presenter = ComplicationSearchPresenterFactory.newInstance(
                    ComplicationSearchViewProvider.provide(module),
                    DaggerAppComponent.complicationRepositoryOf(DaggerAppComponent.this),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            injectComplicationSearchPresenter(presenter);
            return presenter;
        }

        /**
         * Setup is the only member injection, done straight after the factory call.
         */
        public final ComplicationSearchPresenter injectComplicationSearchPresenter(ComplicationSearchPresenter presenter) {
            ComplicationSearchPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. getComplicationSearchPresenter reads the view from this
         * module on every build.
         */
        public final void initialize(ComplicationSearchModule module) {
            Checks.checkNotNull(module);
            this.module = (ComplicationSearchModule) module;
        }

        @Override
        public void inject(ComplicationSearchActivity activity) {
            injectComplicationSearchActivity(activity);
        }

        public final ComplicationSearchActivity injectComplicationSearchActivity(ComplicationSearchActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // The search presenter is created fresh for each injected activity, after the base
            // members.
            ComplicationSearchActivityInjector.injectPresenter(activity, getComplicationSearchPresenter());
            return activity;
        }
    }

    public final class HybridCustomizeComponentImpl implements HybridCustomizeComponent {
        /**
         * Like the watch-setting component, this fills only the view model factory from the outer
         * graph.
         */
        public HybridCustomizeComponentImpl(HybridCustomizeModule module) {}

        @Override
        public void inject(HybridCustomizeFragment fragment) {
            injectHybridCustomizeFragment(fragment);
        }

        public final HybridCustomizeFragment injectHybridCustomizeFragment(HybridCustomizeFragment fragment) {
            // The factory comes from the outer graph each time the fragment is injected.
            HybridCustomizeFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class SearchSecondTimezoneComponentImpl implements SearchSecondTimezoneComponent {
        public SearchSecondTimezoneModule module;

        public SearchSecondTimezoneComponentImpl(SearchSecondTimezoneModule module) {
            initialize(module);
        }

        public final SearchSecondTimezonePresenter getSearchSecondTimezonePresenter() {
            SearchSecondTimezonePresenter presenter = SearchSecondTimezonePresenterFactory.newInstance(
                    SearchSecondTimezoneViewProvider.provide(module));
            injectSearchSecondTimezonePresenter(presenter);
            return presenter;
        }

        public final SearchSecondTimezonePresenter injectSearchSecondTimezonePresenter(SearchSecondTimezonePresenter presenter) {
            // As with the other search screens, only setup is injected after construction.
            SearchSecondTimezonePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. The timezone search presenter takes its view from this
         * module.
         */
        public final void initialize(SearchSecondTimezoneModule module) {
            Checks.checkNotNull(module);
            this.module = (SearchSecondTimezoneModule) module;
        }

        @Override
        public void inject(SearchSecondTimezoneActivity activity) {
            injectSearchSecondTimezoneActivity(activity);
        }

        public final SearchSecondTimezoneActivity injectSearchSecondTimezoneActivity(SearchSecondTimezoneActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // A fresh timezone search presenter per activity, injected last.
            SearchSecondTimezoneActivityInjector.injectPresenter(activity, getSearchSecondTimezonePresenter());
            return activity;
        }
    }

    public final class DianaCustomizeComponentImpl implements DianaCustomizeComponent {
        public DianaCustomizeModule module;

        public DianaCustomizeComponentImpl(DianaCustomizeModule module) {
            initialize(module);
        }

        public final ComplicationsPresenter getComplicationsPresenter() {
            // Complications and watch apps both get their category repository through
            // categoryRepositoryOf, not through a stored provider field.
            ComplicationsPresenter presenter = ComplicationsPresenterFactory.newInstance(
                    DianaCustomizeComplicationsViewProvider.provide(module),
                    DaggerAppComponent.categoryRepositoryOf(DaggerAppComponent.this));
            injectComplicationsPresenter(presenter);
            return presenter;
        }

        public final ComplicationsPresenter injectComplicationsPresenter(ComplicationsPresenter presenter) {
            // The theme and watch-apps presenters below follow the same pattern: construct, then
            // setup.
            ComplicationsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final CustomizeThemePresenter injectCustomizeThemePresenter(CustomizeThemePresenter presenter) {
            CustomizeThemePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final WatchAppsPresenter injectWatchAppsPresenter(WatchAppsPresenter presenter) {
            WatchAppsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        @Override
        public void inject(DianaCustomizeFragment fragment) {
            injectDianaCustomizeFragment(fragment);
        }

        /**
         * Called only from the constructor. All three presenter getters read their views from this
         * module.
         */
        public final void initialize(DianaCustomizeModule module) {
            Checks.checkNotNull(module);
            this.module = (DianaCustomizeModule) module;
        }

        /**
         * Each injection builds three new presenters, because the getters below never cache.
         * Re-injecting the same fragment replaces all three, and no other fragment ever shares
         * them.
         */
        public final DianaCustomizeFragment injectDianaCustomizeFragment(DianaCustomizeFragment fragment) {
            DianaCustomizeFragmentInjector.injectComplicationsPresenter(fragment, getComplicationsPresenter());
            DianaCustomizeFragmentInjector.injectWatchAppsPresenter(fragment, getWatchAppsPresenter());
            DianaCustomizeFragmentInjector.injectCustomizeThemePresenter(fragment, getCustomizeThemePresenter());
            // The view model factory is set last, after the three presenters, and comes from the
            // shared outer provider.
            DianaCustomizeFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }

        public final CustomizeThemePresenter getCustomizeThemePresenter() {
            // The theme presenter combines the watch-face repository helper with the Diana preset
            // provider from the outer graph.
            CustomizeThemePresenter presenter = CustomizeThemePresenterFactory.newInstance(
                    DianaCustomizeThemeViewProvider.provide(module),
                    DaggerAppComponent.watchFaceRepositoryOf(DaggerAppComponent.this),
                    (DianaPresetRepository) DaggerAppComponent.dianaPresetRepositoryProviderOf(DaggerAppComponent.this).get());
            injectCustomizeThemePresenter(presenter);
            return presenter;
        }

        /**
         * Built in the same injection as the other two presenters. It reads the same stored module
         * for its own view.
         */
        public final WatchAppsPresenter getWatchAppsPresenter() {
            WatchAppsPresenter presenter = WatchAppsPresenterFactory.newInstance(
                    DianaCustomizeWatchAppsViewProvider.provide(module),
                    DaggerAppComponent.categoryRepositoryOf(DaggerAppComponent.this),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            injectWatchAppsPresenter(presenter);
            return presenter;
        }
    }

    public final class NotificationAppsComponentImpl implements NotificationAppsComponent {
        public NotificationAppsModule module;

        public NotificationAppsComponentImpl(NotificationAppsModule module) {
            initialize(module);
        }

        public final NotificationAppsPresenter getNotificationAppsPresenter() {
            // Arguments are positional and must follow the factory's parameter order. Here the
            // filter helper comes before the contacts helper, the reverse of the
            // calls-and-messages screen.
            NotificationAppsPresenter presenter = NotificationAppsPresenterFactory.newInstance(
                    NotificationAppsViewProvider.provide(module),
                    (UseCaseHandler) DaggerAppComponent.useCaseHandlerProviderOf(DaggerAppComponent.this).get(),
                    new NotificationFilterHelper(), new NotificationContactsHelper(),
                    getAppNotificationsUseCase(),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get(),
                    (NotificationSettingsDatabase) DaggerAppComponent.notificationSettingsDatabaseProviderOf(DaggerAppComponent.this).get());
            injectNotificationAppsPresenter(presenter);
            return presenter;
        }

        public final NotificationAppsPresenter injectNotificationAppsPresenter(NotificationAppsPresenter presenter) {
            // Setup runs right after construction. Everything the presenter needs has already been
            // passed to its factory.
            NotificationAppsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction, before any notification-apps presenter reads its view from
         * it.
         */
        public final void initialize(NotificationAppsModule module) {
            Checks.checkNotNull(module);
            this.module = (NotificationAppsModule) module;
        }

        @Override
        public void inject(NotificationAppsActivity activity) {
            injectNotificationAppsActivity(activity);
        }

        /**
         * Wraps the outer notifications repository in a new use case on every call. Only the
         * presenter built in the same pass holds this instance.
         */
        public final AppNotificationsUseCase getAppNotificationsUseCase() {
            return new AppNotificationsUseCase(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }

        public final NotificationAppsActivity injectNotificationAppsActivity(NotificationAppsActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // The presenter is injected after the base members, with a new one per activity.
            NotificationAppsActivityInjector.injectPresenter(activity, getNotificationAppsPresenter());
            return activity;
        }
    }

    public final class SignUpComponentImpl implements SignUpComponent {
        public SignUpModule module;

        public SignUpComponentImpl(SignUpModule module) {
            initialize(module);
        }

        /**
         * The view and the context both come from the stored module. This needs initialize to have
         * run first, which the constructor guarantees.
         */
        public final SignUpPresenter getSignUpPresenter() {
            SignUpPresenter presenter = SignUpPresenterFactory.newInstance(
                    SignUpViewProvider.provide(module), SignUpContextProvider.provide(module));
            injectSignUpPresenter(presenter);
            return presenter;
        }

        /**
         * Fills the sign-up presenter's members one by one from the outer graph. The only ordering
         * rule is that setup comes last; the other calls are independent of each other.
         */
        public final SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
            SignUpPresenterInjector.injectLoginEmailUseCase(presenter,
                    DaggerAppComponent.loginEmailUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectAppDataStore(presenter,
                    (AppDataStore) DaggerAppComponent.appDataStoreProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectLoginSocialUseCase(presenter,
                    DaggerAppComponent.loginSocialUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectCheckAuthenticationEmailExisting(presenter,
                    DaggerAppComponent.checkAuthenticationEmailExistingOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectCheckAuthenticationSocialExisting(presenter,
                    DaggerAppComponent.checkAuthenticationSocialExistingOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectDownloadUserInfoUseCase(presenter,
                    DaggerAppComponent.downloadUserInfoUseCaseOf(DaggerAppComponent.this));
            // The user and device repositories come from the same outer providers that fill the
            // base activity.
            SignUpPresenterInjector.injectUserRepository(presenter,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectDeviceRepository(presenter,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectUseCaseHandler(presenter,
                    (UseCaseHandler) DaggerAppComponent.useCaseHandlerProviderOf(DaggerAppComponent.this).get());
            // These fetch use cases are each obtained through a helper on the outer graph, one
            // call per injection.
            SignUpPresenterInjector.injectFetchActivities(presenter,
                    DaggerAppComponent.fetchActivitiesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchSummaries(presenter,
                    DaggerAppComponent.fetchSummariesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchSleepSessions(presenter,
                    DaggerAppComponent.fetchSleepSessionsOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchSleepSummaries(presenter,
                    DaggerAppComponent.fetchSleepSummariesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchHeartRateSamples(presenter,
                    DaggerAppComponent.fetchHeartRateSamplesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchDailyHeartRateSummaries(presenter,
                    DaggerAppComponent.fetchDailyHeartRateSummariesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectAlarmsRepository(presenter,
                    (AlarmsRepository) DaggerAppComponent.alarmsRepositoryProviderOf(DaggerAppComponent.this).get());
            // A new validator per presenter; it is not drawn from the graph.
            SignUpPresenterInjector.injectInputValidator(presenter, new SignUpInputValidator());
            SignUpPresenterInjector.injectLinkDeviceUseCase(presenter,
                    DaggerAppComponent.linkDeviceUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectUpdateUserUseCase(presenter,
                    DaggerAppComponent.updateUserUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectSharedPreferencesManager(presenter,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectDeviceSettingsUseCase(presenter,
                    DaggerAppComponent.deviceSettingsUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectGoalSettingsUseCase(presenter,
                    DaggerAppComponent.goalSettingsUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectAnalyticsHelper(presenter,
                    (AnalyticsHelper) DaggerAppComponent.analyticsHelperProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectCurrentUserUseCase(presenter,
                    DaggerAppComponent.currentUserUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectSummariesRepository(presenter,
                    (SummariesRepository) DaggerAppComponent.summariesRepositoryProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectSleepSummariesRepository(presenter,
                    (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProviderOf(DaggerAppComponent.this).get());
            SignUpPresenterInjector.injectGoalTrackingRepository(presenter,
                    (GoalTrackingRepository) DaggerAppComponent.goalTrackingRepositoryProviderOf(DaggerAppComponent.this).get());
            // Goal-tracking summaries and data are fetched through two separate helpers, after the
            // goal-tracking repository above.
            SignUpPresenterInjector.injectFetchGoalTrackingSummaries(presenter,
                    DaggerAppComponent.fetchGoalTrackingSummariesOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectFetchGoalTrackingData(presenter,
                    DaggerAppComponent.fetchGoalTrackingDataOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectRequestEmailOtp(presenter,
                    DaggerAppComponent.requestEmailOtpOf(DaggerAppComponent.this));
            // The secret-key use case and the localization repository come through helpers on the
            // outer graph, not through provider fields.
            SignUpPresenterInjector.injectGetSecretKeyUseCase(presenter,
                    DaggerAppComponent.getSecretKeyUseCaseOf(DaggerAppComponent.this));
            SignUpPresenterInjector.injectWatchLocalizationRepository(presenter,
                    DaggerAppComponent.watchLocalizationRepositoryOf(DaggerAppComponent.this));
            // Setup runs only after every field above has been set, so it can use any of them. A
            // new injection for this presenter has to go above this call, or setup will see that
            // field unset.
            SignUpPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. The sign-up presenter takes both its view and its context
         * from this module.
         */
        public final void initialize(SignUpModule module) {
            Checks.checkNotNull(module);
            this.module = (SignUpModule) module;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }

        public final SignUpActivity injectSignUpActivity(SignUpActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // The presenter is injected before the login managers and the data store, so nothing
            // in the presenter's construction can see those activity fields.
            SignUpActivityInjector.injectPresenter(activity, getSignUpPresenter());
            SignUpActivityInjector.injectSocialLoginManager(activity,
                    (SocialLoginManager) DaggerAppComponent.socialLoginManagerProviderOf(DaggerAppComponent.this).get());
            SignUpActivityInjector.injectExternalLoginManager(activity,
                    (ExternalLoginManager) DaggerAppComponent.externalLoginManagerProviderOf(DaggerAppComponent.this).get());
            // The activity and its presenter both take AppDataStore from the same outer provider.
            SignUpActivityInjector.injectAppDataStore(activity,
                    (AppDataStore) DaggerAppComponent.appDataStoreProviderOf(DaggerAppComponent.this).get());
            // The WeChat login manager is taken from the outer graph like the other login
            // managers.
            SignUpActivityInjector.injectWechatManager(activity,
                    (MFLoginWechatManager) DaggerAppComponent.wechatManagerProviderOf(DaggerAppComponent.this).get());
            return activity;
        }
    }

    public final class ComplicationsFragmentComponentImpl implements ComplicationsFragmentComponent {
        /**
         * The complications fragment gets only the view model factory. Its presenter-backed
         * counterpart is built in the Diana customize component.
         */
        public ComplicationsFragmentComponentImpl(ComplicationsFragmentModule module) {}

        @Override
        public void inject(ComplicationsFragment fragment) {
            injectComplicationsFragment(fragment);
        }

        public final ComplicationsFragment injectComplicationsFragment(ComplicationsFragment fragment) {
            // The factory comes from the outer graph each time the fragment is injected.
            ComplicationsFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class NotificationCallsAndMessagesComponentImpl implements NotificationCallsAndMessagesComponent {
        public NotificationCallsAndMessagesModule module;

        public NotificationCallsAndMessagesComponentImpl(NotificationCallsAndMessagesModule module) {
            initialize(module);
        }

        public final NotificationCallsAndMessagesPresenter getNotificationCallsAndMessagesPresenter() {
            // This factory takes the contacts helper first and the filter helper after both use
            // cases. That is a different order from the notification-apps screen, so the two
            // argument lists cannot be copied across.
            NotificationCallsAndMessagesPresenter presenter = NotificationCallsAndMessagesPresenterFactory.newInstance(
                    NotificationCallsAndMessagesViewProvider.provide(module),
                    (UseCaseHandler) DaggerAppComponent.useCaseHandlerProviderOf(DaggerAppComponent.this).get(),
                    new NotificationContactsHelper(),
                    getCallsNotificationsUseCase(), getMessagesNotificationsUseCase(), new NotificationFilterHelper(),
                    (NotificationSettingsDao) DaggerAppComponent.notificationSettingsDaoProviderOf(DaggerAppComponent.this).get(),
                    (NotificationSettingsDatabase) DaggerAppComponent.notificationSettingsDatabaseProviderOf(DaggerAppComponent.this).get());
            injectNotificationCallsAndMessagesPresenter(presenter);
            return presenter;
        }

        public final NotificationCallsAndMessagesPresenter injectNotificationCallsAndMessagesPresenter(
                NotificationCallsAndMessagesPresenter presenter) {
            // Setup runs once per presenter, after all constructor arguments are in place.
            NotificationCallsAndMessagesPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. The presenter getter reads the view from this module each
         * time it builds.
         */
        public final void initialize(NotificationCallsAndMessagesModule module) {
            Checks.checkNotNull(module);
            this.module = (NotificationCallsAndMessagesModule) module;
        }

        @Override
        public void inject(NotificationCallsAndMessagesActivity activity) {
            injectNotificationCallsAndMessagesActivity(activity);
        }

        /**
         * Built on every presenter build. The messages use case below pulls from the same
         * notifications repository provider.
         */
        public final CallsNotificationsUseCase getCallsNotificationsUseCase() {
            return new CallsNotificationsUseCase(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }

        public final NotificationCallsAndMessagesActivity injectNotificationCallsAndMessagesActivity(
                NotificationCallsAndMessagesActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferencesManager(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectActivityHelper(activity, new ActivityHelper());
            // Built here, per activity, after the four base members and the helper.
            NotificationCallsAndMessagesActivityInjector.injectPresenter(activity, getNotificationCallsAndMessagesPresenter());
            return activity;
        }

        /**
         * Same source as the calls use case above, but it is a separate object created per
         * presenter.
         */
        public final MessagesNotificationsUseCase getMessagesNotificationsUseCase() {
            return new MessagesNotificationsUseCase(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }
    }

    public final class SleepDetailComponentImpl implements SleepDetailComponent {
        public SleepDetailModule module;

        public SleepDetailComponentImpl(SleepDetailModule module) {
            initialize(module);
        }

        /**
         * The sleep detail presenter takes the summaries and sessions repositories from the outer
         * graph, in that order, after the view.
         */
        public final SleepDetailPresenter getSleepDetailPresenter() {
            SleepDetailPresenter presenter = SleepDetailPresenterFactory.newInstance(
                    SleepDetailViewProvider.provide(module),
                    (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProviderOf(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProviderOf(DaggerAppComponent.this).get());
            injectSleepDetailPresenter(presenter);
            return presenter;
        }
    }
}
