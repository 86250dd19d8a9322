/*
 * Static setters, one per dependency, that fill the sign-up presenter's fields after construction.
 * Each method assigns its argument straight to a field, with no null check, so a null passed in is
 * stored as is. injectInitialize differs: it sets nothing and calls attachView on the presenter
 * instead. The class holds no state, so its methods can be called from anywhere that has both
 * objects.
 */
package com.solrerio;

import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchDailyGoalTrackingSummaries;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchGoalTrackingData;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchDailyHeartRateSummaries;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchHeartRateSamples;
import com.portfolio.platform.ui.stats.activity.day.domain.usecase.FetchActivities;
import com.portfolio.platform.ui.stats.activity.month.domain.usecase.FetchSummaries;
import com.portfolio.platform.ui.stats.sleep.day.domain.usecase.FetchSleepSessions;
import com.portfolio.platform.ui.stats.sleep.month.domain.usecase.FetchSleepSummaries;
import com.portfolio.platform.ui.user.usecase.DownloadUserInfoUseCase;
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;
import com.portfolio.platform.usecase.CheckAuthenticationEmailExisting;
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting;
import com.portfolio.platform.usecase.GetSecretKeyUseCase;
import com.portfolio.platform.usecase.RequestEmailOtp;

import dagger.MembersInjector;

public final class SignUpPresenter_MembersInjector {
    /**
     * Each setter overwrites any earlier value of its field, so calling one twice keeps only the
     * last instance; the object is shared by reference, not copied.
     */
    public static void injectAnalyticsHelper(SignUpPresenter signUpPresenter, AnalyticsHelper analyticsHelper) {
        signUpPresenter.analyticsHelper = analyticsHelper;
    }

    public static void injectDeviceRepository(SignUpPresenter signUpPresenter, DeviceRepository deviceRepository) {
        signUpPresenter.deviceRepository = deviceRepository;
    }

    /**
     * Unlike its neighbours this takes no dependency. It runs attachView on the presenter, so its
     * place in the injection order relative to the field setters decides which fields are already
     * set when attachView runs.
     */
    public static void injectInitialize(SignUpPresenter signUpPresenter) {
        signUpPresenter.attachView();
    }

    /**
     * The getCurrentUserUseCase argument lands in the field named getUserUseCase; the names
     * differ, but the assignment is direct.
     */
    public static void injectGetCurrentUserUseCase(SignUpPresenter signUpPresenter, GetCurrentUserUseCase getCurrentUserUseCase) {
        signUpPresenter.getUserUseCase = getCurrentUserUseCase;
    }

    /**
     * The parameter type is EmailAuthRepository while the field is named loginFacebookUseCase; go
     * by the field's declared type, not its name, when changing what is bound here.
     */
    public static void injectLoginFacebookUseCase(SignUpPresenter signUpPresenter, EmailAuthRepository loginFacebookUseCase) {
        signUpPresenter.loginFacebookUseCase = loginFacebookUseCase;
    }

    /**
     * Likewise, an EmailAuthUseCase value goes into loginGoogleUseCase.
     */
    public static void injectLoginGoogleUseCase(SignUpPresenter signUpPresenter, EmailAuthUseCase loginGoogleUseCase) {
        signUpPresenter.loginGoogleUseCase = loginGoogleUseCase;
    }

    /**
     * A SocialAuthUseCase value is stored in loginWechatUseCase.
     */
    public static void injectLoginWechatUseCase(SignUpPresenter signUpPresenter, SocialAuthUseCase loginWechatUseCase) {
        signUpPresenter.loginWechatUseCase = loginWechatUseCase;
    }

    /**
     * Here the parameter type and field name match.
     */
    public static void injectLoginWeiboUseCase(SignUpPresenter signUpPresenter, LoginWeiboUseCase loginWeiboUseCase) {
        signUpPresenter.loginWeiboUseCase = loginWeiboUseCase;
    }

