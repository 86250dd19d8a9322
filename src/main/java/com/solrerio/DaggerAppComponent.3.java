package com.solrerio;
import android.content.Context;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AddressDao;
import com.portfolio.platform.data.source.local.AddressDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.ThemeDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.portfolio.platform.service.ShakeFeedbackService;

import javax.inject.Provider;

/**
 * Component that hands out app-wide dependencies through the Provider fields below and opens one
 * subcomponent per screen or service through the bind methods. Every field is public and
 * non-final, so anything can reassign one, and reading one before it is set gives null.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The module is held as a plain instance rather than behind a Provider, so callers use this
     * exact object.
     */
    public AppModule appModule;
    public Provider<Context> contextProvider;
    public Provider<ThemeDatabase> themeDatabaseProvider;
    public Provider<ActivitiesRepository> activitiesRepository;
    public Provider<ThemeDao> themeDaoProvider;
    public Provider<ShakeFeedbackService> shakeFeedbackService;
    public Provider<AppDatabaseManager> appDatabaseManagerProvider;
    /**
     * Held as a plain factory object rather than a Provider. Whatever it creates comes from this
     * one instance.
     */
    public PushPendingDataWorkerFactory pushPendingDataWorkerFactory;
    public Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public Provider<DataValidationManager> dataValidationManagerProvider;
    public Provider<AppSessionManager> appSessionManagerProvider;
    public Provider<ApiServiceV2> apiServiceV2;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSourceProvider;
    public Provider<WatchParamHelper> watchParamHelperProvider;
    public Provider<MicroAppDao> microAppDaoProvider;
    public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;
    /**
     * Like the worker factory above, this factory is stored directly rather than wrapped in a
     * Provider.
     */
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<AppStateManager> appStateManagerProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;
    public Provider<MicroAppRepository> microAppRepositoryProvider;
    public Provider<AppSyncManager> appSyncManagerProvider;
    public Provider<AuthApiUserService> authApiUserServiceProvider;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<MigrationManager> migrationManagerProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<FirmwareFileRepository> firmwareFileRepositoryProvider;
    public Provider<AlarmDatabase> alarmDatabaseProvider;
    public Provider<HeartRateSampleRepository> heartRateSampleRepositoryProvider;
    public Provider<AppSetupHelper> appSetupHelperProvider;
    public Provider<AddressDatabase> addressDatabaseProvider;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;
    public Provider<AddressDao> addressDaoProvider;

    /**
     * Each bind method returns a new subcomponent on every call and passes its single argument
     * straight to that subcomponent's constructor. Nothing is cached here, so two calls give two
     * separate objects.
     */
    @Override
    public CustomizeThemeInjector bindCustomizeTheme(CategoryRequest categoryRequest) {
        return new CustomizeThemeSubcomponent(categoryRequest);
    }

    @Override
    public NotificationContactsAssignedInjector bindNotificationContactsAssigned(ViewLoaderHolder viewLoaderHolder) {
        return new NotificationContactsAssignedSubcomponent(viewLoaderHolder);
    }

    @Override
    public FindDeviceInjector bindFindDevice(ViewWrapper4 viewWrapper4) {
        return new FindDeviceSubcomponent(viewWrapper4);
    }

    @Override
    public UpdateFirmwareInjector bindUpdateFirmware(LoginRequest loginRequest) {
        return new UpdateFirmwareComponent(loginRequest);
    }

    /**
     * The declared return type is EventListener rather than an injector type. Callers only see
     * that interface, not HomeFragmentComponent.
     */
    @Override
    public EventListener bindHomeFragment(ViewHolderSet viewHolderSet) {
        return new HomeFragmentComponent(viewHolderSet);
    }

    /**
     * The argument is a module instance, so the subcomponent gets its bindings from the object
     * passed here.
     */
    @Override
    public DeleteAccountSubcomponent bindDeleteAccount(DeleteAccountModule deleteAccountModule) {
        return new DeleteAccountComponent(deleteAccountModule);
    }

    @Override
    public ProfileOptInInjector bindProfileOptIn(ShakeRequest shakeRequest) {
        return new ProfileOptInComponent(shakeRequest);
    }

    @Override
    public PairingActivityInjector2 bindPairingActivity(PairingModule pairingModule) {
        return new PairingActivityComponent(pairingModule);
    }

    @Override
    public SleepDetailInjector bindSleepDetail(ViewWrapper2 viewWrapper2) {
        return new SleepDetailComponent(viewWrapper2);
    }

    @Override
    public NotificationAppsListener bindNotificationApps(ViewHolderPresenter viewHolderPresenter) {
        return new NotificationAppsComponent(viewHolderPresenter);
    }

    @Override
    public ProfileGoalEditInjector bindProfileGoalEdit(ViewWrapper3 viewWrapper3) {
        return new ProfileGoalEditComponent(viewWrapper3);
    }

    @Override
    public ViewInjectorSubcomponent bindViewInjector(SyncRequest3 syncRequest3) {
        return new ViewInjectorComponent(syncRequest3);
    }

    @Override
    public ComplicationSubcomponent bindComplication(ComplicationModule complicationModule) {
        return new ComplicationComponent(complicationModule);
    }

    @Override
    public NotificationHybridContactSubcomponent bindNotificationHybridContact(ContactListParams contactListParams) {
        return new NotificationHybridContactComponent(contactListParams);
    }

    @Override
    public WatchAppSearchListener bindWatchAppSearch(WatchAppSearchModule watchAppSearchModule) {
        return new WatchAppSearchComponent(watchAppSearchModule);
    }

    @Override
    public SignUpInjector bindSignUp(DeviceRequest3 deviceRequest3) {
        return new SignUpComponent(deviceRequest3);
    }

    @Override
    public AboutInjector bindAbout(ViewModelHolder viewModelHolder) {
        return new AboutSubcomponent(viewModelHolder);
    }

    /**
     * The declared return type is the ResultListener5 interface, so callers cannot reach
     * NotificationInjector-specific members without a cast.
     */
    @Override
    public ResultListener5 bindNotification(LocalRequest localRequest) {
        return new NotificationInjector(localRequest);
    }

    @Override
    public ResultListener6 bindPortfolioReceiver(PresenterBase presenterBase) {
        return new PortfolioReceiverInjector(presenterBase);
    }

    @Override
    public ResultListener4 bindWatchFace(SleepSummaryRequest sleepSummaryRequest) {
        return new WatchFaceSubcomponent(sleepSummaryRequest);
    }

    @Override
    public PreferredUnitInjector bindPreferredUnit(ViewWrapper viewWrapper) {
        return new PreferredUnitComponent(viewWrapper);
    }

    @Override
    public SearchRingPhoneInjector bindSearchRingPhone(AlarmRequest alarmRequest) {
        return new SearchRingPhoneComponent(alarmRequest);
    }

    @Override
    public ActivityScopedListener bindPortfolioService(TimelineRequest timelineRequest) {
        return new PortfolioServiceInjector(timelineRequest);
    }

    @Override
    public OnboardingHeightWeightInjector bindOnboardingHeightWeight(NotificationRequest notificationRequest) {
        return new OnboardingHeightWeightSubcomponent(notificationRequest);
    }

    @Override
    public ComplicationsInjector bindComplications(NotificationSettingRequest notificationSettingRequest) {
        return new ComplicationsComponent(notificationSettingRequest);
    }

    @Override
    public DashboardSubcomponent bindDashboard(SummaryViews summaryViews) {
        return new DashboardComponent(summaryViews);
    }

    @Override
    public NotificationCallsInjector bindNotificationCalls(WatchAppRequest watchAppRequest) {
        return new NotificationCallsComponent(watchAppRequest);
    }

    @Override
    public TroubleshootingActivityInjector bindTroubleshooting(ViewHolder viewHolder) {
        return new TroubleshootingComponent(viewHolder);
    }

    @Override
    public CaloriesDetailInjector bindCaloriesDetail(CaloriesDetailModule caloriesDetailModule) {
        return new CaloriesDetailComponent(caloriesDetailModule);
    }

    @Override
    public CalibrationInjector bindCalibration(ViewWrapper7 viewWrapper7) {
        return new CalibrationComponent(viewWrapper7);
    }

    @Override
    public ConnectedAppsInjector bindConnectedApps(ViewPresenter viewPresenter) {
        return new ConnectedAppsSubcomponent(viewPresenter);
    }

    /**
     * Builds a new CategoryRemoteDataSource on every call. The API service comes from apiServiceV2
     * at call time, so a later reassignment of that field affects later calls only.
     */
    public final CategoryRemoteDataSource provideCategoryRemoteDataSource() {
        // apiServiceV2 must be assigned before this runs. Otherwise the get() call throws
        // NullPointerException.
        return new CategoryRemoteDataSource(this.apiServiceV2.get());
    }

    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
        this.injectMembers(baseDialogFragment);
    }
}
