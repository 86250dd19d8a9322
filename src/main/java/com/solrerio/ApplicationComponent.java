/*
 * Declares the app-wide Dagger graph that callers reach through PortfolioApp. Provision methods
 * hand out objects, and inject methods fill the members of receivers, services, helpers and
 * presenters that are created outside the graph. Plus or bind methods take a module or request
 * value and return a screen's subcomponent. A screen is set up in two steps: get its subcomponent
 * from the matching factory method, then call that subcomponent's inject with the screen. Most
 * factory methods share the name plus, so only the declared type of the argument decides which
 * subcomponent comes back.
 */
package com.solrerio;

import com.portfolio.platform.service.ShakeFeedbackService;

import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.util.UserUtils;
import com.portfolio.platform.cloudimage.CloudImageHelper;
import com.portfolio.platform.cloudimage.URLRequestTaskHelper;
import com.portfolio.platform.helper.AppHelper;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.manager.WeatherManager;
import com.portfolio.platform.news.notifications.NotificationReceiver;
import com.portfolio.platform.receiver.AlarmReceiver;
import com.portfolio.platform.receiver.AppPackageInstallReceiver;
import com.portfolio.platform.receiver.AppPackageRemoveReceiver;
import com.portfolio.platform.receiver.BootReceiver;
import com.portfolio.platform.receiver.NetworkChangedReceiver;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.FossilNotificationListenerService;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService;
import com.portfolio.platform.service.fcm.FossilFirebaseInstanceIDService;
import com.portfolio.platform.service.fcm.FossilFirebaseMessagingService;
import com.portfolio.platform.service.watchapp.commute.WatchAppCommuteTimeManager;
import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.ui.debug.DebugActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;
import com.portfolio.platform.util.DeviceUtils;
import com.portfolio.platform.workers.TimeChangeReceiver;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingActivity;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity;
import com.portfolio.platform.uirenew.home.profile.about.AboutActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.uirenew.signup.verification.EmailOtpVerificationActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewFragment;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.uirenew.onboarding.forgotPassword.ForgotPasswordActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.permission.PermissionActivity;
import com.portfolio.platform.uirenew.welcome.WelcomeActivity;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewFragment;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity;
import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity;
import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity;
import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppActivity;
import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewFragment;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.uirenew.splash.SplashScreenActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;

/**
 * The app's object graph as its users see it: DaggerAppComponent builds it, and PortfolioApp
 * hands it out. One inject method per type injected from outside the graph, one plus/bind method
 * per screen subcomponent.
 */
public interface ApplicationComponent {
    /** The shake-to-feedback service that the screens' base starts and stops. */
    ShakeFeedbackService shakeFeedbackService();

    /**
     * The returned NotificationAppsComponent injects NotificationAppsActivity. The module passed
     * in is the only input the caller supplies.
     */
    NotificationAppsComponent plus(NotificationAppsModule module);

    /**
     * The returned component injects NotificationCallsAndMessagesActivity; its fragment is
     * injected through ComplicationSubcomponent instead.
     */
    NotificationCallsAndMessagesComponent plus(NotificationCallsAndMessagesModule module);

    /**
     * The returned component injects NotificationContactsActivity.
     */
    NotificationContactsComponent plus(NotificationContactsModule module);

    /**
     * The type ViewWithIds, not the parameter name, selects this overload; the returned
     * PermissionInjector injects PermissionActivity.
     */
    PermissionInjector plus(ViewWithIds module);

    /**
     * This gives the component for the reminders fragment. The reminders activity goes through
     * plus(ViewPresenterHolder) and NotificationWatchRemindersComponent instead.
     */
    NotificationWatchRemindersFragmentComponent plus(NotificationWatchRemindersModule module);

    /**
     * The returned PairingInstructionsInjector injects PairingInstructionsActivity.
     */
    PairingInstructionsInjector plus(PairingInstructionsHolder module);

    /**
     * The returned component injects ProfileSetupActivity, while ProfileSetupPresenter is filled
     * directly by inject(ProfileSetupPresenter).
     */
    ProfileSetupComponent plus(ProfileSetupModule module);

    ComplicationSearchComponent plus(ComplicationSearchModule module);

    /**
     * The returned HomeSubcomponent injects HomeActivity.
     */
    HomeSubcomponent plus(HomeModule module);