    /**
     * The presenter keeps the same SharedPreferencesManager instance the caller passes, so changes
     * made through either reference are visible to both.
     */
    public static void injectSharedPreferencesManager(SignUpPresenter signUpPresenter, SharedPreferencesManager sharedPreferencesManager) {
        signUpPresenter.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * The repository setters from here through sleep summaries each write one field and do not
     * depend on one another, so they may be called in any order.
     */
    public static void injectAlarmsRepository(SignUpPresenter signUpPresenter, AlarmsRepository alarmsRepository) {
        signUpPresenter.alarmsRepository = alarmsRepository;
    }

    /**
     * A LoginModule value fills reconnectDeviceUseCase.
     */
    public static void injectReconnectDeviceUseCase(SignUpPresenter signUpPresenter, LoginModule reconnectDeviceUseCase) {
        signUpPresenter.reconnectDeviceUseCase = reconnectDeviceUseCase;
    }

    public static void injectAppDataStore(SignUpPresenter signUpPresenter, AppDataStore appDataStore) {
        signUpPresenter.appDataStore = appDataStore;
    }

    public static void injectWatchLocalizationRepository(SignUpPresenter signUpPresenter, WatchLocalizationRepository watchLocalizationRepository) {
        signUpPresenter.watchLocalizationRepository = watchLocalizationRepository;
    }

    public static void injectUserRepository(SignUpPresenter signUpPresenter, UserRepository userRepository) {
        signUpPresenter.userRepository = userRepository;
    }

    public static void injectGoalTrackingRepository(SignUpPresenter signUpPresenter, GoalTrackingRepository goalTrackingRepository) {
        signUpPresenter.goalTrackingRepository = goalTrackingRepository;
    }

    public static void injectSummariesRepository(SignUpPresenter signUpPresenter, SummariesRepository summariesRepository) {
        signUpPresenter.summariesRepository = summariesRepository;
    }

    public static void injectSleepSummariesRepository(SignUpPresenter signUpPresenter, SleepSummariesRepository sleepSummariesRepository) {
        signUpPresenter.sleepSummariesRepository = sleepSummariesRepository;
    }

    /**
     * UseCaseHandler is only stored; this setter does not start or configure it.
     */
    public static void injectUseCaseHandler(SignUpPresenter signUpPresenter, UseCaseHandler useCaseHandler) {
        signUpPresenter.useCaseHandler = useCaseHandler;
    }

    /**
     * A DeviceUseCaseSelector value fills deviceSettingFactory.
     */
    public static void injectDeviceSettingFactory(SignUpPresenter signUpPresenter, DeviceUseCaseSelector deviceSettingFactory) {
        signUpPresenter.deviceSettingFactory = deviceSettingFactory;
    }

    /**
     * The eight fetch setters that follow cover goal tracking, heart rate, activity and sleep
     * data; each is independent and writes only its own field.
     */
    public static void injectFetchDailyGoalTrackingSummaries(SignUpPresenter signUpPresenter, FetchDailyGoalTrackingSummaries fetchDailyGoalTrackingSummaries) {
        signUpPresenter.fetchDailyGoalTrackingSummaries = fetchDailyGoalTrackingSummaries;
    }

    public static void injectFetchGoalTrackingData(SignUpPresenter signUpPresenter, FetchGoalTrackingData fetchGoalTrackingData) {
        signUpPresenter.fetchGoalTrackingData = fetchGoalTrackingData;
    }

    public static void injectFetchDailyHeartRateSummaries(SignUpPresenter signUpPresenter, FetchDailyHeartRateSummaries fetchDailyHeartRateSummaries) {
        signUpPresenter.fetchDailyHeartRateSummaries = fetchDailyHeartRateSummaries;
    }

    public static void injectFetchHeartRateSamples(SignUpPresenter signUpPresenter, FetchHeartRateSamples fetchHeartRateSamples) {
        signUpPresenter.fetchHeartRateSamples = fetchHeartRateSamples;
    }

    public static void injectFetchActivities(SignUpPresenter signUpPresenter, FetchActivities fetchActivities) {
        signUpPresenter.fetchActivities = fetchActivities;
    }

    public static void injectFetchSummaries(SignUpPresenter signUpPresenter, FetchSummaries fetchSummaries) {
        signUpPresenter.fetchSummaries = fetchSummaries;
    }

    public static void injectFetchSleepSessions(SignUpPresenter signUpPresenter, FetchSleepSessions fetchSleepSessions) {
        signUpPresenter.fetchSleepSessions = fetchSleepSessions;
    }

    public static void injectFetchSleepSummaries(SignUpPresenter signUpPresenter, FetchSleepSummaries fetchSleepSummaries) {
        signUpPresenter.fetchSleepSummaries = fetchSleepSummaries;
    }

    /**
     * Download, social login, existence checks, secret key and email OTP use cases complete the
     * set; as with the rest, nothing is validated before assignment.
     */
    public static void injectDownloadUserInfoUseCase(SignUpPresenter signUpPresenter, DownloadUserInfoUseCase downloadUserInfoUseCase) {
        signUpPresenter.downloadUserInfoUseCase = downloadUserInfoUseCase;
    }

    public static void injectLoginSocialUseCase(SignUpPresenter signUpPresenter, LoginSocialUseCase loginSocialUseCase) {
        signUpPresenter.loginSocialUseCase = loginSocialUseCase;
    }

    /**
     * The email and social existence checks are two separate fields; injecting one does not fill
     * the other.
     */
    public static void injectCheckAuthenticationEmailExisting(SignUpPresenter signUpPresenter, CheckAuthenticationEmailExisting checkAuthenticationEmailExisting) {
        signUpPresenter.checkAuthenticationEmailExisting = checkAuthenticationEmailExisting;
    }

    public static void injectCheckAuthenticationSocialExisting(SignUpPresenter signUpPresenter, CheckAuthenticationSocialExisting checkAuthenticationSocialExisting) {
        signUpPresenter.checkAuthenticationSocialExisting = checkAuthenticationSocialExisting;
    }

    public static void injectGetSecretKeyUseCase(SignUpPresenter signUpPresenter, GetSecretKeyUseCase getSecretKeyUseCase) {
        signUpPresenter.getSecretKeyUseCase = getSecretKeyUseCase;
    }

    /**
     * Like every setter here, this returns nothing and does not report whether the field already
     * held a value.
     */
    public static void injectRequestEmailOtp(SignUpPresenter signUpPresenter, RequestEmailOtp requestEmailOtp) {
        signUpPresenter.requestEmailOtp = requestEmailOtp;
    }
}
