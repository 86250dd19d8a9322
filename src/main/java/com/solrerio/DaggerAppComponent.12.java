package com.solrerio;
import android.content.Context;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ComplicationRepository_Factory;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AddressDao;
import com.portfolio.platform.data.source.local.AddressDatabase;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.device.domain.usecase.DownloadFirmwareByDeviceModelUsecase;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchPresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountPresenter;
import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;
import com.portfolio.platform.uirenew.ota.UpdateFirmwareActivity;
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;

import javax.inject.Provider;

/**
 * Root injection component. Each inner class is a subcomponent bound to one screen's module.
 * Subcomponents read app-wide providers through the enclosing instance, so each keeps a reference
 * to the component that created it.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App-wide providers, one field per binding. Subcomponents reach them through the enclosing
     * component and never hold copies of these fields.
     */
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<FitnessDatabase> fitnessDatabaseProvider;
    public Provider<ActivitySummaryDao> activitySummaryDaoProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<CategoryDao> categoryDaoProvider;
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public ComplicationRepository_Factory complicationRepositoryFactory;
    public Provider<WatchFaceDao> watchFaceDaoProvider;
    public WatchFaceRemoteDataSource_Factory watchFaceRemoteDataSourceFactory;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public Provider<GetDeviceSetting> getDeviceSettingProvider;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider;
    public Provider<HybridPresetDao> hybridPresetDaoProvider;
    public AppModule appModule;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;
    public Provider<AuthInterceptor> authInterceptorProvider;
    public Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<HeartRateSampleDao> heartRateSampleDaoProvider;
    public Provider<FirmwareFileRepository> firmwareFileRepositoryProvider;
    public Provider<AlarmDatabase> alarmDatabaseProvider;
    public Provider<HeartRateSampleRepository> heartRateSampleRepositoryProvider;
    public Provider<FirmwareHelper> firmwareHelperProvider;
    public Provider<AlarmDao> alarmDaoProvider;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDaoProvider;
    public Provider<AddressDatabase> addressDatabaseProvider;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSourceProvider;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;
    public Provider<AddressDao> addressDaoProvider;

    /**
     * Subcomponent for the complication screens. As a non-static inner class it holds a reference
     * to its enclosing DaggerAppComponent and reaches the app-wide providers through
     * DaggerAppComponent.this. Only screen-specific values come from module.
     */
    public final class ComplicationComponent implements ComplicationSubcomponent {
        public ComplicationModule module;

        public ComplicationComponent(ComplicationModule complicationModule) {
            setModule(complicationModule);
        }

        public final void setModule(ComplicationModule complicationModule) {
            // A null module fails here, when the subcomponent is constructed, not later inside a
            // provide call where the cause would be harder to trace.
            Preconditions.checkNotNull(complicationModule);
            this.module = complicationModule;
        }

        @Override
        public void inject(ComplicationHelperTarget complicationHelperTarget) {
            injectComplicationHelperTarget(complicationHelperTarget);
        }

        @Override
        public void inject(NotificationAppsFragment notificationAppsFragment) {
            // Nothing to inject.
        }

        @Override
        public void inject(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment) {
            injectComplicationTarget(notificationCallsAndMessagesFragment);
        }

        public final ComplicationPresenter getComplicationPresenter() {
            // A new presenter is built on every call and nothing is cached. Each injected fragment
            // therefore gets its own presenter, tied to the view the module provides at that
            // moment.
            return injectComplicationPresenter(ComplicationPresenterFactory.newInstance(ComplicationPresenterModule.provideView(this.module)));
        }

        public final ComplicationHelperTarget injectComplicationHelperTarget(ComplicationHelperTarget complicationHelperTarget) {
            // The factory comes from the app-wide provider, so every screen asks the same
            // provider. Whether they share one instance depends on how that provider is scoped.
            ComplicationHelperTarget_MembersInjector.injectViewModelFactory(complicationHelperTarget, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return complicationHelperTarget;
        }

        public final ComplicationPresenter injectComplicationPresenter(ComplicationPresenter complicationPresenter) {
            // Member injection runs only after the factory has returned the constructed presenter,
            // so it always works on a finished instance.
            ComplicationPresenter_MembersInjector.injectInit(complicationPresenter);
            return complicationPresenter;
        }

        public final NotificationCallsAndMessagesFragment injectComplicationTarget(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment) {
            // The presenter is fully built before either setter runs. If building it throws, the
            // fragment gets neither the presenter nor the ViewModelFactory.
            ManagerMembersInjector.injectPresenter(notificationCallsAndMessagesFragment, getComplicationPresenter());
            ManagerMembersInjector.injectViewModelFactory(notificationCallsAndMessagesFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return notificationCallsAndMessagesFragment;
        }
    }

    /**
     * Subcomponent for the hybrid app-notification screen. The view, app helper and app wrapper
     * come from module, and GetDeviceSetting from the enclosing component.
     */
    public final class NotificationHybridAppComponent implements NotificationHybridAppSubcomponent {
        public NotificationHybridAppModule module;

        public NotificationHybridAppComponent(NotificationHybridAppModule notificationHybridAppModule) {
            setModule(notificationHybridAppModule);
        }

        public final void setModule(NotificationHybridAppModule notificationHybridAppModule) {
            Preconditions.checkNotNull(notificationHybridAppModule);
            this.module = notificationHybridAppModule;
        }

        @Override
        public void inject(NotificationHybridAppActivity notificationHybridAppActivity) {
            injectNotificationHybridAppActivity(notificationHybridAppActivity);
        }

        public final NotificationHybridAppHelper getNotificationHybridAppHelper() {
            // A fresh helper is built for each presenter. It is given the Context from the
            // app-wide provider.
            return new NotificationHybridAppHelper((Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get());
        }

        public final NotificationHybridAppPresenter getNotificationHybridAppPresenter() {
            // Arguments are positional and must match the factory's parameter order: view, app
            // helper, app wrapper, GetDeviceSetting, then the notification helper. The view and
            // app wrapper come through static factory methods and the app helper straight from the
            // module, but all three read the same module.
            NotificationHybridAppPresenter presenter = NotificationHybridAppPresenter_Factory.newInstance(NotificationHybridAppModule_ProvideViewFactory.provideView(this.module), this.module.provideAppHelper(), NotificationHybridAppModule_ProvideAppWrapperFactory.provideAppWrapper(this.module), (GetDeviceSetting) DaggerAppComponent.getGetDeviceSettingProvider(DaggerAppComponent.this).get(), getNotificationHybridAppHelper());
            injectNotificationHybridAppPresenter(presenter);
            return presenter;
        }

        /**
         * Fills the fields every base activity expects first: user repository, shared preferences,
         * device repository, migration manager and tracker. Then it sets the screen's own
         * presenter. It returns the same instance it was given.
         */
        public final NotificationHybridAppActivity injectNotificationHybridAppActivity(NotificationHybridAppActivity notificationHybridAppActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridAppActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridAppActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridAppActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridAppActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            // A new GetRssiUseCase is created for each activity, so trackers are never shared
            // between screens.
            BaseActivityInjector.injectTracker(notificationHybridAppActivity, new GetRssiUseCase());
            NotificationHybridAppActivity_MembersInjector.injectPresenter(notificationHybridAppActivity, getNotificationHybridAppPresenter());
            return notificationHybridAppActivity;
        }

        public final NotificationHybridAppPresenter injectNotificationHybridAppPresenter(NotificationHybridAppPresenter notificationHybridAppPresenter) {
            // Runs after construction, on the instance returned by the factory, before the
            // presenter is handed to the activity.
            NotificationHybridAppPresenter_MembersInjector.injectPresenter(notificationHybridAppPresenter);
            return notificationHybridAppPresenter;
        }
    }

    /**
     * Subcomponent for the hybrid contact-notification screen. ContactListParams is the module
     * type.
     */
    public final class NotificationHybridContactComponent implements NotificationHybridContactSubcomponent {
        public ContactListParams module;

        public NotificationHybridContactComponent(ContactListParams contactListParams) {
            setModule(contactListParams);
        }

        public final void setModule(ContactListParams contactListParams) {
            Preconditions.checkNotNull(contactListParams);
            this.module = contactListParams;
        }

        @Override
        public void inject(NotificationHybridContactActivity notificationHybridContactActivity) {
            injectNotificationHybridContactActivity(notificationHybridContactActivity);
        }

        public final NotificationHybridContactPresenter getNotificationHybridContactPresenter() {
            // The view, mode, contacts and loader manager all come from the same ContactListParams
            // module, so they describe one screen. EmptyHolder is created anew for each presenter.
            NotificationHybridContactPresenter presenter = NotificationHybridContactPresenter_Factory.newInstance(NotificationHybridContactModule_ProvideViewFactory.provideView(this.module), this.module.getMode(), ProvideContactsFactory.provideContacts(this.module), LoaderManagerFactory.provideLoaderManager(this.module), (GetDeviceSetting) DaggerAppComponent.getGetDeviceSettingProvider(DaggerAppComponent.this).get(), new EmptyHolder());
            injectNotificationHybridContactPresenter(presenter);
            return presenter;
        }

        public final NotificationHybridContactActivity injectNotificationHybridContactActivity(NotificationHybridContactActivity notificationHybridContactActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridContactActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridContactActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridContactActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridContactActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(notificationHybridContactActivity, new GetRssiUseCase());
            NotificationHybridContactActivity_MembersInjector.injectPresenter(notificationHybridContactActivity, getNotificationHybridContactPresenter());
            return notificationHybridContactActivity;
        }

        public final NotificationHybridContactPresenter injectNotificationHybridContactPresenter(NotificationHybridContactPresenter notificationHybridContactPresenter) {
            NotificationHybridContactPresenter_MembersInjector.injectPresenter(notificationHybridContactPresenter);
            return notificationHybridContactPresenter;
        }
    }

    /**
     * Subcomponent for the hybrid everyone-notification screen.
     */
    public final class NotificationHybridEveryoneComponent implements NotificationEveryoneActivityInjector {
        public NotificationHybridEveryoneModule module;

        public NotificationHybridEveryoneComponent(NotificationHybridEveryoneModule notificationHybridEveryoneModule) {
            setModule(notificationHybridEveryoneModule);
        }

        public final void setModule(NotificationHybridEveryoneModule notificationHybridEveryoneModule) {
            Preconditions.checkNotNull(notificationHybridEveryoneModule);
            this.module = notificationHybridEveryoneModule;
        }

        @Override
        public void inject(NotificationHybridEveryoneActivity notificationHybridEveryoneActivity) {
            injectNotificationHybridEveryoneActivity(notificationHybridEveryoneActivity);
        }

        public final NotificationHybridEveryonePresenter getNotificationHybridEveryonePresenter() {
            // The view, mode and loader manager all come from the same module. As with the contact
            // screen, a new EmptyHolder goes to each presenter.
            NotificationHybridEveryonePresenter presenter = NotificationHybridEveryonePresenter_Factory.newInstance(NotificationHybridEveryoneModule_ProvideViewFactory.provideView(this.module), this.module.provideMode(), NotificationHybridEveryoneModule_ProvideLoaderManagerFactory.provideLoaderManager(this.module), (GetDeviceSetting) DaggerAppComponent.getGetDeviceSettingProvider(DaggerAppComponent.this).get(), new EmptyHolder());
            injectNotificationHybridEveryonePresenter(presenter);
            return presenter;
        }

        public final NotificationHybridEveryoneActivity injectNotificationHybridEveryoneActivity(NotificationHybridEveryoneActivity notificationHybridEveryoneActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridEveryoneActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridEveryoneActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridEveryoneActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridEveryoneActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(notificationHybridEveryoneActivity, new GetRssiUseCase());
            NotificationHybridEveryoneActivity_MembersInjector.injectPresenter(notificationHybridEveryoneActivity, getNotificationHybridEveryonePresenter());
            return notificationHybridEveryoneActivity;
        }

        public final NotificationHybridEveryonePresenter injectNotificationHybridEveryonePresenter(NotificationHybridEveryonePresenter notificationHybridEveryonePresenter) {
            NotificationHybridEveryonePresenter_MembersInjector.injectPresenter(notificationHybridEveryonePresenter);
            return notificationHybridEveryonePresenter;
        }
    }

    /**
     * Subcomponent for the troubleshooting screen. ViewHolder is the module type.
     */
    public final class TroubleshootingComponent implements TroubleshootingActivityInjector {
        public ViewHolder module;

        public TroubleshootingComponent(ViewHolder viewHolder) {
            setModule(viewHolder);
        }

        public final void setModule(ViewHolder viewHolder) {
            Preconditions.checkNotNull(viewHolder);
            this.module = viewHolder;
        }

        @Override
        public void inject(TroubleshootingActivity troubleshootingActivity) {
            injectTroubleshootingActivity(troubleshootingActivity);
        }

        public final TroubleshootingPresenter getTroubleshootingPresenter() {
            // The presenter's only constructor argument is read from the ViewHolder module through
            // ProvidesFactory.
            return injectTroubleshootingPresenter(TroubleshootingPresenter_Factory.newInstance(ProvidesFactory.provide(this.module)));
        }

        public final TroubleshootingActivity injectTroubleshootingActivity(TroubleshootingActivity troubleshootingActivity) {
            BaseActivityInjector.injectUserRepository(troubleshootingActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(troubleshootingActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(troubleshootingActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(troubleshootingActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(troubleshootingActivity, new GetRssiUseCase());
            TroubleshootingActivity_MembersInjector.injectPresenter(troubleshootingActivity, getTroubleshootingPresenter());
            return troubleshootingActivity;
        }

        public final TroubleshootingPresenter injectTroubleshootingPresenter(TroubleshootingPresenter troubleshootingPresenter) {
            TroubleshootingPresenter_MembersInjector.injectPresenter(troubleshootingPresenter);
            return troubleshootingPresenter;
        }
    }

    /**
     * Subcomponent that injects only EditPhotoFragment.
     */
    public final class ApplicationInjectorComponent implements ApplicationInjectorSubcomponent {
        /**
         * The EditPhotoModule argument is not stored. The fragment's only dependency comes from
         * the app-wide ViewModelFactory provider.
         */
        public ApplicationInjectorComponent(EditPhotoModule editPhotoModule) {
        }

        @Override
        public void inject(EditPhotoFragment editPhotoFragment) {
            injectEditPhotoFragment(editPhotoFragment);
        }

        public final EditPhotoFragment injectEditPhotoFragment(EditPhotoFragment editPhotoFragment) {
            // injectSettings receives the ViewModelFactory from the app-wide provider.
            EditPhotoFragment_MembersInjector.injectSettings(editPhotoFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return editPhotoFragment;
        }
    }

    /**
     * Builds the heart-rate and sleep dashboard presenters. The view for each comes from module.
     * Repositories, DAOs, databases and AppExecutors come from the enclosing component.
     */
    public final class DashboardComponent implements DashboardSubcomponent {
        public SummaryViews module;

        public final DashboardHeartRatePresenter getHeartRatePresenter() {
            // The presenter gets the heart-rate summary repository and the raw
            // HeartRateDailySummaryDao and FitnessDatabase. The fitness data repository comes from
            // a method on the outer component rather than from a Provider, so it is obtained anew
            // on each call.
            DashboardHeartRatePresenter presenter = DashboardHeartRatePresenter_Factory.newInstance(ProvidedNonNullFactory.provideNonNull(this.module), (HeartRateSummaryRepository) DaggerAppComponent.getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getFitnessDataRepository(DaggerAppComponent.this), (HeartRateDailySummaryDao) DaggerAppComponent.getHeartRateDailySummaryDaoProvider(DaggerAppComponent.this).get(), (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (AppExecutors) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get());
            injectHeartRatePresenter(presenter);
            return presenter;
        }

        public final DashboardSleepPresenter getSleepPresenter() {
            // Mirrors the heart-rate presenter: sleep summaries and sessions repositories plus the
            // raw SleepDao and SleepDatabase. The same user repository and AppExecutors providers
            // are used.
            DashboardSleepPresenter presenter = DashboardSleepPresenter_Factory.newInstance(ProvidedNonNullFactory3.provideNonNull(this.module), (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSessionsRepository) DaggerAppComponent.getSleepSessionsRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getFitnessDataRepository(DaggerAppComponent.this), (SleepDao) DaggerAppComponent.getSleepDaoProvider(DaggerAppComponent.this).get(), (SleepDatabase) DaggerAppComponent.getSleepDatabaseProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (AppExecutors) DaggerAppComponent.getAppExecutorsProvider(DaggerAppComponent.this).get());
            injectSleepPresenter(presenter);
            return presenter;
        }
    }

    /**
     * Subcomponent for the delete-account screen.
     */
    public final class DeleteAccountComponent implements DeleteAccountSubcomponent {
        public DeleteAccountModule module;

        public DeleteAccountComponent(DeleteAccountModule deleteAccountModule) {
            setModule(deleteAccountModule);
        }

        public final void setModule(DeleteAccountModule deleteAccountModule) {
            Preconditions.checkNotNull(deleteAccountModule);
            this.module = deleteAccountModule;
        }

        @Override
        public void inject(DeleteAccountActivity deleteAccountActivity) {
            injectDeleteAccountActivity(deleteAccountActivity);
        }

        public final DeleteAccountPresenter getDeleteAccountPresenter() {
            // getGetZendeskInformation runs on each call, so every presenter gets its own
            // instance. The logout use case also comes from an outer-component method rather than
            // a provider.
            DeleteAccountPresenter presenter = DeleteAccountPresenter_Factory.newInstance(DeleteAccountModule_ProvideViewFactory.provideView(this.module), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (AnalyticsHelper) DaggerAppComponent.getAnalyticsHelperProvider(DaggerAppComponent.this).get(), getGetZendeskInformation(), DaggerAppComponent.getDeleteLogoutUserUseCase(DaggerAppComponent.this));
            injectDeleteAccountPresenter(presenter);
            return presenter;
        }

        public final GetZendeskInformation getGetZendeskInformation() {
            // Built from the same user, device and shared-preferences providers the activity
            // itself receives.
            return new GetZendeskInformation((UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
        }

        public final DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
            BaseActivityInjector.injectUserRepository(deleteAccountActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(deleteAccountActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(deleteAccountActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(deleteAccountActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(deleteAccountActivity, new GetRssiUseCase());
            DeleteAccountActivity_MembersInjector.injectPresenter(deleteAccountActivity, getDeleteAccountPresenter());
            return deleteAccountActivity;
        }

        public final DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter deleteAccountPresenter) {
            DeleteAccountPresenter_MembersInjector.injectPresenter(deleteAccountPresenter);
            return deleteAccountPresenter;
        }
    }

    /**
     * Subcomponent for the Diana customize edit screen.
     */
    public final class DianaCustomizeEditComponent implements DianaCustomizeEditSubcomponent {
        public DianaCustomizeEditModule module;

        public DianaCustomizeEditComponent(DianaCustomizeEditModule dianaCustomizeEditModule) {
            setModule(dianaCustomizeEditModule);
        }

        public final void setModule(DianaCustomizeEditModule dianaCustomizeEditModule) {
            Preconditions.checkNotNull(dianaCustomizeEditModule);
            this.module = dianaCustomizeEditModule;
        }

        @Override
        public void inject(DianaCustomizeEditActivity dianaCustomizeEditActivity) {
            injectDianaCustomizeEditActivity(dianaCustomizeEditActivity);
        }

        public final SetDianaPresetToWatchUseCase getSetDianaPresetToWatchUseCase() {
            // The preset repository comes from a provider. The complication and watch-app
            // last-setting repositories and the watch-face repository come from outer-component
            // methods.
            return new SetDianaPresetToWatchUseCase((DianaPresetRepository) DaggerAppComponent.getDianaPresetRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getComplicationLastSettingRepository(DaggerAppComponent.this), DaggerAppComponent.getWatchAppLastSettingRepository(DaggerAppComponent.this), DaggerAppComponent.getWatchFaceRepository(DaggerAppComponent.this));
        }

        public final CustomizeRealDataFormatter getCustomizeRealDataFormatter() {
            // The formatter is built from the PortfolioApp instance supplied by the app-wide
            // provider.
            return new CustomizeRealDataFormatter((PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
        }

        public final DianaCustomizeEditPresenter getDianaCustomizeEditPresenter() {
            // provideDianaCustomizeIndex is read from the module when the presenter is created. A
            // new use case and a new formatter are built for each presenter.
            DianaCustomizeEditPresenter presenter = DianaCustomizeEditPresenterFactory.create(DianaCustomizeEditModule_ProvideViewFactory.provideView(this.module), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), this.module.provideDianaCustomizeIndex(), getSetDianaPresetToWatchUseCase(), getCustomizeRealDataFormatter(), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectDianaCustomizeEditPresenter(presenter);
            return presenter;
        }

        public final DianaCustomizeEditActivity injectDianaCustomizeEditActivity(DianaCustomizeEditActivity dianaCustomizeEditActivity) {
            BaseActivityInjector.injectUserRepository(dianaCustomizeEditActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(dianaCustomizeEditActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(dianaCustomizeEditActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(dianaCustomizeEditActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(dianaCustomizeEditActivity, new GetRssiUseCase());
            // This activity receives both a presenter and the shared ViewModelFactory, with the
            // presenter set first.
            DianaCustomizeEditActivity_MembersInjector.injectPresenter(dianaCustomizeEditActivity, getDianaCustomizeEditPresenter());
            DianaCustomizeEditActivity_MembersInjector.injectViewModelFactory(dianaCustomizeEditActivity, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return dianaCustomizeEditActivity;
        }

        public final DianaCustomizeEditPresenter injectDianaCustomizeEditPresenter(DianaCustomizeEditPresenter dianaCustomizeEditPresenter) {
            DianaCustomizeEditPresenter_MembersInjector.injectPresenter(dianaCustomizeEditPresenter);
            return dianaCustomizeEditPresenter;
        }
    }

    /**
     * Subcomponent that injects only WatchAppsFragment.
     */
    public final class ViewInjectorComponent implements ViewInjectorSubcomponent {

        /**
         * The SyncRequest argument is not stored. Injection needs only the app-wide
         * ViewModelFactory.
         */
        public ViewInjectorComponent(SyncRequest syncRequest) {
        }

        @Override
        public void inject(WatchAppsFragment watchAppsFragment) {
            injectWatchAppsFragment(watchAppsFragment);
        }

        public final WatchAppsFragment injectWatchAppsFragment(WatchAppsFragment watchAppsFragment) {
            // Sets the shared ViewModelFactory on the fragment; nothing else is injected.
            ViewMembersInjector.injectMembers(watchAppsFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return watchAppsFragment;
        }
    }

    /**
     * Subcomponent for the firmware update screen.
     */
    public final class UpdateFirmwareComponent implements UpdateFirmwareInjector {
        /**
         * LoginRequest is the module type here; it supplies the view for the update presenter.
         */
        public LoginRequest module;

        public UpdateFirmwareComponent(LoginRequest loginRequest) {
            setModule(loginRequest);
        }

        public final void setModule(LoginRequest loginRequest) {
            Preconditions.checkNotNull(loginRequest);
            this.module = loginRequest;
        }

        @Override
        public void inject(UpdateFirmwareActivity updateFirmwareActivity) {
            injectUpdateFirmwareActivity(updateFirmwareActivity);
        }

        public final DownloadFirmwareByDeviceModelUsecase getDownloadFirmwareByDeviceModelUsecase() {
            // Firmware download goes through GuestApiService, not ApiServiceV2. A new use case is
            // built for each presenter.
            return new DownloadFirmwareByDeviceModelUsecase((PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get(), (GuestApiService) DaggerAppComponent.getGuestApiServiceProvider(DaggerAppComponent.this).get());
        }

        public final UpdateFirmwarePresenter getUpdateFirmwarePresenter() {
            // Order matters for the factory: view, device repository, user repository, device
            // settings helper, shared preferences, update-firmware use case, then the download use
            // case built above.
            UpdateFirmwarePresenter presenter = UpdateFirmwarePresenter_Factory.newInstance(LoginRequest_ProvideViewFactory.provideView(this.module), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getDeviceSettingsHelper(DaggerAppComponent.this), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getUpdateFirmware(DaggerAppComponent.this), getDownloadFirmwareByDeviceModelUsecase());
            injectUpdateFirmwarePresenter(presenter);
            return presenter;
        }

        public final UpdateFirmwareActivity injectUpdateFirmwareActivity(UpdateFirmwareActivity updateFirmwareActivity) {
            BaseActivityInjector.injectUserRepository(updateFirmwareActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(updateFirmwareActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(updateFirmwareActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(updateFirmwareActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(updateFirmwareActivity, new GetRssiUseCase());
            UpdateFirmwareActivity_MembersInjector.injectPresenter(updateFirmwareActivity, getUpdateFirmwarePresenter());
            return updateFirmwareActivity;
        }

        public final UpdateFirmwarePresenter injectUpdateFirmwarePresenter(UpdateFirmwarePresenter updateFirmwarePresenter) {
            UpdateFirmwarePresenter_MembersInjector.injectPresenter(updateFirmwarePresenter);
            return updateFirmwarePresenter;
        }
    }

    /**
     * Subcomponent for the watch-app search screen. It injects only WatchAppSearchActivity.
     */
    public final class WatchAppSearchComponent implements WatchAppSearchListener {
        public WatchAppSearchModule module;

        public WatchAppSearchComponent(WatchAppSearchModule watchAppSearchModule) {
            setModule(watchAppSearchModule);
        }

        public final void setModule(WatchAppSearchModule watchAppSearchModule) {
            Preconditions.checkNotNull(watchAppSearchModule);
            this.module = watchAppSearchModule;
        }

        @Override
        public void inject(WatchAppSearchActivity watchAppSearchActivity) {
            injectWatchAppSearchActivity(watchAppSearchActivity);
        }

        public final WatchAppSearchPresenter getWatchAppSearchPresenter() {
            // The watch-app repository comes from an outer-component method. The view is read from
            // the module through ModuleProvidesFactory2.
            WatchAppSearchPresenter presenter = WatchAppSearchPresenterFactory.newInstance(ModuleProvidesFactory2.provide(this.module), DaggerAppComponent.getWatchAppRepository(DaggerAppComponent.this), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectWatchAppSearchPresenter(presenter);
            return presenter;
        }

        public final WatchAppSearchActivity injectWatchAppSearchActivity(WatchAppSearchActivity watchAppSearchActivity) {
            BaseActivityInjector.injectUserRepository(watchAppSearchActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(watchAppSearchActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(watchAppSearchActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(watchAppSearchActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectTracker(watchAppSearchActivity, new GetRssiUseCase());
            // The presenter is built before the setter runs, after the base-activity fields are
            // already in place.
            WatchAppSearchActivityMembersInjector.injectPresenter(watchAppSearchActivity, getWatchAppSearchPresenter());
            return watchAppSearchActivity;
        }

        public final WatchAppSearchPresenter injectWatchAppSearchPresenter(WatchAppSearchPresenter watchAppSearchPresenter) {
            WatchAppSearchPresenter_MembersInjector.injectPresenter(watchAppSearchPresenter);
            return watchAppSearchPresenter;
        }
    }
}
