package com.solrerio;
import android.content.Context;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository_Factory;
import com.portfolio.platform.data.source.ComplicationRepository_Factory;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.ThemeDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.FileRemoteDataSource;
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.ui.device.domain.usecase.DownloadFirmwareByDeviceModelUsecase;
import com.portfolio.platform.ui.device.domain.usecase.LinkDeviceUseCase;
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchGoalTrackingData;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchHeartRateSamples;
import com.portfolio.platform.ui.stats.activity.month.domain.usecase.FetchSummaries;
import com.portfolio.platform.ui.stats.sleep.day.domain.usecase.FetchSleepSessions;
import com.portfolio.platform.ui.stats.sleep.month.domain.usecase.FetchSleepSummaries;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.about.AboutActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchPresenter;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightPresenter;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;
import com.portfolio.platform.uirenew.pairing.usecase.GetDianaDeviceSettingUseCase;
import com.portfolio.platform.uirenew.signup.verification.EmailOtpVerificationActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;
import com.portfolio.platform.usecase.VerifyEmailOtp;

import java.util.Map;

import javax.inject.Provider;

// Application component: builds use cases and holds the subcomponents that inject the screens.
public final class DaggerAppComponent implements AppComponent {
    /**
     * None of these fields is assigned in the code here, so each must be set before any factory
     * method below runs. A field left null throws NullPointerException on first use. Every read
     * calls get() at that moment, so values are resolved when a use case or screen is built, not
     * when the component is.
     */
    public Provider<AlarmsRepository> alarmsRepository;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;
    public Provider<ThirdPartyDatabase> thirdPartyDatabase;
    public Provider<FitnessDataDao> fitnessDataDao;
    public Provider<AnalyticsHelper> analyticsHelper;
    public Provider<CategoryDatabase> categoryDatabase;
    public Provider<SummariesRepository> summariesRepository;
    public Provider<CategoryDao> categoryDao;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public CategoryRepository_Factory categoryRepositoryFactory;
    public Provider<SleepSummariesRepository> sleepSummariesRepository;
    public WatchAppRepository_Factory watchAppRepositoryFactory;
    public ComplicationRepository_Factory complicationRepositoryFactory;
    public Provider<WatchFaceDao> watchFaceDao;
    public Provider<DeviceDao> deviceDao;
    public AppModule appModule;
    public Provider<SampleRawDao> sampleRawDao;
    public LocationPresenterFactory clockHelper;
    public ModuleFactory moduleFactory;
    public Provider<Context> context;
    public Provider<ActivitySampleDao> activitySampleDao;
    public Provider<ThemeDatabase> themeDatabase;
    public Provider<Map<Class<? extends dd>, Provider<dd>>> viewModelProviderMap;
    public Provider<SharedPreferencesManager> preferences;
    public Provider<ActivitiesRepository> activitiesRepository;
    public Provider<ThemeDao> themeDao;
    public Provider<PortfolioApp> portfolioApp;
    public Provider<ShortcutApiService> shortcutApiService;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    public Provider<DianaNotificationComponent> dianaNotificationComponent;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;
    public Provider<SleepSessionsRepository> sleepSessionsRepository;
    public Provider<PreferencesHelper> preferencesHelper;
    public Provider<AuthApiGuestService> authApiGuestService;
    public Provider<GoalTrackingRepository> goalTrackingRepository;
    public Provider<AuthenticationInterceptor> authenticationInterceptor;
    public Provider<TokenAuthenticator> tokenAuthenticator;
    public Provider<ApiServiceV2> apiServiceV2;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSource;
    public Provider<DianaPresetRepository> dianaPresetRepository;
    public Provider<MicroAppDao> microAppDao;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepository;
    public Provider<AuthApiUserService> authApiUserService;
    public Provider<UserDataSource> userRemoteDataSource;
    public Provider<UserDataSource> userLocalDataSource;
    public Provider<UserRepository> userRepository;
    public Provider<AlarmDatabase> alarmDatabase;
    public Provider<HeartRateSampleRepository> heartRateSampleRepository;
    public Provider<AlarmDao> alarmDao;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSource;