    /**
     * The returned component injects CaloriesOverviewFragment; the calories detail screen uses
     * CaloriesDetailModule instead.
     */
    CaloriesOverviewSubcomponent plus(CaloriesOverviewModule module);

    HeartRateOverviewInjector plus(HeartRateOverviewModule module);

    /**
     * The returned component injects SleepOverviewFragment.
     */
    SleepOverviewComponent plus(SleepOverviewPresenterModule module);

    GoalTrackingOverviewInjector plus(GoalTrackingOverviewModule module);

    ActiveTimeOverviewInjector plus(ActiveTimeOverviewModule module);

    ActivityDetailInjector plus(ActivityDetailModule module);

    /**
     * bindCaloriesDetail takes the same module type and returns the same subcomponent type, which
     * injects CaloriesDetailActivity.
     */
    CaloriesDetailSubcomponent plus(CaloriesDetailModule module);

    HeartRateDetailInjector plus(HeartRateDetailModule module);

    /**
     * SleepDetailComponent declares no inject method. SleepDetailActivity is injected through
     * SleepDetailSubcomponent, which comes from plus(SleepDetailActivityModule).
     */
    SleepDetailComponent plus(SleepDetailModule module);

    /**
     * The returned component injects GoalTrackingDetailActivity; the goal tracking overview
     * fragment uses GoalTrackingOverviewInjector from the overload above.
     */
    GoalTrackingDetailInjector2 plus(GoalTrackingDetailModule module);

    /**
     * The only method of SyncHandler injects ActiveTimeDetailActivity.
     */
    SyncHandler plus(ActiveTimeDetailModule module);

    AlarmActivityListener plus(AlarmPresenterState state);

    CommuteTimeSettingsComponent plus(CommuteTimeSettingsModule module);

    /**
     * The returned component injects CommuteTimeSettingsDefaultAddressActivity; the commute detail
     * fragment uses plus(CommuteTimeSettingsDetailModule).
     */
    CommuteTimeSettingsDefaultAddressComponent plus(CommuteTimeSettingsDefaultAddressModule module);

    /**
     * The returned component injects SearchRingPhoneActivity.
     */
    SearchRingPhoneComponent plus(RingPhoneModule module);

    /**
     * The returned component injects SearchSecondTimezoneActivity.
     */
    SearchSecondTimezoneComponent plus(SecondTimezoneModule module);

    /**
     * The returned component injects DianaCustomizeEditFragment, while DianaCustomizeEditActivity
     * goes through plus(DianaCustomizeEditModule).
     */
    DianaCustomizeComponent plus(NotificationSettingRequest module);

    /**
     * The inject method of HybridCustomizeComponent takes a ResultEvent.
     */
    HybridCustomizeComponent plus(MicroAppViewWrapper module);

    /**
     * LoginComponent injects LoginActivity; LoginPresenter gets its members from
     * inject(LoginPresenter) further down.
     */
    LoginComponent plus(ProvidesModule module);

    /**
     * SignUpComponent injects SignUpActivity; SignUpPresenter is filled by its own inject method.
     */
    SignUpComponent plus(ActivityModule module);

    /**
     * The returned injector fills ForgotPasswordActivity.
     */
    ForgotPasswordInjector plus(ForgotPasswordModule module);

    PairingActivitySubcomponent plus(PairingModule module);

    HelpActivityInjector plus(HelpModule module);

    /**
     * CategoryRequest picks this overload; the returned component injects CustomizeThemeFragment.
     */
    CustomizeThemeComponent plus(CategoryRequest categoryRequest);

    /**
     * The returned component injects NotificationContactsAndAppsAssignedActivity.
     */
    NotificationContactsAndAppsAssignedComponent plus(ViewLoaderHolder viewLoaderHolder);

    /**
     * The parameter is named viewWrapper4 but is typed FindDeviceModule, and that type is what
     * resolves the call; the result injects FindDeviceActivity.
     */
    FindDeviceComponent plus(FindDeviceModule viewWrapper4);

    UpdateFirmwareInjector plus(LoginRequest loginRequest);

    EventListener plus(ViewHolderSet viewHolderSet);

    /**
     * The returned component injects DeleteAccountActivity.
     */
    DeleteAccountSubcomponent plus(DeleteAccountModule deleteAccountModule);

