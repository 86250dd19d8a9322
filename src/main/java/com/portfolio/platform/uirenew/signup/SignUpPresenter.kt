/*
 * Drives the sign-up screen by validating the typed email and password to enable or disable the
 * continue button, and by running social sign-in through four provider use cases. A provider
 * result feeds checkSocialAccountExists, which either opens profile setup for a new account or
 * logs in and continues through onLoginSocialSuccess and loadUserData. loadUserData records the
 * current user, starts background data fetches and downloads the device list. For a supported
 * active device it then fetches the secret key and device settings before reconnecting, syncing
 * and checking onboarding. The view's loading indicator is shown when a flow starts, and failures
 * hide it and pass their code to handleError or to the view.
 */
package com.portfolio.platform.uirenew.signup

import android.text.TextUtils
import com.solrerio.AppDataStore
import com.solrerio.BasePresenter
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.EmailAuthRepository
import com.solrerio.EmailAuthUseCase
import com.solrerio.EmailUtils
import com.solrerio.GetCurrentUserUseCase
import com.solrerio.LanguageHelper
import com.solrerio.LoginModule
import com.solrerio.LoginWeiboUseCase
import com.evlaria.frameworks.network.utils.NetworkUtils
import com.solrerio.SharedPreferencesManager
import com.solrerio.SignUpView
import com.solrerio.SocialAuthUseCase
import com.solrerio.UseCaseHandler
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WatchLocalizationRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchDailyGoalTrackingSummaries
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchGoalTrackingData
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchDailyHeartRateSummaries
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchHeartRateSamples
import com.portfolio.platform.ui.stats.activity.day.domain.usecase.FetchActivities
import com.portfolio.platform.ui.stats.activity.month.domain.usecase.FetchSummaries
import com.portfolio.platform.ui.stats.sleep.day.domain.usecase.FetchSleepSessions
import com.portfolio.platform.ui.stats.sleep.month.domain.usecase.FetchSleepSummaries
import com.portfolio.platform.ui.user.usecase.DownloadUserInfoUseCase
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase
import com.portfolio.platform.uirenew.login.LoginPresenter
import com.portfolio.platform.usecase.CheckAuthenticationEmailExisting
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting
import com.portfolio.platform.usecase.GetSecretKeyUseCase
import com.portfolio.platform.usecase.RequestEmailOtp
import com.solrerio.AppDatabaseManager
import com.solrerio.UseCaseError
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.Failure
import com.solrerio.SuccessResource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import com.solrerio.awaitUseCase
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.util.DeviceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class SignUpPresenter(
    val view: SignUpView,
    private val activity: BaseActivity
) : BasePresenter() {
    /**
     * These lateinit collaborators have to be assigned, through injection, before any method that
     * reads them runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var getUserUseCase: GetCurrentUserUseCase
    lateinit var summariesRepository: SummariesRepository
    lateinit var sleepSummariesRepository: SleepSummariesRepository
    lateinit var goalTrackingRepository: GoalTrackingRepository
    lateinit var fetchDailyGoalTrackingSummaries: FetchDailyGoalTrackingSummaries
    lateinit var fetchGoalTrackingData: FetchGoalTrackingData
    lateinit var requestEmailOtp: RequestEmailOtp
    lateinit var getSecretKeyUseCase: GetSecretKeyUseCase
    lateinit var watchLocalizationRepository: WatchLocalizationRepository
    /**
     * Stays null until setEmail is called; TextUtils.isEmpty treats null and "" alike, so both
     * count as an empty email in validateEmail and checkSignUpEnabled.
     */
    private var email: String? = null
    /**
     * Stays null until setPassword is called and is read only by validatePassword and
     * checkSignUpEnabled.
     */
    private var password: String? = null
    lateinit var loginFacebookUseCase: EmailAuthRepository
    lateinit var appDataStore: AppDataStore
    lateinit var loginGoogleUseCase: EmailAuthUseCase
    lateinit var loginWeiboUseCase: LoginWeiboUseCase
    lateinit var loginWechatUseCase: SocialAuthUseCase
    lateinit var loginSocialUseCase: LoginSocialUseCase
    lateinit var userRepository: UserRepository
    lateinit var deviceRepository: DeviceRepository
    lateinit var useCaseHandler: UseCaseHandler
    lateinit var fetchSleepSessions: FetchSleepSessions
    lateinit var fetchSleepSummaries: FetchSleepSummaries
    lateinit var fetchActivities: FetchActivities
    lateinit var fetchSummaries: FetchSummaries
    lateinit var fetchHeartRateSamples: FetchHeartRateSamples
    lateinit var fetchDailyHeartRateSummaries: FetchDailyHeartRateSummaries
    lateinit var alarmsRepository: AlarmsRepository
    lateinit var reconnectDeviceUseCase: LoginModule
    lateinit var deviceSettingFactory: DeviceUseCaseSelector
    lateinit var downloadUserInfoUseCase: DownloadUserInfoUseCase
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    lateinit var checkAuthenticationEmailExisting: CheckAuthenticationEmailExisting
    lateinit var checkAuthenticationSocialExisting: CheckAuthenticationSocialExisting

    companion object {
        val TAG: String = SignUpPresenter::class.java.simpleName
        /**
         * The pattern matches only when the whole text has at least one digit and at least one
         * ASCII letter, in any order: "abc1234" matches, while "abcdefg" and "1234567" do not.
         */
        @JvmField
        val PASSWORD_PATTERN: Pattern = Pattern.compile("((?=.*\\d)(?=.*[a-zA-Z]).+)") // at least 1 number and 1 alphabet
    }

    fun attachView() {
        view.setPresenter(this)
    }

    /**
     * Calls updateSocialLoginButtons exactly once on every path: true for a zh_CN or zh_SG locale,
     * otherwise false.
     */
    fun checkChineseLanguage() {
        var hasDownloaded = false
        // With an empty language or an empty country, no language string is built and the buttons
        // get false.
        if (!TextUtils.isEmpty(Locale.getDefault().language) && !TextUtils.isEmpty(Locale.getDefault().country)) {
            val language = StringBuilder().append(Locale.getDefault().language).append("_").append(Locale.getDefault().country).toString()
            FLogger.local.d(TAG, "language: $language")
            // The check ignores case and tests only the prefix, so "ZH_cn" and any longer tag that
            // starts with zh_CN pass, while zh_TW gives false.
            if (language.startsWith("zh_CN", true) || language.startsWith("zh_SG", true)) {
                hasDownloaded = true
                view.updateSocialLoginButtons(true)
            }
        }
        if (!hasDownloaded) view.updateSocialLoginButtons(false)
    }

    /**
     * Both validators are called before the condition and are not short-circuited, so each call
     * also refreshes the email state and the password requirement indicators on the view.
     */
    fun checkSignUpEnabled() {
        val isEmailEmpty = TextUtils.isEmpty(email)
        val isPasswordEmpty = TextUtils.isEmpty(password)
        val isEmailValid = validateEmail()
        val isPasswordValid = validatePassword()
        if (!isEmailEmpty && !isPasswordEmpty && isPasswordValid && isEmailValid) {
            view.enableContinueButton()
        } else {
            view.disableContinueButton()
        }
    }

    /**
     * Hides any leftover loading indicator first, then sets the continue-button state from the
     * stored fields, then picks the social buttons for the locale.
     */
    override fun start() {
        view.hideLoading()
        checkSignUpEnabled()
        checkChineseLanguage()
    }

    override fun stop() {

    }

    /**
     * The Facebook, Google, WeChat and Weibo flows share one shape: show loading, run the provider
     * use case with a WeakReference to the activity, and on success hand the returned auth to
     * checkSocialAccountExists.
     */
    fun loginFacebook() {
        view.showLoading()
        loginFacebookUseCase.executeUseCase(EmailAuthRepository.RequestValues(WeakReference(activity)), object : CoroutineUseCase.Callback<EmailAuthRepository.ResponseValues, EmailAuthRepository.ErrorValues> {
            override fun onSuccess(responseValue: EmailAuthRepository.ResponseValues) {
                FLogger.local.d(TAG, "Inside .loginFacebook success with result=${responseValue.auth}")
                checkSocialAccountExists(responseValue.auth)
            }

            override fun onError(errorValue: EmailAuthRepository.ErrorValues) {
                FLogger.local.d(TAG, "Inside .loginFacebook failed with error=${errorValue.errorCode}")
                view.hideLoading()
                // Error code 2 hides the loading indicator but shows no dialog; any other code
                // goes to handleError with an empty message.
                if (2 != errorValue.errorCode) {
                    handleError(errorValue.errorCode, "")
                }
            }

        })
    }

    fun loginGoogle() {
        view.showLoading()
        loginGoogleUseCase.executeUseCase(EmailAuthUseCase.RequestValues(WeakReference(activity)), object : CoroutineUseCase.Callback<EmailAuthUseCase.ResponseValues, EmailAuthUseCase.ErrorValues> {
            override fun onSuccess(responseValue: EmailAuthUseCase.ResponseValues) {
                FLogger.local.d(TAG, "Inside .loginGoogle success with result=${responseValue.socialAuth}")
                checkSocialAccountExists(responseValue.socialAuth)
            }

            override fun onError(errorValue: EmailAuthUseCase.ErrorValues) {
                FLogger.local.d(TAG, "Inside .loginGoogle failed with error=${errorValue.errorCode}")
                view.hideLoading()
                // As in the Facebook flow, code 2 is passed over without a dialog.
                if (2 != errorValue.errorCode) {
                    handleError(errorValue.errorCode, "")
                }

            }

        })
    }

    fun loginWechat() {
        // When the package is not installed, the store page opens instead, and no loading is shown
        // and no use case runs.
        if (!AppHelper.instance.isAppInstalled(activity, "com.tencent.mm")) {
            AppHelper.instance.openAppStore(activity, "com.tencent.mm")
        } else {
            view.showLoading()
            loginWechatUseCase.executeUseCase(SocialAuthUseCase.RequestValues(WeakReference(activity)), object : CoroutineUseCase.Callback<SocialAuthUseCase.ResponseValues, SocialAuthUseCase.ErrorValues> {
                override fun onSuccess(responseValue: SocialAuthUseCase.ResponseValues) {
                    FLogger.local.d(TAG, "Inside .loginWechat success with result=${responseValue.auth}")
                    checkSocialAccountExists(responseValue.auth)
                }

                override fun onError(errorValue: SocialAuthUseCase.ErrorValues) {
                    FLogger.local.d(TAG, "Inside .loginWechat failed with error=${errorValue.errorCode}")
                    view.hideLoading()
                    // Unlike the Facebook and Google flows, the WeChat error shows a dialog for
                    // every code.
                    handleError(errorValue.errorCode, "")
                }
            })
        }
    }

    fun loginWeibo() {
        view.showLoading()
        loginWeiboUseCase.executeUseCase(LoginWeiboUseCase.RequestValues(WeakReference(activity)), object : CoroutineUseCase.Callback<LoginWeiboUseCase.LoginResponse, LoginWeiboUseCase.ErrorResponse> {
            override fun onSuccess(responseValue: LoginWeiboUseCase.LoginResponse) {
                val loginResult = responseValue.auth
                FLogger.local.d(TAG, "Inside .loginWeibo success with result=${loginResult}")
                checkSocialAccountExists(loginResult)
            }

            override fun onError(errorValue: LoginWeiboUseCase.ErrorResponse) {
                FLogger.local.d(TAG, "Inside .loginWeibo failed with error=${errorValue.errorCode}")
                view.hideLoading()
                // Every Weibo error code reaches handleError, with no code passed over.
                handleError(errorValue.errorCode, "")
            }

        })
    }

    /**
     * Shows the loading indicator itself because, unlike the provider flows, it starts from an
     * auth the caller already has.
     */
    fun signUpSocial(auth: SignUpSocialAuth) {
        view.showLoading()
        checkSocialAccountExists(auth)
    }

    /**
     * Shows no loading of its own and relies on the indicator that the caller's flow already
     * showed; on error it hides that indicator.
     */
    fun loginSocial(auth: SignUpSocialAuth) {
        loginSocialUseCase.executeUseCase(LoginSocialUseCase.LoginSocialRequest(auth.service, auth.token, auth.clientId), object : CoroutineUseCase.Callback<LoginSocialUseCase.LoginSocialSuccess, LoginSocialUseCase.LoginSocialError> {
            override fun onSuccess(responseValue: LoginSocialUseCase.LoginSocialSuccess) {
                // Injects this presenter through the app component before onLoginSocialSuccess
                // reads its use cases and repositories.
                PortfolioApp.instance.getAppComponent().inject(this@SignUpPresenter)
                onLoginSocialSuccess()
            }

            override fun onError(errorValue: LoginSocialUseCase.LoginSocialError) {
                view.hideLoading()
                handleError(errorValue.errorCode, "")
            }
        })
    }

    /**
     * Branches on whether the server already knows the auth: known accounts log in through
     * loginSocial, and new ones open profile setup carrying the same auth.
     */
    fun checkSocialAccountExists(auth: SignUpSocialAuth) {
        FLogger.local.d(TAG, "checkSocialAccountIsExisted $auth")
        checkAuthenticationSocialExisting.executeUseCase(CheckAuthenticationSocialExisting.Request(auth.service, auth.token), object : CoroutineUseCase.Callback<CheckAuthenticationSocialExisting.ExistingResult, CheckAuthenticationSocialExisting.ErrorResult> {
            override fun onError(errorValue: CheckAuthenticationSocialExisting.ErrorResult) {
                view.hideLoading()
                handleError(errorValue.code, "")
            }

            override fun onSuccess(responseValue: CheckAuthenticationSocialExisting.ExistingResult) {
                // The new-account path opens profile setup and does not hide the loading indicator
                // here.
                if (responseValue.exists) {
                    loginSocial(auth)
                } else if (!responseValue.exists) {
                    view.openProfileSetup(auth)
                }
            }

        })
    }


    /**
     * Logs the email, then stops before any loading or network call when validateEmail, which
     * checks the stored email field, returns false.
     */
    fun signUp(email: String, password: String) {
        FLogger.local.d(TAG, "signupEmail $email")
        if (!validateEmail()) return
        view.showLoading()

        // SignupEmailCallback receives this presenter together with the email and password, so it
        // can continue the flow once the existence check returns.
        checkAuthenticationEmailExisting.executeUseCase(CheckAuthenticationEmailExisting.Request(email), SignupEmailCallback(this, email, password))
    }

    /**
     * Reports one of three states to the view: empty gives (false, false, "") and shows no error,
     * valid gives (true, false, ""), and invalid gives (false, true, message) with a localized
     * error text.
     */
    fun validateEmail(): Boolean {
        val emailEmpty = TextUtils.isEmpty(email)
        if (emailEmpty) {
            view.updateEmailState(false, false, "")
            return false
        } else {
            if (EmailUtils.isValidEmail(email)) {
                view.updateEmailState(true, false, "")
                return true
            } else {
                val errorMessage = LanguageHelper.getString(PortfolioApp.instance, 2131821208)
                view.updateEmailState(false, true, errorMessage)
                return false
            }
        }
    }

    /**
     * The accepted flag is not read; the call only recomputes the continue-button state from the
     * stored email and password.
     */
    fun onTermsChanged(accepted: Boolean) {
        checkSignUpEnabled()
    }

    /**
     * Validates the email only and does not touch the continue button; that state changes through
     * setPassword, onTermsChanged or start.
     */
    fun setEmail(email: String) {
        this.email = email
        validateEmail()
    }

    /**
     * The focus flag is not used: the stored email is validated again whenever the field gains or
     * loses focus.
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        validateEmail()
    }

    /**
     * Runs checkSignUpEnabled, so the email is validated again along with the password.
     */
    fun setPassword(password: String) {
        this.password = password
        checkSignUpEnabled()
    }

    /**
     * Online, the view starts Apple authorization; offline, code 601 goes through handleError's
     * default branch straight to showErrorDialog(601, "").
     */
    fun checkServerConnection() {
        if (PortfolioApp.instance.isNetworkConnected()) {
            view.startAppleAuthorization()
        } else {
            handleError(601, "")
        }
    }

    /**
     * Returns true only when the password is non-empty, has at least 7 characters and matches
     * PASSWORD_PATTERN; an empty password sends (false, false) to the view.
     */
    fun validatePassword(): Boolean {
        if (!TextUtils.isEmpty(password)) {
            // The elvis binds tighter than >=, so this reads as (length or 0) >= 7; for "abc1234"
            // the length is 7, which passes.
            val isPasswordAtLeast7Char = password?.length ?: 0 >= 7
            val isPasswordValid = PASSWORD_PATTERN.matcher(password ?: "").matches()
            view.updatePasswordRequirements(isPasswordAtLeast7Char, isPasswordValid)
            if (isPasswordAtLeast7Char && isPasswordValid) {
                return true
            }
        } else {
            view.updatePasswordRequirements(false, false)
        }
        return false
    }

    /**
     * Routes every error to showErrorDialog, with timeout code 408 as the only special case.
     */
    fun handleError(errorCode: Int, message: String) {
        FLogger.local.d(TAG, "handleError errorCode=$errorCode message=$message")
        when (errorCode) {
            // For 408 the caller's message is dropped; when no network is available the dialog
            // gets 601 instead of 408, so a lost connection shows as a network error rather than a
            // timeout.
            408 -> {
                // Check network
                if (!NetworkUtils.isNetworkAvailable(PortfolioApp.instance)) {
                    view.showErrorDialog(601, "")
                } else {
                    view.showErrorDialog(errorCode, "")
                }

            }
            else -> {
                view.showErrorDialog(errorCode, message)
            }
        }

    }

    /**
     * Shows no loading of its own and hides it on both outcomes; success opens OTP verification
     * with the same emailAuth, while failure uses showErrorMessage rather than handleError's
     * dialog.
     */
    fun requestOtpCode(emailAuth: SignUpEmailAuth) {
        requestEmailOtp.executeUseCase(RequestEmailOtp.Params(emailAuth.email), object : CoroutineUseCase.Callback<RequestEmailOtp.Success, RequestEmailOtp.Failure> {
            override fun onSuccess(responseValue: RequestEmailOtp.Success) {
                view.hideLoading()
                view.openEmailOtpVerification(emailAuth)
            }

            override fun onError(errorValue: RequestEmailOtp.Failure) {
                view.hideLoading()
                FLogger.local.d(TAG, "requestOtpCode errorCode=${errorValue.errorCode} message=${errorValue.errorMesagge}")
                view.showErrorMessage(errorValue.errorCode, errorValue.errorMesagge)
            }

        })
    }

    /**
     * Both callbacks are empty, so reconnectDevice's result never reaches the view or the sign-in
     * flow.
     */
    class SignUpUseCaseCallback : CoroutineUseCase.Callback<LoginModule.ResponseValues, LoginModule.ErrorValues> {
        override fun onSuccess(responseValue: LoginModule.ResponseValues) {
        }

        override fun onError(errorValue: LoginModule.ErrorValues) {
        }

    }


    /**
     * Second step after a social login succeeds: the downloaded user is handed to loadUserData on
     * mainScope, because loadUserData suspends and the callback cannot.
     */
    fun onLoginSocialSuccess() {
        FLogger.local.d(TAG, "onLoginSuccess download user info")
        downloadUserInfoUseCase.executeUseCase(DownloadUserInfoUseCase.DownloadUserInfoRequest(), object : CoroutineUseCase.Callback<DownloadUserInfoUseCase.DownloadUserInfoSuccess, DownloadUserInfoUseCase.DownloadUserInfoError> {
            override fun onSuccess(responseValue: DownloadUserInfoUseCase.DownloadUserInfoSuccess) {
                mainScope.launch {
                    loadUserData(responseValue.user)
                }
            }

            override fun onError(errorValue: DownloadUserInfoUseCase.DownloadUserInfoError) {
                view.hideLoading()
                handleError(errorValue.errorCode, "")
            }
        })
    }

    /**
     * Starts the reconnect use case for the given serial and does not wait for it to finish.
     */
    fun reconnectDevice(activeSerial: String) {
        reconnectDeviceUseCase.executeUseCase(LoginModule.RequestValues(activeSerial), SignUpUseCaseCallback())
    }


    fun loadCurrentUser() {
        // Passes a null request, and a missing user in the response is skipped without setting an
        // analytics id.
        getUserUseCase.executeUseCase(null, object : CoroutineUseCase.Callback<GetCurrentUserUseCase.GetUserResponse, CoroutineUseCase.ErrorValue> {
            override fun onSuccess(responseValue: GetCurrentUserUseCase.GetUserResponse) {
                FLogger.local.d(TAG, "Get current user success: ${responseValue.user}")
                responseValue.user?.let {
                    analyticsHelper.setUserId(it.userId)
                }
            }

            override fun onError(errorValue: CoroutineUseCase.ErrorValue) {
                FLogger.local.d(TAG, "Get current user failed")
            }
        })
    }

    /** Runs the onboarding check (checkOnboardingProgress) from the callbacks that cannot suspend. */
    fun checkOnboarding(): Job = presenterScope().launch {
        checkOnboardingProgress()
    }

    /**
     * All eight fetches below use the same Date taken here and a null callback, so their results
     * are not reported back to this presenter.
     */
    fun fetchOptionalResources() {
        FLogger.local.d(LoginPresenter.TAG, "downloadOptionalsResources")
        val date = Date()

        // Launched in presenterScope and not joined, so the eight fetches below start without
        // waiting for it.
        presenterScope().launch {
            downloadOptionalsResources()
        }
        fetchSummaries.executeUseCase(FetchSummaries.RequestValues(date), null)
        fetchActivities.executeUseCase(FetchActivities.RequestValues(date), null)
        fetchSleepSessions.executeUseCase(FetchSleepSessions.Request(date), null)
        fetchSleepSummaries.executeUseCase(FetchSleepSummaries.Request(date), null)
        fetchHeartRateSamples.executeUseCase(FetchHeartRateSamples.Params(date), null)
        fetchDailyHeartRateSummaries.executeUseCase(FetchDailyHeartRateSummaries.Params(date), null)
        fetchGoalTrackingData.executeUseCase(FetchGoalTrackingData.Request(date), null)
        fetchDailyGoalTrackingSummaries.executeUseCase(FetchDailyGoalTrackingSummaries.Request(date), null)
    }


    /**
     * Same success path as the anonymous callback in onLoginSocialSuccess; on error it also clears
     * stored users before showing the error with the server's message.
     */
    inner class DownloadUserInfoCallback : CoroutineUseCase.Callback<DownloadUserInfoUseCase.DownloadUserInfoSuccess, DownloadUserInfoUseCase.DownloadUserInfoError> {
        override fun onSuccess(responseValue: DownloadUserInfoUseCase.DownloadUserInfoSuccess) {
            val user = responseValue.user
            // A missing user is handled inside loadUserData
            mainScope.launch {
                loadUserData(user)
            }
        }

        override fun onError(errorValue: DownloadUserInfoUseCase.DownloadUserInfoError) {
            FLogger.local.d(TAG, "onLoginSuccess download userInfo failed ${errorValue.errorCode}")
            userRepository.clearAllUser()
            view.hideLoading()
            handleError(errorValue.errorCode, errorValue.errorMessage)
        }
    }

    /**
     * Has to run in a coroutine because of the IO dispatch and the secret-key await below; each
     * failure branch hides loading itself and reports through handleError.
     */
    private suspend fun loadUserData(currentUser: MFUser?) {
        FLogger.local.d(TAG, "onLoginSuccess download userInfo success user $currentUser")
        // A null user clears stored users, hides loading and reports code 600, so no device or
        // onboarding step runs.
        if (currentUser == null) {
            mainScope.async {
                userRepository.clearAllUser()
            }
            view.hideLoading()
            handleError(600, "")
            return
        }
        // The database is initialized before the user id is set and the login is announced, and
        // before any fetch that writes data starts.
        AppDatabaseManager.instance.initialize()
        analyticsHelper.setUserId(currentUser.userId)
        PortfolioApp.instance.setCurrentUserId(currentUser.userId)
        PortfolioApp.instance.onUserLoggedIn()
        fetchOptionalResources()
        FLogger.local.d(TAG, "onLoginSuccess download require device and preset")
        // Downloading the device list runs on ioDispatcher and suspends this coroutine until the
        // result comes back.
        val downloadDeviceListRequest = withContext(ioDispatcher) {
            deviceRepository.downloadDeviceList()
        }
        // Only SuccessResource and Failure are handled; any other result does nothing.
        if (downloadDeviceListRequest is SuccessResource) {
            // A null response or a null item list leaves the loop below skipped and activeDevice
            // empty, which leads to the no-device branch.
            val allDevices: List<Device>? =
                (downloadDeviceListRequest.data as ApiResponse<Device>?)?.get_items()
            var activeDevice = ""
            FLogger.local.d(TAG, "onLoginSuccess allDevices $allDevices")
            allDevices?.run {
                // Every device's MAC address is saved; if several are marked active, each one is
                // set active and gets a firmware download, and the last one stays in activeDevice.
                for (device in this) {
                    PortfolioApp.instance.saveDeviceMacAddress(device.deviceId, device.macAddress)
                    if (device.isActive) {
                        activeDevice = device.deviceId
                        PortfolioApp.instance.setActiveDevice(activeDevice, device.macAddress)
                        val deviceUtils = DeviceUtils.getInstance()
                        deviceUtils.downloadActiveDeviceFirmware()
                    }
                }
            }
            // Needs a non-empty serial that DeviceHelper supports; otherwise loading is hidden and
            // onboarding is checked with no device setup.
            if (!TextUtils.isEmpty(activeDevice) && DeviceHelper.isSupportedDevice(activeDevice)) {
                // Resets the full-sync record for the device to 0L and marks pairing complete
                // before its keys and settings are fetched.
                sharedPreferencesManager.setFullSyncDevice(activeDevice, 0L, false)
                sharedPreferencesManager.setPairCompleteDevice(activeDevice, true)
                // The secret key is awaited before device settings are requested, so the settings
                // use case starts only after the key step has finished.
                awaitUseCase(
                    getSecretKeyUseCase,
                    GetSecretKeyUseCase.RequestValue(
                        activeDevice,
                        currentUser.userId
                    )
                )
                deviceSettingFactory.getSettingUseCase(activeDevice)
                    .executeUseCase(DeviceSettingRequest(activeDevice), object :
                        CoroutineUseCase.Callback<DeviceSettingResponse, UseCaseError> {
                        // Order on success: reconnect the device, start a sync, hide loading, then
                        // run the onboarding check.
                        override fun onSuccess(responseValue: DeviceSettingResponse) {
                            FLogger.local.d(TAG, "onLoginSuccess download device setting success")
                            reconnectDevice(activeDevice)
                            PortfolioApp.instance.startDeviceSync(deviceSettingFactory, false, 13)
                            view.hideLoading()
                            checkOnboarding()
                        }

                        override fun onError(errorValue: UseCaseError) {
                            FLogger.local.d(
                                TAG,
                                "onLoginSuccess download device setting fail ${errorValue.errorCode}"
                            )
                            // The error is handed to onLoginSocialError on mainScope; this
                            // callback does not hide loading itself.
                            mainScope.launch {
                                onLoginSocialError(errorValue)
                            }
                        }
                    }
                    )
            } else {
                view.hideLoading()
                checkOnboarding()
            }
        } else if (downloadDeviceListRequest is Failure) {
            FLogger.local.d(
                TAG,
                "onLoginSuccess get all device fail ${downloadDeviceListRequest.code}"
            )
            // A failed device-list download clears stored users before the error shows, and the
            // server's message is used when present, otherwise "".
            userRepository.clearAllUser()
            view.hideLoading()
            handleError(
                downloadDeviceListRequest.code,
                downloadDeviceListRequest.serverError?.message ?: ""
            )
        }
    }
}