    /**
     * Builds a new use case on every call. Both repositories are fetched from their providers at
     * call time.
     */
    public final FetchGoalTrackingData fetchGoalTrackingDataUseCase() {
        return new FetchGoalTrackingData(this.goalTrackingRepository.get(), this.userRepository.get());
    }

    /**
     * Each heart-rate use case gets its own FitnessDataRepository from
     * createFitnessDataRepository. It is not shared with the other Fetch* use cases.
     */
    public final FetchHeartRateSamples fetchHeartRateSamplesUseCase() {
        return new FetchHeartRateSamples(this.heartRateSampleRepository.get(), createFitnessDataRepository(), this.userRepository.get());
    }

    /**
     * Constructor arguments are positional and their order differs between use cases. Here the
     * user repository comes before the fitness repository, unlike in fetchHeartRateSamplesUseCase.
     */
    public final FetchSleepSessions fetchSleepSessionsUseCase() {
        return new FetchSleepSessions(this.sleepSessionsRepository.get(), this.userRepository.get(), createFitnessDataRepository());
    }

    /**
     * Sleep summaries also need the sleep sessions repository, so both sleep providers must be set
     * before this is called.
     */
    public final FetchSleepSummaries fetchSleepSummariesUseCase() {
        return new FetchSleepSummaries(this.sleepSummariesRepository.get(), this.userRepository.get(), this.sleepSessionsRepository.get(), createFitnessDataRepository());
    }

    /**
     * Four dependencies, and two of them come from providers. The fitness repository is built
     * fresh for this use case.
     */
    public final FetchSummaries fetchSummariesUseCase() {
        return new FetchSummaries(this.summariesRepository.get(), createFitnessDataRepository(), this.userRepository.get(), this.activitiesRepository.get());
    }

    /**
     * Returns a new wrapper around whatever apiServiceV2 yields on each call.
     */
    public final FileRemoteDataSource createFileRemoteDataSource() {
        return new FileRemoteDataSource(this.apiServiceV2.get());
    }

    /**
     * Not cached: two calls give two FitnessDataRepository objects. Any sharing between them
     * depends only on what the DAO and API providers return.
     */
    public final FitnessDataRepository createFitnessDataRepository() {
        return new FitnessDataRepository(this.fitnessDataDao.get(), this.apiServiceV2.get());
    }

    /**
     * Twelve positional arguments, so reordering here must match the constructor exactly.
     * AppPreferences and GetAllContactGroupUseCase are created new for each use case instead of
     * coming from a provider.
     */
    public final GetDianaDeviceSettingUseCase createDianaDeviceSettingUseCase() {
        return new GetDianaDeviceSettingUseCase(createWatchAppRepository(), createComplicationRepository(), this.dianaPresetRepository.get(), createCategoryRepository(), createWatchFaceRepository(), createRingStyleRepository(), new AppPreferences(), new GetAllContactGroupUseCase(), this.notificationSettingsDatabase.get(), this.preferences.get(), createWatchLocalizationRepository(), this.alarmsRepository.get());
    }

    /**
     * Per-screen subcomponent. Its module supplies the view that the OTP view model is built
     * around.
     */
    public final class EmailOtpVerificationSubcomponent implements EmailOtpVerificationComponent {
        public EmailOtpVerificationModule module;

        /**
         * Routing through setModule means a null module is rejected when the subcomponent is
         * created, not later when the view is first requested.
         */
        public EmailOtpVerificationSubcomponent(EmailOtpVerificationModule emailOtpVerificationModule) {
            setModule(emailOtpVerificationModule);
        }

        /**
         * The view model is constructed first and then field-injected, so callers only ever
         * receive one with both OTP use cases set.
         */
        public final VerifyOtpViewModel createVerifyOtpViewModel() {
            VerifyOtpViewModel viewModel = VerifyOtpViewModelFactory.newInstance(EmailOtpVerificationViewProvider.provideView(this.module));
            injectVerifyOtpViewModel(viewModel);
            return viewModel;
        }