    /**
     * ShakeRequest picks this overload; the returned injector fills ProfileOptInActivity.
     */
    ProfileOptInInjector plus(ShakeRequest shakeRequest);

    /**
     * This gives the same subcomponent type from the same module type as plus(PairingModule),
     * under a separate name.
     */
    PairingActivitySubcomponent bindPairingActivity(PairingModule pairingModule);

    /**
     * This overload's result injects SleepDetailActivity, unlike plus(SleepDetailPresenterModule),
     * whose component has no inject method.
     */
    SleepDetailSubcomponent plus(SleepDetailActivityModule viewWrapper2);

    /**
     * The returned injector fills ProfileGoalEditActivity.
     */
    ProfileGoalEditActivityInjector bindProfileGoalEdit(ProfileGoalEditModule viewWrapper3);

    /**
     * EmptyModule is also the parameter of plus(EmptyModule), so the two are told apart only by
     * name; this one returns the subcomponent that injects WatchAppsFragment.
     */
    ViewInjectorSubcomponent bindViewInjector(EmptyModule syncRequest3);

    /**
     * The returned WatchSettingsComponent injects WatchAppDetailFragment.
     */
    WatchSettingsComponent plus(WatchSettingsModule module);

    ActivityInjector plus(EmptyModule module);

    /**
     * The returned subcomponent has three inject overloads, for ComplicationHelperTarget,
     * NotificationAppsFragment and NotificationCallsAndMessagesFragment.
     */
    ComplicationSubcomponent plus(ComplicationModule complicationModule);

    /**
     * A named method rather than a plus overload; its result injects
     * NotificationHybridContactActivity.
     */
    NotificationHybridContactSubcomponent plusNotificationHybridContactComponent(ContactListParams contactListParams);

    WatchAppSearchListener plus(WatchAppSearchModule watchAppSearchModule);

    /**
     * ViewModelHolder picks this overload; AboutComponent injects AboutActivity.
     */
    AboutComponent plus(ViewModelHolder viewModelHolder);

    /**
     * The returned component injects ComplicationsFragment.
     */
    ComplicationsFragmentComponent plus(ComplicationsPresenterModule module);

    /**
     * The returned component injects PreviewFragment.
     */
    PreviewComponent plus(PreviewModule module);

    /**
     * MicroAppPresetPresenter is taken here as the module argument; the result injects
     * HybridCustomizeEditActivity.
     */
    HybridCustomizeEditComponent plus(MicroAppPresetPresenter module);

    /**
     * The returned component injects CommuteTimeSettingsDetailFragment.
     */
    CommuteTimeSettingsDetailComponent plus(CommuteTimeSettingsDetailModule module);

    /**
     * The returned component injects MicroAppsFragment.
     */
    MicroAppComponent plus(MicroAppModule module);

    ThemesFragmentInjector plus(SleepSummaryRequest sleepSummaryRequest);

    /**
     * The returned PreferredUnitInjector fills PreferredUnitActivity.
     */
    PreferredUnitInjector plus(ViewWrapper viewWrapper);

    ActivityScopedListener plus(TimelineRequest timelineRequest);

    /**
     * NotificationRequest is the argument type; the returned component injects
     * OnboardingHeightWeightActivity.
     */
    OnboardingHeightWeightComponent bindOnboardingHeightWeight(NotificationRequest notificationRequest);

    /**
     * SummaryViews is the argument type; the returned DashboardSubcomponent injects
     * HomeDashboardFragment.
     */
    DashboardSubcomponent bindDashboard(SummaryViews summaryViews);

    TroubleshootingActivityInjector bindTroubleshooting(ViewHolder viewHolder);

    CaloriesDetailSubcomponent bindCaloriesDetail(CaloriesDetailModule caloriesDetailModule);

    /**
     * The returned injector fills CalibrationActivity.
     */
    CalibrationActivityInjector bindCalibration(CalibrationModule viewWrapper7);

    /**
     * ViewPresenter is the argument type; the returned component injects ConnectedAppsActivity.
     */
    ConnectedAppsComponent bindConnectedApps(ViewPresenter viewPresenter);

    void inject(BaseDialogFragment baseDialogFragment);

    /**
     * Fills the application's own injected members on the instance passed in; nothing is
     * constructed.
     */
    void inject(PortfolioApp app);

