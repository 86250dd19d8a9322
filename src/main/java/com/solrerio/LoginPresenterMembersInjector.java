/*
 * Static setters fill a LoginPresenter's dependencies one field at a time by direct assignment,
 * and callPostInject calls start() on the presenter. The setters share no state, so they can run
 * in any order among themselves. start() sees only the fields assigned before it runs, so calling
 * callPostInject after every setter gives it a fully populated presenter. No setter checks its
 * argument, so a null is stored as is, and calling a setter again replaces the earlier value.
 * Several setters write to a field whose name differs from the setter's, so find a field's source
 * by reading the setter bodies, not by matching names.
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
import com.portfolio.platform.ui.user.usecase.LoginEmailUseCase;
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase;
import com.portfolio.platform.uirenew.login.LoginPresenter;
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting;
import com.portfolio.platform.usecase.GetSecretKeyUseCase;

import dagger.MembersInjector;

public final class LoginPresenterMembersInjector {
    /**
     * Runs the presenter's start() once injection is done; any field whose setter has not yet been
     * called is still unset when start() runs.
     */
    public static void callPostInject(LoginPresenter loginPresenter) {
        loginPresenter.start();
    }

    /**
     * Stores the EmailAuthUseCase in the presenter's loginGoogleUseCase field.
     */
    public static void setLoginGoogleUseCase(LoginPresenter loginPresenter, EmailAuthUseCase loginGoogleUseCase) {
        loginPresenter.loginGoogleUseCase = loginGoogleUseCase;
    }

    /**
     * The SocialAuthUseCase argument ends up in loginWechatUseCase; no field named after
     * SocialAuthUseCase is written here.
     */
    public static void setSocialAuthUseCase(LoginPresenter loginPresenter, SocialAuthUseCase socialAuthUseCase) {
        loginPresenter.loginWechatUseCase = socialAuthUseCase;
    }

    /**
     * The Weibo login use case goes into the field of the same name.
     */
    public static void setLoginWeiboUseCase(LoginPresenter loginPresenter, LoginWeiboUseCase loginWeiboUseCase) {
        loginPresenter.loginWeiboUseCase = loginWeiboUseCase;
    }

    /**
     * The preferences manager is stored under sharePrefs.
     */
    public static void setSharedPreferencesManager(LoginPresenter loginPresenter, SharedPreferencesManager sharedPreferencesManager) {
        loginPresenter.sharePrefs = sharedPreferencesManager;
    }

    /**
     * The AppDataStore becomes the presenter's userSession field.
     */
    public static void setAppDataStore(LoginPresenter loginPresenter, AppDataStore appDataStore) {
        loginPresenter.userSession = appDataStore;
    }

    /**
     * The UseCaseHandler is stored in the field named helper.
     */
    public static void setUseCaseHandler(LoginPresenter loginPresenter, UseCaseHandler useCaseHandler) {
        loginPresenter.helper = useCaseHandler;
    }

    /**
     * The DeviceUseCaseSelector fills deviceSettingFactory.
     */
    public static void setDeviceUseCaseSelector(LoginPresenter loginPresenter, DeviceUseCaseSelector deviceUseCaseSelector) {
        loginPresenter.deviceSettingFactory = deviceUseCaseSelector;
    }

    /**
     * The LoginModule argument is written to reconnectDeviceUseCase.
     */
    public static void setLoginModule(LoginPresenter loginPresenter, LoginModule loginModule) {
        loginPresenter.reconnectDeviceUseCase = loginModule;
    }

    /**
     * The EmailAuthRepository is stored in loginFacebookUseCase, not in a repository-named field.
     */
    public static void setEmailAuthRepository(LoginPresenter loginPresenter, EmailAuthRepository emailAuthRepository) {
        loginPresenter.loginFacebookUseCase = emailAuthRepository;
    }

    /**
     * From here down to the user-info setter, each setter writes the field with the same name as
     * its argument: first the data repositories, then the analytics helper, then the fetch use
     * cases.
     */
    public static void setAlarmsRepository(LoginPresenter loginPresenter, AlarmsRepository alarmsRepository) {
        loginPresenter.alarmsRepository = alarmsRepository;
    }

    public static void setDeviceRepository(LoginPresenter loginPresenter, DeviceRepository deviceRepository) {
        loginPresenter.deviceRepository = deviceRepository;
    }

    public static void setGoalTrackingRepository(LoginPresenter loginPresenter, GoalTrackingRepository goalTrackingRepository) {
        loginPresenter.goalTrackingRepository = goalTrackingRepository;
    }

    public static void setSleepSummariesRepository(LoginPresenter loginPresenter, SleepSummariesRepository sleepSummariesRepository) {
        loginPresenter.sleepSummariesRepository = sleepSummariesRepository;
    }

    public static void setSummariesRepository(LoginPresenter loginPresenter, SummariesRepository summariesRepository) {
        loginPresenter.summariesRepository = summariesRepository;
    }

    public static void setUserRepository(LoginPresenter loginPresenter, UserRepository userRepository) {
        loginPresenter.userRepository = userRepository;
    }

    public static void setWatchLocalizationRepository(LoginPresenter loginPresenter, WatchLocalizationRepository watchLocalizationRepository) {
        loginPresenter.watchLocalizationRepository = watchLocalizationRepository;
    }

    public static void setAnalyticsHelper(LoginPresenter loginPresenter, AnalyticsHelper analyticsHelper) {
        loginPresenter.analyticsHelper = analyticsHelper;
    }

    /**
     * Each fetch setter supplies one use case for loading goal, heart-rate, activity or sleep data
     * into the presenter.
     */
    public static void setFetchDailyGoalTrackingSummaries(LoginPresenter loginPresenter, FetchDailyGoalTrackingSummaries fetchDailyGoalTrackingSummaries) {
        loginPresenter.fetchDailyGoalTrackingSummaries = fetchDailyGoalTrackingSummaries;
    }

    public static void setFetchGoalTrackingData(LoginPresenter loginPresenter, FetchGoalTrackingData fetchGoalTrackingData) {
        loginPresenter.fetchGoalTrackingData = fetchGoalTrackingData;
    }

    public static void setFetchDailyHeartRateSummaries(LoginPresenter loginPresenter, FetchDailyHeartRateSummaries fetchDailyHeartRateSummaries) {
        loginPresenter.fetchDailyHeartRateSummaries = fetchDailyHeartRateSummaries;
    }

    public static void setFetchHeartRateSamples(LoginPresenter loginPresenter, FetchHeartRateSamples fetchHeartRateSamples) {
        loginPresenter.fetchHeartRateSamples = fetchHeartRateSamples;
    }

    public static void setFetchActivities(LoginPresenter loginPresenter, FetchActivities fetchActivities) {
        loginPresenter.fetchActivities = fetchActivities;
    }

    public static void setFetchSummaries(LoginPresenter loginPresenter, FetchSummaries fetchSummaries) {
        loginPresenter.fetchSummaries = fetchSummaries;
    }

    public static void setFetchSleepSessions(LoginPresenter loginPresenter, FetchSleepSessions fetchSleepSessions) {
        loginPresenter.fetchSleepSessions = fetchSleepSessions;
    }

    public static void setFetchSleepSummaries(LoginPresenter loginPresenter, FetchSleepSummaries fetchSleepSummaries) {
        loginPresenter.fetchSleepSummaries = fetchSleepSummaries;
    }

    public static void setDownloadUserInfoUseCase(LoginPresenter loginPresenter, DownloadUserInfoUseCase downloadUserInfoUseCase) {
        loginPresenter.downloadUserInfoUseCase = downloadUserInfoUseCase;
    }

    /**
     * The email and social login use cases go into the m-prefixed fields mLoginEmailUseCase and
     * mLoginSocialUseCase.
     */
    public static void setLoginEmailUseCase(LoginPresenter loginPresenter, LoginEmailUseCase loginEmailUseCase) {
        loginPresenter.mLoginEmailUseCase = loginEmailUseCase;
    }

    public static void setLoginSocialUseCase(LoginPresenter loginPresenter, LoginSocialUseCase loginSocialUseCase) {
        loginPresenter.mLoginSocialUseCase = loginSocialUseCase;
    }

    /**
     * The last two setters store the social-account check and the secret-key use case under fields
     * of the same name.
     */
    public static void setCheckAuthenticationSocialExisting(LoginPresenter loginPresenter, CheckAuthenticationSocialExisting checkAuthenticationSocialExisting) {
        loginPresenter.checkAuthenticationSocialExisting = checkAuthenticationSocialExisting;
    }

    public static void setGetSecretKeyUseCase(LoginPresenter loginPresenter, GetSecretKeyUseCase getSecretKeyUseCase) {
        loginPresenter.getSecretKeyUseCase = getSecretKeyUseCase;
    }
}