        public final VerifyOtpViewModel injectVerifyOtpViewModel(VerifyOtpViewModel viewModel) {
            // The request use case comes from the enclosing component. The verify use case is
            // built by this subcomponent.
            VerifyOtpViewModelInjector.injectRequestEmailOtp(viewModel, DaggerAppComponent.provideRequestEmailOtp(DaggerAppComponent.this));
            VerifyOtpViewModelInjector.injectVerifyEmailOtp(viewModel, createVerifyEmailOtp());
            // Runs after the two named fields are set, so anything it does can see them.
            VerifyOtpViewModelInjector.injectMembers(viewModel);
            return viewModel;
        }

        /**
         * Public, so the module can be swapped later. View models created afterwards read the new
         * module, while ones already built keep their view.
         */
        public final void setModule(EmailOtpVerificationModule emailOtpVerificationModule) {
            Preconditions4.checkNotNull(emailOtpVerificationModule);
            this.module = emailOtpVerificationModule;
        }

        @Override
        public void inject(EmailOtpVerificationActivity emailOtpVerificationActivity) {
            injectEmailOtpVerificationActivity(emailOtpVerificationActivity);
        }

        /**
         * Base activity fields are set first and the view model last. Every call builds a new view
         * model, so injecting the same activity twice replaces the first one.
         */
        public final EmailOtpVerificationActivity injectEmailOtpVerificationActivity(EmailOtpVerificationActivity emailOtpVerificationActivity) {
            BaseActivityInjector.injectUserRepository(emailOtpVerificationActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(emailOtpVerificationActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(emailOtpVerificationActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(emailOtpVerificationActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            // The tracker is a fresh GetRssiUseCase per activity, not a shared instance.
            BaseActivityInjector.injectTracker(emailOtpVerificationActivity, new GetRssiUseCase());
            EmailOtpVerificationActivityInjector.injectViewModel(emailOtpVerificationActivity, createVerifyOtpViewModel());
            return emailOtpVerificationActivity;
        }

        /**
         * A new VerifyEmailOtp per view model, backed by the user repository current at call time.
         */
        public final VerifyEmailOtp createVerifyEmailOtp() {
            return new VerifyEmailOtp((UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
        }
    }

    /**
     * Subcomponent for the watch reminders screen. The holder module provides the view for its
     * presenter.
     */
    public final class NotificationWatchRemindersSubcomponent implements NotificationWatchRemindersComponent {
        public ViewPresenterHolder module;

        public NotificationWatchRemindersSubcomponent(ViewPresenterHolder viewPresenterHolder) {
            setModule(viewPresenterHolder);
        }

        public final NotificationWatchRemindersPresenter createNotificationWatchRemindersPresenter() {
            // The presenter takes the view, the shared preferences and the reminders settings
            // database, in that order.
            NotificationWatchRemindersPresenter presenter = NotificationWatchRemindersPresenterFactory.newInstance(NotificationWatchRemindersViewProvider.provideView(this.module), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), (RemindersSettingsDatabase) DaggerAppComponent.remindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Only the presenter's own member injection runs; no further fields are set here.
         */
        public final NotificationWatchRemindersPresenter injectPresenter(NotificationWatchRemindersPresenter presenter) {
            NotificationWatchRemindersPresenterInjector.injectMembers(presenter);
            return presenter;
        }

        /**
         * Rejects a null holder before storing it, so provideView never receives null from this
         * subcomponent.
         */
        public final void setModule(ViewPresenterHolder viewPresenterHolder) {
            Preconditions4.checkNotNull(viewPresenterHolder);
            this.module = viewPresenterHolder;
        }

        @Override
        public void inject(NotificationWatchRemindersActivity notificationWatchRemindersActivity) {
            injectNotificationWatchRemindersActivity(notificationWatchRemindersActivity);
        }

        /**
         * Same base-activity sequence as the other screens, then the presenter. A new presenter is
         * built per injection.
         */
        public final NotificationWatchRemindersActivity injectNotificationWatchRemindersActivity(NotificationWatchRemindersActivity notificationWatchRemindersActivity) {
            BaseActivityInjector.injectUserRepository(notificationWatchRemindersActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationWatchRemindersActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationWatchRemindersActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationWatchRemindersActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(notificationWatchRemindersActivity, new GetRssiUseCase());
            NotificationWatchRemindersActivityInjector.injectPresenter(notificationWatchRemindersActivity, createNotificationWatchRemindersPresenter());
            return notificationWatchRemindersActivity;
        }
    }

    /**
     * The constructor argument is neither stored nor used, so this subcomponent carries no state
     * of its own.
     */
    public final class ViewInjectorSubcomponent implements ViewInjector {
        public ViewInjectorSubcomponent(EmptyHolder4 emptyHolder) {
        }

        @Override
        public void inject(WatchSettingFragment watchSettingFragment) {
            injectFragment(watchSettingFragment);
        }

        public final WatchSettingFragment injectFragment(WatchSettingFragment watchSettingFragment) {
            // Only the view model factory is set on the fragment. It receives none of the base
            // activity fields that the screens below get.
            WatchSettingFragmentInjector.injectViewModelFactory(watchSettingFragment, (ViewModelFactory2) DaggerAppComponent.viewModelFactoryProvider(DaggerAppComponent.this).get());
            return watchSettingFragment;
        }
    }

    /**
     * Subcomponent for the about screen. Its presenter depends on nothing but the view.
     */
    public final class AboutSubcomponent implements AboutComponent {
        public ViewModelHolder module;

        public AboutSubcomponent(ViewModelHolder viewModelHolder) {
            setModule(viewModelHolder);
        }

        /**
         * The view is the only constructor argument, so this presenter touches no repository
         * directly.
         */
        public final AboutPresenter createAboutPresenter() {
            AboutPresenter presenter = AboutPresenterFactory.newInstance(AboutViewProvider.provideView(this.module));
            injectMembers(presenter);
            return presenter;
        }

        public final AboutPresenter injectMembers(AboutPresenter aboutPresenter) {
            AboutPresenterInjector.injectMembers(aboutPresenter);
            return aboutPresenter;
        }

        /**
         * Rejects a null holder before it is stored and later passed to provideView.
         */
        public final void setModule(ViewModelHolder viewModelHolder) {
            Preconditions4.checkNotNull(viewModelHolder);
            this.module = viewModelHolder;
        }

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        /**
         * The base fields are injected before the presenter, matching every other activity
         * subcomponent here.
         */
        public final AboutActivity injectAboutActivity(AboutActivity aboutActivity) {
            BaseActivityInjector.injectUserRepository(aboutActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(aboutActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(aboutActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(aboutActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(aboutActivity, new GetRssiUseCase());
            AboutActivityInjector.injectPresenter(aboutActivity, createAboutPresenter());
            return aboutActivity;
        }
    }

    /**
     * Subcomponent for the explore-watch screen. It implements ConnectionHandler and stores a
     * ConnectionRequest as its module.
     */
    public final class ExploreWatchSubcomponent implements ConnectionHandler {
        public ConnectionRequest module;

        public ExploreWatchSubcomponent(ConnectionRequest connectionRequest) {
            setModule(connectionRequest);
        }

        public final ExploreWatchPresenter createExploreWatchPresenter() {
            // The device settings helper comes from a static call on the component rather than a
            // provider's get(), so whether it is shared depends on that method alone.
            ExploreWatchPresenter presenter = ExploreWatchPresenterFactory.newInstance(ExploreWatchViewProvider.provideView(this.module), DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this), (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection runs after construction, so the constructor arguments are already in
         * place.
         */
        public final ExploreWatchPresenter injectPresenter(ExploreWatchPresenter presenter) {
            ExploreWatchPresenterInjector.injectMembers(presenter);
            return presenter;
        }

        public final void setModule(ConnectionRequest connectionRequest) {
            Preconditions4.checkNotNull(connectionRequest);
            this.module = connectionRequest;
        }

        @Override
        public void inject(ExploreWatchActivity exploreWatchActivity) {
            injectExploreWatchActivity(exploreWatchActivity);
        }

        public final ExploreWatchActivity injectExploreWatchActivity(ExploreWatchActivity exploreWatchActivity) {
            BaseActivityInjector.injectUserRepository(exploreWatchActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(exploreWatchActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(exploreWatchActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(exploreWatchActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(exploreWatchActivity, new GetRssiUseCase());
            ExploreWatchActivityInjector.injectPresenter(exploreWatchActivity, createExploreWatchPresenter());
            return exploreWatchActivity;
        }
    }

    /**
     * Subcomponent for the height and weight onboarding screen. It builds a goal use case for each
     * presenter it creates.
     */
    public final class OnboardingHeightWeightSubcomponent implements OnboardingHeightWeightComponent {
        public NotificationRequest module;

        public OnboardingHeightWeightSubcomponent(NotificationRequest notificationRequest) {
            setModule(notificationRequest);
        }

        /**
         * Delegates to HeightWeightPresenterInjector. No other presenter fields are set here.
         */
        public final OnboardingHeightWeightPresenter injectPresenter(OnboardingHeightWeightPresenter onboardingHeightWeightPresenter) {
            HeightWeightPresenterInjector.injectPresenter(onboardingHeightWeightPresenter);
            return onboardingHeightWeightPresenter;
        }

        /**
         * A new goal use case per call, reading the activity summary, sleep summary and sleep
         * session repositories.
         */
        public final GetRecommendedGoalUseCase createGetRecommendedGoalUseCase() {
            return new GetRecommendedGoalUseCase((SummariesRepository) DaggerAppComponent.summariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final void setModule(NotificationRequest notificationRequest) {
            Preconditions4.checkNotNull(notificationRequest);
            this.module = notificationRequest;
        }

        @Override
        public void inject(OnboardingHeightWeightActivity onboardingHeightWeightActivity) {
            injectOnboardingHeightWeightActivity(onboardingHeightWeightActivity);
        }

        /**
         * The presenter is created only after the base activity fields are set. Each call
         * therefore also builds a new GetRecommendedGoalUseCase.
         */
        public final OnboardingHeightWeightActivity injectOnboardingHeightWeightActivity(OnboardingHeightWeightActivity onboardingHeightWeightActivity) {
            BaseActivityInjector.injectUserRepository(onboardingHeightWeightActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(onboardingHeightWeightActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(onboardingHeightWeightActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(onboardingHeightWeightActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(onboardingHeightWeightActivity, new GetRssiUseCase());
            OnboardingHeightWeightInjector.injectPresenter(onboardingHeightWeightActivity, createOnboardingHeightWeightPresenter());
            return onboardingHeightWeightActivity;
        }

        /**
         * The view, the user repository and a freshly built goal use case are passed positionally,
         * in that order.
         */
        public final OnboardingHeightWeightPresenter createOnboardingHeightWeightPresenter() {
            OnboardingHeightWeightPresenter presenter = OnboardingHeightWeightPresenterFactory.newInstance(OnboardingHeightWeightViewProvider.provideView(this.module), (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get(), createGetRecommendedGoalUseCase());
            injectPresenter(presenter);
            return presenter;
        }
    }

    /**
     * Subcomponent for the weather setting screen. Its presenter is built with a view and the
     * Google API service.
     */
    public final class WeatherSettingSubcomponent implements WeatherSettingComponent {
        public WeatherSettingViewWrapper module;

        public WeatherSettingSubcomponent(WeatherSettingViewWrapper weatherSettingViewWrapper) {
            setModule(weatherSettingViewWrapper);
        }

        public final WeatherSettingPresenter createWeatherSettingPresenter() {
            // This presenter is built with create rather than newInstance. Its second argument is
            // the Google API service.
            WeatherSettingPresenter presenter = WeatherSettingPresenterFactory.create(WeatherSettingViewProvider.provideView(this.module), (GoogleApiService) DaggerAppComponent.googleApiServiceProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        public final WeatherSettingPresenter injectPresenter(WeatherSettingPresenter weatherSettingPresenter) {
            // Initialisation runs only after construction, once the view and service are both set.
            WeatherSettingPresenterInjector.runPresenterInit(weatherSettingPresenter);
            return weatherSettingPresenter;
        }

        public final void setModule(WeatherSettingViewWrapper weatherSettingViewWrapper) {
            Preconditions4.checkNotNull(weatherSettingViewWrapper);
            this.module = weatherSettingViewWrapper;
        }

        @Override
        public void inject(WeatherSettingActivity weatherSettingActivity) {
            injectWeatherSettingActivity(weatherSettingActivity);
        }

        /**
         * The presenter is created last, after the four base fields and the tracker.
         */
        public final WeatherSettingActivity injectWeatherSettingActivity(WeatherSettingActivity weatherSettingActivity) {
            BaseActivityInjector.injectUserRepository(weatherSettingActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(weatherSettingActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(weatherSettingActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(weatherSettingActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(weatherSettingActivity, new GetRssiUseCase());
            WeatherSettingMembersInjector.injectPresenter(weatherSettingActivity, createWeatherSettingPresenter());
            return weatherSettingActivity;
        }
    }

    /**
     * Subcomponent for the active time detail screen. It implements SyncHandler and stores a
     * SyncRequest as its module.
     */
    public final class ActiveTimeDetailSubcomponent implements SyncHandler {
        public SyncRequest module;

        public ActiveTimeDetailSubcomponent(SyncRequest syncRequest) {
            setModule(syncRequest);
        }

        public final ActiveTimeDetailPresenter createActiveTimeDetailPresenter() {
            // Ten positional arguments: the view first and the app instance last. Every provider
            // used here must be set before this runs.
            ActiveTimeDetailPresenter presenter = ActiveTimeDetailPresenterFactory.newInstance(ActiveTimeDetailViewProvider.provideView(this.module), (SummariesRepository) DaggerAppComponent.summariesRepositoryProvider(DaggerAppComponent.this).get(), (ActivitiesRepository) DaggerAppComponent.activitiesRepositoryProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get(), (WorkoutSessionRepository) DaggerAppComponent.workoutSessionRepositoryProvider(DaggerAppComponent.this).get(), (FitnessDataDao) DaggerAppComponent.fitnessDataDaoProvider(DaggerAppComponent.this).get(), (WorkoutDao) DaggerAppComponent.workoutDaoProvider(DaggerAppComponent.this).get(), (FitnessDatabase) DaggerAppComponent.fitnessDatabaseProvider(DaggerAppComponent.this).get(), (AppExecutors2) DaggerAppComponent.appExecutorsProvider(DaggerAppComponent.this).get(), (PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection follows construction, so all ten dependencies are already present.
         */
        public final ActiveTimeDetailPresenter injectPresenter(ActiveTimeDetailPresenter activeTimeDetailPresenter) {
            ActiveTimeDetailPresenterInjector.injectMembers(activeTimeDetailPresenter);
            return activeTimeDetailPresenter;
        }

        public final void setModule(SyncRequest syncRequest) {
            Preconditions4.checkNotNull(syncRequest);
            this.module = syncRequest;
        }

        @Override
        public void inject(ActiveTimeDetailActivity activeTimeDetailActivity) {
            injectActiveTimeDetailActivity(activeTimeDetailActivity);
        }

        public final ActiveTimeDetailActivity injectActiveTimeDetailActivity(ActiveTimeDetailActivity activeTimeDetailActivity) {
            BaseActivityInjector.injectUserRepository(activeTimeDetailActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activeTimeDetailActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activeTimeDetailActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activeTimeDetailActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(activeTimeDetailActivity, new GetRssiUseCase());
            ActiveTimeDetailActivityInjector.injectPresenter(activeTimeDetailActivity, createActiveTimeDetailPresenter());
            return activeTimeDetailActivity;
        }
    }

    /**
     * Subcomponent for the find-device screen. It builds its own locator, address lookup and
     * signal use cases for each presenter.
     */
    public final class FindDeviceSubcomponent implements FindDeviceComponent {
        public ViewWrapper4 module;

        public FindDeviceSubcomponent(ViewWrapper4 viewWrapper4) {
            setModule(viewWrapper4);
        }

        public final FindDevicePresenter createFindDevicePresenter() {
            // Unlike the other presenters, the view is the fourth argument here, not the first.
            // The presenter gets its own GetRssiUseCase, separate from the activity's tracker
            // instance.
            FindDevicePresenter presenter = FindDevicePresenterFactory.newInstance((CommuteSettingsHelper) DaggerAppComponent.commuteSettingsHelperProvider(DaggerAppComponent.this).get(), (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), FindDeviceViewProvider.provideView(this.module), new GetLocationUseCase(), createDeviceLocator(), createGetAddress(), new GetRssiUseCase(), (PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        public final FindDevicePresenter injectPresenter(FindDevicePresenter findDevicePresenter) {
            FindDevicePresenterMembersInjector.injectMembers(findDevicePresenter);
            return findDevicePresenter;
        }

        public final void setModule(ViewWrapper4 viewWrapper4) {
            Preconditions4.checkNotNull(viewWrapper4);
            this.module = viewWrapper4;
        }

        @Override
        public void inject(FindDeviceActivity findDeviceActivity) {
            injectFindDeviceActivity(findDeviceActivity);
        }

        /**
         * A new GetAddress per presenter, backed by the Google API service current at call time.
         */
        public final GetAddress createGetAddress() {
            return new GetAddress((GoogleApiService) DaggerAppComponent.googleApiServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * Base fields first, then a presenter built with its own set of use cases.
         */
        public final FindDeviceActivity injectFindDeviceActivity(FindDeviceActivity findDeviceActivity) {
            BaseActivityInjector.injectUserRepository(findDeviceActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(findDeviceActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(findDeviceActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(findDeviceActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(findDeviceActivity, new GetRssiUseCase());
            FindDeviceActivityInjector.injectPresenter(findDeviceActivity, createFindDevicePresenter());
            return findDeviceActivity;
        }

        /**
         * A new DeviceLocator per presenter, wrapping the Diana device helper from its provider.
         */
        public final DeviceLocator createDeviceLocator() {
            return new DeviceLocator((DianaDeviceHelper) DaggerAppComponent.dianaDeviceHelperProvider(DaggerAppComponent.this).get());
        }
    }

    /**
     * Subcomponent for pairing. It builds the link-device use case and, inside it, the firmware
     * download use case.
     */
    public final class PairingActivityComponent implements PairingActivityInjector2 {
        public PairingModule module;

        public PairingActivityComponent(PairingModule pairingModule) {
            setModule(pairingModule);
        }

        /**
         * Firmware download takes the app instance and the guest API service, not the user API
         * service.
         */
        public final DownloadFirmwareByDeviceModelUsecase createDownloadFirmwareUsecase() {
            return new DownloadFirmwareByDeviceModelUsecase((PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get(), (GuestApiService) DaggerAppComponent.guestApiServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * Only the pairing presenter's member injection runs here.
         */
        public final PairingPresenter injectPresenter(PairingPresenter pairingPresenter) {
            PairingPresenterMembersInjector.injectPairingPresenter(pairingPresenter);
            return pairingPresenter;
        }

        /**
         * Rejects a null pairing module before it is stored.
         */
        public final void setModule(PairingModule pairingModule) {
            Preconditions4.checkNotNull(pairingModule);
            this.module = pairingModule;
        }

        @Override
        public void inject(PairingActivity pairingActivity) {
            injectPairingActivity(pairingActivity);
        }

        /**
         * Each link use case gets its own firmware download use case. The device settings helper
         * again comes from a static call, not a provider.
         */
        public final LinkDeviceUseCase createLinkDeviceUseCase() {
            return new LinkDeviceUseCase((DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get(), createDownloadFirmwareUsecase(), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this));
        }
    }
}