    /**
     * This is the map type that the AppWorkerFactory constructor takes. The factory compares each
     * key's class name with the requested worker name and builds the worker through the matching
     * provider.
     */
    java.util.Map<Class<? extends androidx.work.ListenableWorker>, javax.inject.Provider<WorkerBuilder<? extends androidx.work.ListenableWorker>>> getWorkerBuilderMap();

    void inject(TimeTickReceiver receiver);

    void inject(CloudImageHelper helper);

    void inject(URLRequestTaskHelper helper);

    /**
     * AppHelper's injected members are the three that AppHelper_MembersInjector sets: the shared
     * preferences manager, the device repository and the user repository.
     */
    void inject(AppHelper helper);

    void inject(DeviceHelper helper);

    void inject(ThemeManager manager);

    void inject(WeatherManager manager);

    /**
     * Each receiver inject fills the fields or setters on the receiver passed in, so it must run
     * before the receiver reads them.
     */
    void inject(NotificationReceiver receiver);

    void inject(AlarmReceiver receiver);

    void inject(AppPackageInstallReceiver receiver);

    void inject(AppPackageRemoveReceiver receiver);

    void inject(BootReceiver receiver);

    void inject(NetworkChangedReceiver receiver);

    void inject(SmsMmsReceiver receiver);

    /**
     * The services get their dependencies only through these inject calls, in the same way as the
     * receivers above.
     */
    void inject(FossilNotificationListenerService service);

    void inject(MFDeviceService service);

    void inject(ComplicationWeatherService service);

    void inject(FossilFirebaseInstanceIDService service);

    void inject(FossilFirebaseMessagingService service);

    void inject(WatchAppCommuteTimeManager manager);

    /**
     * This covers the members of BaseActivity only; a screen with its own members is also injected
     * through its subcomponent.
     */
    void inject(BaseActivity activity);

    void inject(DebugActivity activity);

    /**
     * The presenters below are injected directly rather than through a screen subcomponent.
     */
    void inject(LoginPresenter presenter);

    void inject(ProfileSetupPresenter presenter);

    void inject(SignUpPresenter presenter);

    /**
     * The utility objects are filled on the instance passed in, like the helpers above.
     */
    void inject(DeviceUtils utils);

    void inject(UserUtils utils);

    void inject(TimeChangeReceiver receiver);

    /**
     * The returned subcomponent injects NotificationHybridAppActivity.
     */
    NotificationHybridAppSubcomponent plusNotificationHybridAppComponent(NotificationHybridAppModule module);
    /**
     * ViewContainer is the argument type; the returned SplashComponent injects
     * SplashScreenActivity.
     */
    SplashComponent plusSplashComponent(ViewContainer module);

    /**
     * The returned component injects WeatherSettingActivity.
     */
    WeatherSettingComponent plus(WeatherSettingViewWrapper module);

    /**
     * The returned injector fills WelcomeActivity.
     */
    WelcomeActivityInjector plus(WelcomeModule module);

    /**
     * ViewPresenterHolder picks this overload; its result injects
     * NotificationWatchRemindersActivity.
     */
    NotificationWatchRemindersComponent plus(ViewPresenterHolder module);

    /**
     * The returned component injects SearchMicroAppActivity.
     */
    SearchMicroAppComponent plus(SearchMicroAppModule module);

    /**
     * The returned injector fills ProfileEditFragment.
     */
    ProfileEditFragmentInjector plus(ProfileEditModule module);

    /**
     * ModuleProvider picks this overload; its result injects ReplaceBatteryActivity.
     */
    ReplaceBatteryComponent plus(ModuleProvider module);

    /**
     * ConnectionRequest picks this overload; the returned ConnectionHandler injects
     * ExploreWatchActivity.
     */
    ConnectionHandler plus(ConnectionRequest module);

    /**
     * The returned subcomponent injects DianaCustomizeEditActivity.
     */
    DianaCustomizeEditSubcomponent plus(DianaCustomizeEditModule module);

    /**
     * The returned injector fills ProfileChangePasswordActivity.
     */
    ProfileChangePasswordInjector plus(ProfileChangePasswordModule module);

    NotificationEveryoneActivityInjector plus(NotificationHybridEveryoneModule module);

    DeviceEventListener plus(HeProvider module);

