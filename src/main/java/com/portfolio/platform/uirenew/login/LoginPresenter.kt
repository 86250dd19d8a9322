/*
 * Runs the login screen. It keeps the typed email and password so it can turn the login button on
 * or off, signs in by email or by one of several social services through injected use cases, and
 * then prepares the app and the paired device. Email sign-in and social sign-in both end in
 * onLoginSuccess, but a social result first goes through checkSocialAccountExisted, which sends an
 * unknown account to profile setup instead. onLoginSuccess downloads the user, resets the local
 * database, starts app services and downloads the device list. When there is an active supported
 * device, it also fetches the device's secret key and settings, then reconnects and syncs the
 * device before checkOnboarding decides whether to open home. Failures clear stored users, hide
 * the loading state and pass their codes to showErrorMessage or handleError. Repository work runs
 * on ioDispatcher inside mainScope coroutines.
 */
package com.portfolio.platform.uirenew.login

import android.text.TextUtils
import com.solrerio.AlarmConverter
import com.solrerio.AppDatabaseManager
import com.solrerio.AppDataStore
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.EmailAuthRepository
import com.solrerio.EmailAuthUseCase
import com.solrerio.EmailUtils
import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.BaseLoginPresenter
import com.solrerio.LoginView
import com.solrerio.LoginModule
import com.solrerio.LoginWeiboUseCase
import com.solrerio.SharedPreferencesManager
import com.solrerio.SocialAuthUseCase
import com.evlaria.frameworks.network.utils.NetworkUtils
import com.solrerio.SuccessResource
import com.solrerio.UseCaseError
import com.solrerio.UseCaseHandler
import com.solrerio.awaitUseCase
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WatchLocalizationRepository
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.helper.DeviceHelper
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
import com.portfolio.platform.ui.user.usecase.LoginEmailUseCase
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase
import com.portfolio.platform.uirenew.signup.SignUpActivity
import com.portfolio.platform.uirenew.signup.SignUpPresenter
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting
import com.portfolio.platform.usecase.GetSecretKeyUseCase
import com.portfolio.platform.util.DeviceUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class LoginPresenter(
    mView: LoginView,
    mContext: BaseActivity
) : BaseLoginPresenter() {
    companion object {
        /**
         * Log tag for most messages here. handleError and checkSocialAccountExisted log under
         * SignUpPresenter.TAG instead.
         */
        val TAG = LoginPresenter::class.java.simpleName
    }

    @Inject
    lateinit var checkAuthenticationSocialExisting: CheckAuthenticationSocialExisting

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var summariesRepository: SummariesRepository

    @Inject
    lateinit var sleepSummariesRepository: SleepSummariesRepository

    @Inject
    lateinit var goalTrackingRepository: GoalTrackingRepository

    @Inject
    lateinit var fetchDailyGoalTrackingSummaries: FetchDailyGoalTrackingSummaries

    @Inject
    lateinit var fetchGoalTrackingData: FetchGoalTrackingData

    @Inject
    lateinit var getSecretKeyUseCase: GetSecretKeyUseCase

    @Inject
    lateinit var watchLocalizationRepository: WatchLocalizationRepository

    /**
     * Read only in downloadOptionalsResources. Its active alarms are converted and handed to
     * PortfolioApp.
     */
    @Inject
    lateinit var alarmsRepository: AlarmsRepository

    /**
     * Each flow reports its progress and errors to this view: loading on and off, dialogs and
     * navigation.
     */
    private val mView: LoginView = mView
    /**
     * Held as a strong reference here. Each social use case gets it wrapped in a WeakReference,
     * and the Apple flow never receives it.
     */
    private val mActivityContext: BaseActivity = mContext
    /**
     * Written only by onEmailChanged and read by isInputValid, so validation always checks this
     * stored value and not the argument given to login.
     */
    private var mEmail: String? = null
    /**
     * Written only by onPasswordChanged. validateInput reads it only to check that it is
     * non-empty.
     */
    private var password: String? = null

    @Inject
    lateinit var mLoginEmailUseCase: LoginEmailUseCase

    @Inject
    lateinit var mLoginSocialUseCase: LoginSocialUseCase

    @Inject
    lateinit var downloadUserInfoUseCase: DownloadUserInfoUseCase

    /**
     * Used only by reconnectDevice, whose outcome the presenter never acts on.
     */
    @Inject
    lateinit var reconnectDeviceUseCase: LoginModule

    /**
     * Gives onLoginSuccess the settings use case chosen by the active device serial, and is also
     * passed to startDeviceSync.
     */
    @Inject
    lateinit var deviceSettingFactory: DeviceUseCaseSelector

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var deviceRepository: DeviceRepository

    /**
     * Marks the active device as paired and not fully synced before its settings are downloaded.
     */
    @Inject
    lateinit var sharePrefs: SharedPreferencesManager

    @Inject
    lateinit var fetchActivities: FetchActivities

    @Inject
    lateinit var fetchSummaries: FetchSummaries

    @Inject
    lateinit var helper: UseCaseHandler

    @Inject
    lateinit var fetchSleepSessions: FetchSleepSessions

    @Inject
    lateinit var fetchSleepSummaries: FetchSleepSummaries

    @Inject
    lateinit var fetchHeartRateSamples: FetchHeartRateSamples

    @Inject
    lateinit var fetchDailyHeartRateSummaries: FetchDailyHeartRateSummaries

    @Inject
    lateinit var loginFacebookUseCase: EmailAuthRepository

    @Inject
    lateinit var userSession: AppDataStore

    @Inject
    lateinit var loginGoogleUseCase: EmailAuthUseCase

    @Inject
    lateinit var loginWeiboUseCase: LoginWeiboUseCase

    @Inject
    lateinit var loginWechatUseCase: SocialAuthUseCase

    /**
     * With no email stored yet, validateInput disables the login button. checkChineseLanguage then
     * sets whether the social buttons are visible from the device locale.
     */
    override fun initialize() {
        validateInput()
        checkChineseLanguage()
    }

    override fun start() {
        // Registers this presenter with the view so the view can forward user actions to it.
        mView.setPresenter(this)
    }

    fun checkLoginState() {
        // Opens the sign-up screen only when the network is available. Otherwise no screen opens.
        if (PortfolioApp.instance.isNetworkAvailable()) {
            SignUpActivity.start(mActivityContext)
        } else {
            // Code 601 matches no special case in handleError, so the view gets
            // showErrorDialog(601, "") directly.
            handleError(601, "")
        }
    }

    override fun onForgotPasswordClicked() {
        // Passes the last stored email, or an empty string if none has been stored, so the next
        // screen can prefill it.
        mView.navigateToForgotPassword(mEmail ?: "")
    }

    /**
     * Returns true only for a non-empty email that EmailUtils accepts. It also updates the email
     * error shown in the view. An empty or null email clears the error and returns false, so an
     * untouched field shows no message but still blocks login.
     */
    fun isInputValid(): Boolean {
        if (mEmail.isNullOrEmpty()) {
            mView.showEmailError(false, "")
            return false
        } else {
            // The non-null assertion holds because the branch above has already handled null.
            if (!EmailUtils.isValidEmail(mEmail!!)) {
                // Shows the error text taken from the app's localized string resources.
                mView.showEmailError(true, LanguageHelper.getString(PortfolioApp.instance, 2131821208))
                return false
            } else {
                mView.showEmailError(false, "")
                return true
            }
        }
    }

    override fun loginWithFacebook() {
        mView.showLoading()
        // On success the returned social auth goes to the existence check. On error the loading
        // state is hidden before any message is shown.
        loginFacebookUseCase.executeUseCase(
            EmailAuthRepository.RequestValues(WeakReference(mActivityContext)),
            object :
                CoroutineUseCase.Callback<EmailAuthRepository.ResponseValues, EmailAuthRepository.ErrorValues> {
                override fun onSuccess(responseValue: EmailAuthRepository.ResponseValues) {
                    FLogger.INSTANCE.getLocal().d(
                        TAG,
                        "Inside .loginFacebook success with result=" + responseValue.auth
                    )
                    checkSocialAccountExisted(responseValue.auth)
                }

                override fun onError(errorValue: EmailAuthRepository.ErrorValues) {
                    FLogger.INSTANCE.getLocal().d(
                        TAG,
                        "Inside .loginFacebook failed with error=" + errorValue.errorCode
                    )
                    mView.hideLoading()
                    // Error code 2 only hides the loading state and shows no message. Every other
                    // code goes through showErrorMessage.
                    if (2 != errorValue.errorCode) {
                        showErrorMessage(errorValue.errorCode, "")
                    }
                }
            })
    }

    override fun loginWithGoogle() {
        mView.showLoading()
        loginGoogleUseCase.executeUseCase(EmailAuthUseCase.RequestValues(WeakReference(mActivityContext)), object :
            CoroutineUseCase.Callback<EmailAuthUseCase.ResponseValues, EmailAuthUseCase.ErrorValues> {
            override fun onSuccess(responseValue: EmailAuthUseCase.ResponseValues) {
                FLogger.INSTANCE.getLocal().d(
                    TAG,
                    "Inside .loginGoogle success with result=" + responseValue.socialAuth
                )
                checkSocialAccountExisted(responseValue.socialAuth)
            }

            override fun onError(errorValue: EmailAuthUseCase.ErrorValues) {
                FLogger.INSTANCE.getLocal().d(
                    TAG,
                    "Inside .loginGoogle failed with error=" + errorValue.errorCode
                )
                mView.hideLoading()
                // Same rule as Facebook: code 2 is dropped silently. The WeChat and Weibo flows
                // have no such filter and show every code.
                if (2 != errorValue.errorCode) {
                    showErrorMessage(errorValue.errorCode, "")
                }
            }
        })
    }

    override fun loginWithWechat() {
        // Runs the use case only when the named package is installed on the device. Otherwise the
        // method falls through to open that package's store page.
        if (AppHelper.isPackageInstalled(mActivityContext, "com.tencent.mm")) {
            mView.showLoading()
            loginWechatUseCase.executeUseCase(SocialAuthUseCase.RequestValues(WeakReference(mActivityContext)), object :
                CoroutineUseCase.Callback<SocialAuthUseCase.ResponseValues, SocialAuthUseCase.ErrorValues> {
                override fun onSuccess(responseValue: SocialAuthUseCase.ResponseValues) {
                    FLogger.INSTANCE.getLocal().d(TAG, "Inside .loginWechat success with result=" + responseValue.auth)
                    checkSocialAccountExisted(responseValue.auth)
                }

                override fun onError(errorValue: SocialAuthUseCase.ErrorValues) {
                    FLogger.INSTANCE.getLocal().e(TAG, "Inside .loginWechat failed with error=" + errorValue.errorCode)
                    mView.hideLoading()
                    showErrorMessage(errorValue.errorCode, "")
                }
            })
            // Returns early so the store page opens only in the not-installed case.
            return
        }
        // No loading state is shown on this path, and nothing calls back into the presenter.
        AppHelper.openAppInStore(
            mActivityContext,
            "com.tencent.mm"
        )
    }

    override fun loginWithWeibo() {
        mView.showLoading()
        loginWeiboUseCase.executeUseCase(
            LoginWeiboUseCase.RequestValues(WeakReference(mActivityContext)),
            object :
                CoroutineUseCase.Callback<LoginWeiboUseCase.LoginResponse, LoginWeiboUseCase.ErrorResponse> {
                override fun onSuccess(responseValue: LoginWeiboUseCase.LoginResponse) {
                    FLogger.INSTANCE.getLocal().d(
                        TAG,
                        "Inside .loginWeibo success with result=${responseValue.auth}"
                    )
                    checkSocialAccountExisted(responseValue.auth)
                }

                override fun onError(errorValue: LoginWeiboUseCase.ErrorResponse) {
                    FLogger.INSTANCE.getLocal().d(
                        TAG,
                        "Inside .loginWeibo failed with error=${errorValue.errorCode}"
                    )
                    mView.hideLoading()
                    // Every error code reaches showErrorMessage here, including any code the
                    // Facebook and Google flows would drop.
                    showErrorMessage(errorValue.errorCode, "")
                }
            }
        )
    }

    fun validateInput() {
        // The button is enabled only when the email passes isInputValid and the password is
        // non-empty. For example, a valid email with an empty password disables the button.
        if (isInputValid() && !TextUtils.isEmpty(password)) {
            mView.enableLoginButton()
        } else {
            mView.disableLoginButton()
        }
    }

    override fun login(email: String, password: String) {
        // Checks the stored mEmail, not the email argument. If the view passes a different string,
        // that string is sent unchecked.
        if (!isInputValid()) {
            return
        }
        mView.showLoading()
        // The arguments given to login are the credentials sent, so mEmail and password serve only
        // to validate and gate the button.
        mLoginEmailUseCase.executeUseCase(LoginEmailUseCase.LoginEmailRequest(email, password),
            object : CoroutineUseCase.Callback<LoginEmailUseCase.LoginEmailSuccess, LoginEmailUseCase.LoginEmailError> {
                override fun onSuccess(responseValue: LoginEmailUseCase.LoginEmailSuccess) {
                    FLogger.INSTANCE.getLocal().d(TAG, "Inside .loginEmail success ")
                    // Fills this presenter's @Inject fields through the app component before
                    // onLoginSuccess reads them.
                    PortfolioApp.instance.getAppComponent().inject(this@LoginPresenter)
                    // Background downloads start once the user info has arrived and the local
                    // database has been reset.
                    onLoginSuccess()
                }

                override fun onError(errorValue: LoginEmailUseCase.LoginEmailError) {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "Inside .loginEmail failed with error=" + errorValue.errorCode)
                    mView.hideLoading()
                    // Passes the server message along, so codes that are not 4xx show it in the
                    // dialog, while most 4xx codes show input errors instead.
                    showErrorMessage(errorValue.errorCode, errorValue.errorMessage)
                }
            })
    }

    /**
     * The focus flag is ignored. Validity is always worked out again from the stored email and
     * password.
     */
    override fun onEmailFocusChanged(error: Boolean) {
        validateInput()
    }

    override fun onEmailChanged(email: String) {
        // Storing the email does not re-validate it. The view calls onEmailFocusChanged for that.
        this.mEmail = email
    }

    override fun onPasswordChanged(password: String) {
        // Storing the password and re-validating in one step keeps the button state current on
        // every keystroke.
        this.password = password
        validateInput()
    }

    fun showErrorMessage(errorCode: Int, message: String) {
        // Sorts codes into three cases. For example, 401 or 499 shows input errors, 408 shows a
        // dialog with no message, and 500 shows a dialog with the given message. Code 408 is kept
        // out of the first range so it can take its own branch.
        when (errorCode) {
            in 400..407, in 409..499 -> {
                mView.showInputErrors()
            }
            408 -> {
                // When the device is offline, 408 is shown as 601, so the view shows the offline
                // dialog instead of the timeout.
                if (!NetworkUtils.isNetworkAvailable(PortfolioApp.instance)) {
                    mView.showErrorDialog(601, "")
                } else {
                    mView.showErrorDialog(errorCode, "")
                }
            }
            else -> {
                mView.showErrorDialog(errorCode, message)
            }
        }
    }

    fun handleError(errorCode: Int, message: String) {
        FLogger.INSTANCE.getLocal().d(SignUpPresenter.TAG, "handleError errorCode=$errorCode message=$message")
        // Unlike showErrorMessage, this has no input-error branch: a 401 here shows a dialog with
        // its message. Only 408 is remapped, and the rule is the same as above.
        when (errorCode) {
            408 -> if (!NetworkUtils.isNetworkAvailable(PortfolioApp.instance)) {
                mView.showErrorDialog(601, "")
            } else {
                mView.showErrorDialog(errorCode, "")
            }
            else -> {
                mView.showErrorDialog(errorCode, message)
            }
        }
    }

    fun checkChineseLanguage() {
        // An empty language or country hides the social buttons, since no locale string can be
        // built to compare.
        if (TextUtils.isEmpty(Locale.getDefault().language) || TextUtils.isEmpty(Locale.getDefault().country)) {
            mView.setSocialButtonsVisible(false)
            return
        }
        // Builds strings such as "zh_CN" or "en_US". For example, zh with CN gives "zh_CN", which
        // matches and shows the buttons. en with US gives "en_US", which hides them.
        val language = "${Locale.getDefault().language}_${Locale.getDefault().country}"
        FLogger.INSTANCE.getLocal().d(TAG, "language: " + language)
        // The comparison ignores case, and only a prefix must match, so a longer built string that
        // begins with "zh_CN" still counts.
        if (language.startsWith("zh_CN", true) || language.startsWith("zh_SG", true)) {
            mView.setSocialButtonsVisible(true)
        } else {
            mView.setSocialButtonsVisible(false)
        }
    }

    fun checkSocialAccountExisted(b: SignUpSocialAuth) {
        FLogger.INSTANCE.getLocal().d(SignUpPresenter.TAG, "checkSocialAccountIsExisted $b")
        // Asks the server whether an account exists for this service and token. The answer decides
        // between logging in and starting profile setup.
        this.checkAuthenticationSocialExisting.executeUseCase(
            CheckAuthenticationSocialExisting.Request(b.service, b.token),
            object :
                CoroutineUseCase.Callback<CheckAuthenticationSocialExisting.ExistingResult, CheckAuthenticationSocialExisting.ErrorResult> {
                override fun onSuccess(responseValue: CheckAuthenticationSocialExisting.ExistingResult) {
                    // Downloads start after the local database reset: in onLoginSuccess for an
                    // existing account, below for a new one.
                    if (responseValue.exists) {
                        loginSocial(b)
                    } else if (!responseValue.exists) {
                        // A new account starts from an empty local database before the optional
                        // downloads fill it again.
                        AppDatabaseManager.instance.reset()
                        downloadOptionalsResources()
                        // The loading state is not hidden on this path. The profile setup screen
                        // receives the social auth so it can finish the sign-up.
                        mView.navigateToProfileSetup(b)
                    }
                }

                override fun onError(errorValue: CheckAuthenticationSocialExisting.ErrorResult) {
                    // A failed existence check ends every social flow here, after the loading
                    // state is hidden.
                    mView.hideLoading()
                    showErrorMessage(errorValue.code, "")
                }
            }
        )
    }

    /** Apple sign-in runs in the view; its result comes back through onAppleAuthResult. */
    override fun loginWithApple() {
        mView.signInWithApple()
    }

    /**
     * Turns on the loading state that checkSocialAccountExisted's error branch, or onLoginSuccess,
     * later turns off.
     */
    override fun onAppleAuthResult(socialAuth: SignUpSocialAuth) {
        mView.showLoading()
        checkSocialAccountExisted(socialAuth)
    }

    /**
     * Logs in with the service, token and clientId from the social auth. It is called only after
     * the existence check has found the account.
     */
    fun loginSocial(auth: SignUpSocialAuth) {
        mLoginSocialUseCase.executeUseCase(
            LoginSocialUseCase.LoginSocialRequest(auth.service, auth.token, auth.clientId),
            object :
                CoroutineUseCase.Callback<LoginSocialUseCase.LoginSocialSuccess, LoginSocialUseCase.LoginSocialError> {
                override fun onSuccess(responseValue: LoginSocialUseCase.LoginSocialSuccess) {
                    // As in the email flow, the @Inject fields are filled before onLoginSuccess
                    // reads them.
                    PortfolioApp.instance.getAppComponent().inject(this@LoginPresenter)
                    onLoginSuccess()
                }

                override fun onError(errorValue: LoginSocialUseCase.LoginSocialError) {
                    mView.hideLoading()
                    // Social login errors go through handleError, so a 4xx code here shows a
                    // dialog and not input errors.
                    handleError(errorValue.errorCode, "")
                }
            }
        )
    }

    fun checkOnboarding() {
        // Reads the current user off the main thread, then navigates on the main scope.
        mainScope.launch {
            val currentUser = withContext(ioDispatcher) {
                userRepository.getCurrentUser()
            }
            FLogger.INSTANCE.getLocal().d(TAG, "checkOnboarding currentUser=$currentUser")
            // With no current user, nothing happens and the view stays where it is.
            if (currentUser != null) {
                mView.navigateToHome()
            }
        }
    }

    fun onLoginSuccess() {
        FLogger.INSTANCE.getLocal().d(TAG, "onLoginSuccess download user info")
        // Each branch below ends either in checkOnboarding or in clearing users and showing an
        // error. Most error paths hide loading first, but the new-account path in
        // checkSocialAccountExisted never reaches here.
        downloadUserInfoUseCase.executeUseCase(DownloadUserInfoUseCase.DownloadUserInfoRequest(), object :
            CoroutineUseCase.Callback<DownloadUserInfoUseCase.DownloadUserInfoSuccess, DownloadUserInfoUseCase.DownloadUserInfoError> {
            override fun onSuccess(responseValue: DownloadUserInfoUseCase.DownloadUserInfoSuccess) {
                val user = responseValue.user
                mainScope.launch {
                    FLogger.INSTANCE.getLocal().d(TAG, "onLoginSuccess download userInfo success user $user")
                    when {
                        // A successful call that carries no user is still treated as a failure.
                        // Stored users are cleared and code 600 goes to handleError.
                        user == null -> {
                            withContext(ioDispatcher) {
                                userRepository.clearAllUser()
                            }
                            mView.hideLoading()
                            handleError(600, "")
                            return@launch
                        }
                        else -> { // login success
                            // The reset comes before downloadOptionalsResources so that freshly
                            // fetched data is not wiped by the reset.
                            AppDatabaseManager.instance.reset()
                            // Analytics and the app both receive the user id before app
                            // initialization and services start.
                            analyticsHelper.setUserId(user.userId)
                            PortfolioApp.instance.setCurrentUserId(user.userId)
                            PortfolioApp.instance.initAfterLogin()
                            downloadOptionalsResources()
                            // App services are started on the main dispatcher.
                            withContext(mainDispatcher) {
                                PortfolioApp.instance.startAppServices()
                            }
                            FLogger.INSTANCE.getLocal().d(TAG, "onLoginSuccess download require device and preset")
                            // The device list download suspends on ioDispatcher. Its result
                            // decides between setting up a device and going straight to
                            // onboarding.
                            val result = withContext(ioDispatcher) { deviceRepository.downloadDeviceList() }
                            when (result) {
                                is SuccessResource -> {
                                    // A null response or item list leaves allDevices null, so the
                                    // loop is skipped, activeDeviceSerial stays empty, and the
                                    // flow goes to checkOnboarding.
                                    val allDevices = (result.data as ApiResponse<Device>?)?.get_items()
                                    var activeDeviceSerial = ""
                                    FLogger.INSTANCE.getLocal().d(TAG, "onLoginSuccess allDevices $allDevices")
                                    // Every device gets its MAC address saved. Each active device
                                    // overwrites activeDeviceSerial and the app's active serial
                                    // and triggers a firmware download, so if two devices are
                                    // active, the last one wins.
                                    allDevices?.forEach {
                                        PortfolioApp.instance.saveMacAddress(it.deviceId, it.macAddress)
                                        if (it.isActive) {
                                            // A null deviceId on an active device becomes an empty
                                            // serial, which sends the flow down the no-device
                                            // branch below.
                                            activeDeviceSerial = it.deviceId ?: ""
                                            PortfolioApp.instance.setActiveDeviceSerial(activeDeviceSerial, it.macAddress)
                                            DeviceUtils.getInstance().downloadActiveDeviceFirmware()
                                        }
                                    }
                                    // With no active device, or one DeviceHelper does not support,
                                    // login ends without syncing and only the onboarding check
                                    // runs.
                                    if (TextUtils.isEmpty(activeDeviceSerial) || !DeviceHelper.isSupportedDevice(activeDeviceSerial)) {
                                        mView.hideLoading()
                                        checkOnboarding()
                                    } else {
                                        // Marks the device as paired but not fully synced before
                                        // its settings are fetched.
                                        sharePrefs.setFullSyncDevice(activeDeviceSerial, 0, false)
                                        sharePrefs.setPairCompleteDevice(activeDeviceSerial, true)
                                        // Suspends until the secret key use case finishes. Its
                                        // result is not checked here, and the settings download
                                        // always follows.
                                        awaitUseCase(
                                            getSecretKeyUseCase,
                                            GetSecretKeyUseCase.RequestValue(activeDeviceSerial, user.userId)
                                        )
                                        // The use case is picked by serial. Only its success path
                                        // reconnects and syncs the device.
                                        deviceSettingFactory.getSettingUseCase(activeDeviceSerial)
                                            .executeUseCase(DeviceSettingRequest(activeDeviceSerial),
                                                object :
                                                    CoroutineUseCase.Callback<DeviceSettingResponse, UseCaseError> {
                                                    override fun onSuccess(responseValue: DeviceSettingResponse) {
                                                        FLogger.INSTANCE.getLocal().d(
                                                            TAG,
                                                            "onLoginSuccess download device setting success"
                                                        )
                                                        // The reconnect is started and not awaited, so the
                                                        // sync and the onboarding check below go ahead at
                                                        // once.
                                                        reconnectDevice(activeDeviceSerial)
                                                        FLogger.INSTANCE.getRemote().i(
                                                            FLogger.Component.APP,
                                                            FLogger.Session.OTHER,
                                                            activeDeviceSerial,
                                                            TAG,
                                                            "[Sync Start] AUTO SYNC after login"
                                                        )
                                                        // Starts a device sync through the same selector
                                                        // used for the settings download.
                                                        PortfolioApp.instance
                                                            .startDeviceSync(deviceSettingFactory, false, 13)
                                                        mView.hideLoading()
                                                        checkOnboarding()
                                                    }

                                                    // A settings failure undoes the login state: stored
                                                    // users are cleared on ioDispatcher before the error
                                                    // is shown.
                                                    override fun onError(errorValue: UseCaseError) {
                                                        mainScope.launch {
                                                            FLogger.INSTANCE.getLocal().d(
                                                                TAG,
                                                                "onLoginSuccess download device setting fail ${errorValue.errorCode}"
                                                            )
                                                            withContext(ioDispatcher) {
                                                                userRepository.clearAllUser()
                                                            }
                                                            mView.hideLoading()
                                                            handleError(errorValue.errorCode, errorValue.errorMessage)
                                                        }
                                                    }
                                                })
                                    }
                                }
                                is Failure -> {
                                    FLogger.INSTANCE.getLocal()
                                        .d(TAG, "onLoginSuccess get all device fail ${result.code}")
                                    // As with every other failure path, the stored users are
                                    // cleared before the error code and any server message are
                                    // shown.
                                    userRepository.clearAllUser()
                                    mView.hideLoading()
                                    handleError(result.code, result.serverError?.message ?: "")
                                }
                            }
                        }
                    }
                }
            }

            // A failed user-info download clears stored users and ends the flow with the use
            // case's code and message.
            override fun onError(errorValue: DownloadUserInfoUseCase.DownloadUserInfoError) {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "onLoginSuccess download userInfo failed ${errorValue.errorCode}")
                userRepository.clearAllUser()
                mView.hideLoading()
                handleError(errorValue.errorCode, errorValue.errorMessage)
            }
        })
    }

    /**
     * Starts a reconnect to the given serial. Both callbacks are empty, so neither success nor
     * failure changes the presenter or the view.
     */
    fun reconnectDevice(activeSerial: String) {
        reconnectDeviceUseCase.executeUseCase(LoginModule.RequestValues(activeSerial),
            object : CoroutineUseCase.Callback<LoginModule.ResponseValues, LoginModule.ErrorValues> {
                override fun onSuccess(responseValue: LoginModule.ResponseValues) {
                }

                override fun onError(errorValue: LoginModule.ErrorValues) {
                }
            })
    }

    /**
     * Starts the optional background downloads without waiting for any of them. It is called after
     * the local database reset in both the existing-account flow and the new-account flow.
     */
    fun downloadOptionalsResources() {
        FLogger.INSTANCE.getLocal().d(TAG, "downloadOptionalsResources")
        // One timestamp is shared by all eight fetch use cases below, so they all ask for data
        // around the same moment.
        val calendar: Date = Date()
        mainScope.launch {
            // These five server fetches run one after another on ioDispatcher. The alarm read
            // waits until all five are done.
            withContext(ioDispatcher) {
                watchLocalizationRepository.getWatchLocalizationFromServer(false)
                summariesRepository.fetchActivitySettings()
                sleepSummariesRepository.fetchLastSleepGoal()
                goalTrackingRepository.fetchGoalSetting()
                deviceRepository.downloadSupportedSku()
            }
            val alarms = withContext(ioDispatcher) {
                alarmsRepository.getActiveAlarms()
            }
            // A null alarm list becomes an empty list, so the app always receives a list of device
            // alarms, possibly empty.
            PortfolioApp.instance.setAlarms(AlarmConverter.toDeviceAlarms(alarms ?: ArrayList()))
        }
        // The fetch use cases are started right after the coroutine is launched and do not wait
        // for its work. Their null callbacks mean nothing here sees their results.
        fetchSummaries.executeUseCase(FetchSummaries.RequestValues(calendar), null)
        fetchActivities.executeUseCase(FetchActivities.RequestValues(calendar), null)
        fetchSleepSessions.executeUseCase(FetchSleepSessions.Request(calendar), null)
        fetchSleepSummaries.executeUseCase(FetchSleepSummaries.Request(calendar), null)
        fetchHeartRateSamples.executeUseCase(FetchHeartRateSamples.Params(calendar), null)
        fetchDailyHeartRateSummaries.executeUseCase(FetchDailyHeartRateSummaries.Params(calendar), null)
        fetchGoalTrackingData.executeUseCase(FetchGoalTrackingData.Request(calendar), null)
        fetchDailyGoalTrackingSummaries.executeUseCase(FetchDailyGoalTrackingSummaries.Request(calendar), null)
    }
}