    /**
     * ViewInjectorModule picks this overload; the returned ViewInjector injects
     * WatchSettingFragment.
     */
    ViewInjector plus(ViewInjectorModule module);

    /**
     * The returned component injects EmailOtpVerificationActivity.
     */
    EmailOtpVerificationComponent plus(EmailOtpVerificationModule module);

    /**
     * EditPhotoModule picks this overload; the returned subcomponent injects EditPhotoFragment.
     */
    ApplicationInjectorSubcomponent plus(EditPhotoModule module);

    NotificationDialLandingComponent plus(DeviceFileRequest module);

    ActivityOverviewInjector plus(ActivityOverviewComponentBinder module);

    /*
     * The subcomponents' own interfaces: each screen's component injects its screen.
     */

    interface AboutComponent {
        void inject(AboutActivity aboutActivity);
    }

    interface ActivityDetailInjector {
        void inject(ActivityDetailActivity arg0);
    }

    interface ApplicationInjectorSubcomponent {
        void inject(EditPhotoFragment editPhotoFragment);
    }

    interface CalibrationActivityInjector {
        void inject(CalibrationActivity activity);
    }

    interface CommuteTimeSettingsDetailComponent {
        void inject(CommuteTimeSettingsDetailFragment fragment);
    }

    interface CommuteTimeSettingsDefaultAddressComponent {
        void inject(CommuteTimeSettingsDefaultAddressActivity activity);
    }

    interface ComplicationSearchComponent {
        void inject(ComplicationSearchActivity activity);
    }

    interface ComplicationSubcomponent {
        /**
         * There are three overloads of inject here, and the argument's declared type picks one; a
         * null argument would not compile without a cast.
         */
        void inject(ComplicationHelperTarget complicationHelperTarget);
        void inject(NotificationAppsFragment notificationAppsFragment);
        void inject(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment);
    }

    interface ComplicationsFragmentComponent {
        void inject(ComplicationsFragment fragment);
    }

    interface ConnectedAppsComponent {
        void inject(ConnectedAppsActivity activity);
    }

    interface ConnectionHandler {
        void inject(ExploreWatchActivity exploreWatchActivity);
    }

    interface CustomizeThemeComponent {
        void inject(CustomizeThemeFragment fragment);
    }

    interface DashboardSubcomponent {
        void inject(HomeDashboardFragment homeDashboardFragment);
    }

    interface DeleteAccountSubcomponent {
        void inject(DeleteAccountActivity deleteAccountActivity);
    }

    interface DianaCustomizeComponent {
        void inject(DianaCustomizeEditFragment fragment);
    }

    interface DianaCustomizeEditSubcomponent {
        void inject(DianaCustomizeEditActivity dianaCustomizeEditActivity);
    }

    interface EmailOtpVerificationComponent {
        void inject(EmailOtpVerificationActivity emailOtpVerificationActivity);
    }

    interface FindDeviceComponent {
        void inject(FindDeviceActivity findDeviceActivity);
    }

    interface ForgotPasswordInjector {
        void inject(ForgotPasswordActivity activity);
    }

    interface GoalTrackingDetailInjector2 {
        void inject(GoalTrackingDetailActivity arg0);
    }

    interface GoalTrackingOverviewInjector {
        void inject(GoalTrackingOverviewFragment arg0);
    }

    interface HeartRateOverviewInjector {
        void inject(HeartRateOverviewFragment fragment);
    }

    interface HybridCustomizeComponent {
        void inject(ResultEvent fragment);
    }

    interface HybridCustomizeEditComponent {
        void inject(HybridCustomizeEditActivity activity);
    }

    interface LoginComponent {
        void inject(LoginActivity activity);
    }

    interface MicroAppComponent {
        void inject(MicroAppsFragment fragment);
    }

    interface NotificationAppsComponent {
        void inject(NotificationAppsActivity activity);
    }

    interface NotificationCallsAndMessagesComponent {
        void inject(NotificationCallsAndMessagesActivity activity);
    }

    interface NotificationContactsAndAppsAssignedComponent {
        void inject(NotificationContactsAndAppsAssignedActivity assignedContactsAndAppsActivity);
    }

    interface NotificationContactsComponent {
        void inject(NotificationContactsActivity notificationContactsActivity);
    }

    interface NotificationHybridAppSubcomponent {
        void inject(NotificationHybridAppActivity notificationHybridAppActivity);
    }

    interface NotificationHybridContactSubcomponent {
        void inject(NotificationHybridContactActivity notificationHybridContactActivity);
    }

    interface NotificationWatchRemindersComponent {
        void inject(NotificationWatchRemindersActivity notificationWatchRemindersActivity);
    }

    interface NotificationWatchRemindersFragmentComponent {
        void inject(NotificationWatchRemindersFragment fragment);
    }

    interface OnboardingHeightWeightComponent {
        void inject(OnboardingHeightWeightActivity onboardingHeightWeightActivity);
    }

    interface PairingInstructionsInjector {
        void inject(PairingInstructionsActivity activity);
    }

    interface PermissionInjector {
        void inject(PermissionActivity arg0);
    }

    interface PreferredUnitInjector {
        void inject(PreferredUnitActivity activity);
    }

    interface PreviewComponent {
        void inject(PreviewFragment fragment);
    }

    interface ProfileChangePasswordInjector {
        void inject(ProfileChangePasswordActivity activity);
    }

    interface ProfileEditFragmentInjector {
        void inject(ProfileEditFragment fragment);
    }

    interface ProfileGoalEditActivityInjector {
        void inject(ProfileGoalEditActivity activity);
    }

    interface ProfileSetupComponent {
        void inject(ProfileSetupActivity activity);
    }

    interface ReplaceBatteryComponent {
        void inject(ReplaceBatteryActivity activity);
    }

    interface SearchMicroAppComponent {
        void inject(SearchMicroAppActivity activity);
    }

    interface SearchRingPhoneComponent {
        void inject(SearchRingPhoneActivity activity);
    }

    interface SearchSecondTimezoneComponent {
        void inject(SearchSecondTimezoneActivity activity);
    }

    interface SignUpComponent {
        void inject(SignUpActivity activity);
    }

    /**
     * Returned by plus(SleepDetailPresenterModule) and declares nothing to inject.
     */
    interface SleepDetailComponent {
    }

    interface SleepDetailSubcomponent {
        void inject(SleepDetailActivity sleepDetailActivity);
    }

    interface SleepOverviewComponent {
        void inject(SleepOverviewFragment sleepOverviewFragment);
    }

    /**
     * Returned by plusSplashComponent(ViewContainer).
     */
    interface SplashComponent {
        void inject(SplashScreenActivity activity);
    }

    /**
     * Returned by plus(HomeModule).
     */
    interface HomeSubcomponent {
        void inject(HomeActivity homeActivity);
    }

    interface CaloriesOverviewSubcomponent {
        void inject(CaloriesOverviewFragment caloriesOverviewFragment);
    }

    /**
     * Returned by both plus(CaloriesDetailModule) and bindCaloriesDetail(CaloriesDetailModule).
     */
    interface CaloriesDetailSubcomponent {
        void inject(CaloriesDetailActivity caloriesDetailActivity);
    }

    interface ProfileOptInInjector {
        void inject(ProfileOptInActivity profileOptInActivity);
    }

    /**
     * Returned by plus(ActiveTimeDetailModule).
     */
    interface SyncHandler {
        void inject(ActiveTimeDetailActivity activeTimeDetailActivity);
    }

    /**
     * Returned by plus(ViewInjectorModule).
     */
    interface ViewInjector {
        void inject(WatchSettingFragment watchSettingFragment);
    }

    /**
     * Returned by bindViewInjector(EmptyModule).
     */
    interface ViewInjectorSubcomponent {
        void inject(WatchAppsFragment watchAppsFragment);
    }

    interface WatchAppEditComponent {
    }

    interface WatchSettingComponent {
        void inject(WatchSettingFragment fragment);
    }

    /**
     * Returned by plus(WatchSettingsModule); it injects a watch app detail fragment, not a
     * settings screen.
     */
    interface WatchSettingsComponent {
        void inject(WatchAppDetailFragment watchAppDetailFragment);
    }

    /**
     * Returned by plus(WeatherSettingViewWrapper).
     */
    interface WeatherSettingComponent {
        void inject(WeatherSettingActivity weatherSettingActivity);
    }

    /**
     * Returned by plus(WelcomeModule).
     */
    interface WelcomeActivityInjector {
        void inject(WelcomeActivity activity);
    }
}
