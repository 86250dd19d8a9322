/*
 * Drives a profile-setup screen that either signs a new user up or edits the stored user. The view
 * pushes each field through a setter, and each setter stores the value, revalidates it and
 * recomputes whether the create button is enabled. createAccount then either saves the loaded
 * MFUser through the repository or submits the stored social or email auth object through its
 * sign-up use case. Every successful path ends in downloadRecommendedGoals, which loads the
 * current user, sets analytics and app user ids, asks for recommended goals and then, whether that
 * succeeds or fails, logs a signup event and navigates to the height and weight step.
 */
package com.portfolio.platform.uirenew.onboarding.profilesetup

import android.os.Bundle
import android.text.Html
import com.solrerio.BaseProfileSetupPresenter
import com.solrerio.DateHelper
import com.solrerio.EmailUtils
import com.solrerio.Failure
import com.solrerio.GetCurrentUserUseCase
import com.solrerio.LanguageHelper
import com.solrerio.ProvidedService
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Gender
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.ui.user.usecase.SignUpEmailUseCase
import com.portfolio.platform.ui.user.usecase.SignUpSocialUseCase
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase
import com.portfolio.platform.util.URLHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.Years

/**
 * Keeps the form state in mutable fields shared by the setters, the validators and createAccount.
 * The lateinit use cases and analytics helper must be filled by injection before createAccount or
 * downloadRecommendedGoals read them.
 */
class ProfileSetupPresenter constructor(
    mView: ProvidedService,
    mGetRecommendedGoalUseCase: GetRecommendedGoalUseCase,
    mUserRepository: UserRepository
) : BaseProfileSetupPresenter() {
    lateinit var mSignUpEmailUseCase: SignUpEmailUseCase
    lateinit var mSignUpSocialUseCase: SignUpSocialUseCase
    @JvmField var mHelper: GetCurrentUserUseCase? = null
    lateinit var mAnalyticsHelper: AnalyticsHelper
    /**
     * Chooses the edit flow over the sign-up flow in both start and createAccount.
     */
    private var mIsUpdate: Boolean = false
    private var mUser: MFUser? = null
    /**
     * Starts empty, so validateEmail fails until the view supplies an address.
     */
    private var mEmail = ""
    private var mFirstName: String? = null
    private var mLastName: String? = null
    private var mGender: String? = null
    private var mBirthday: String? = null
    private var mTermsAccepted: Boolean = false
    private var mDiagnosticEnabled: Boolean = false
    /**
     * Defaults to the current moment, so isOldEnough sees 0 years and returns false until a
     * birthday is picked.
     */
    private var mBirthdayCalendar: Calendar = Calendar.getInstance()
    private var mSocialAuth: SignUpSocialAuth? = null
    private var mEmailAuth: SignUpEmailAuth? = null
    /**
     * Compared against whole elapsed years in isOldEnough.
     */
    private val mMinAge = 16
    private val mView: ProvidedService = mView
    private val mGetRecommendedGoalUseCase: GetRecommendedGoalUseCase = mGetRecommendedGoalUseCase
    private val mUserRepository: UserRepository = mUserRepository

    companion object {
        private val TAG = ProfileSetupPresenter::class.java.simpleName
    }

    fun setEmailAuth(emailAuth: SignUpEmailAuth) {
        mEmailAuth = emailAuth
    }

    fun setSocialAuth(socialAuth: SignUpSocialAuth) {
        mSocialAuth = socialAuth
    }

    /**
     * Saves the edited user off the main thread, then continues into downloadRecommendedGoals on
     * success. On failure it restores the button and hides loading so the user can retry.
     */
    fun updateAccount(user: MFUser) {
        FLogger.local.d(TAG, "updateAccount - userId = ${user.userId}")
        getPresenterScope().launch {
            mView.disableCreateAccountButton()
            mView.showBirthdayLoading()
            val result = withContext(getIoDispatcher()) {
                mUserRepository.updateUser(user, true)
            }
            when (result) {
                is SuccessResource -> {
                    FLogger.local.d(TAG, "updateAccount successfully")
                    // Injects again before downloadRecommendedGoals, which reads the injected
                    // mAnalyticsHelper.
                    PortfolioApp.getInstance().getApplicationComponent().inject(this@ProfileSetupPresenter)
                    downloadRecommendedGoals(user.authType.value)
                }
                is Failure -> {
                    FLogger.local.d(TAG, "updateAccount failed")
                    // Falls back to an empty message when the failure carries no server error.
                    mView.showErrorDialog(result.code, result.serverError?.message ?: "")
                    mView.hideLoading()
                    mView.enableCreateAccountButton()
                }
            }
        }
    }

    /**
     * View interactions
     */
    override fun start() {
        mView.setTermsOfService(Html.fromHtml(getTermsOfUseString()))
        mView.animateProgressBar()
        // A sign-up shows whichever auth objects were set earlier. If both were set, both are
        // shown.
        if (!mIsUpdate) {
            mSocialAuth?.let {
                FLogger.local.d(TAG, "start - mSocialAuth=$it")
                mView.showSocialProfile(it)
            }
            mEmailAuth?.let {
                FLogger.local.d(TAG, "start - mEmailAuth=$it")
                mView.showEmailAuth(it)
            }
        } else {
            // The user is loaded only once. Later start calls keep the already loaded mUser and do
            // not refresh the view.
            if (mUser == null) {
                getPresenterScope().launch {
                    mUser =
                        withContext(getIoDispatcher()) {
                            mUserRepository.getCurrentUser()
                        }
                    mUser?.let {
                        mView.showUserInfo(it)
                    }
                }
            }
        }
    }

    override fun stop() {
    }

    override fun setGender(gender: Gender) {
        this.mGender = gender.toString()
        mView.updateGenderButtons(gender)
    }

    override fun setEmail(email: String) {
        this.mEmail = email
        validateEmail()
        updateNextButtonState()
    }

    override fun setFirstName(firstName: String) {
        this.mFirstName = firstName
        validateFirstName()
        updateNextButtonState()
    }

    override fun setLastName(lastName: String) {
        this.mLastName = lastName
        validateLastName()
        updateNextButtonState()
    }

    /**
     * Stores the birthday twice: as a formatted string sent with the account, and as the Calendar
     * used for the age check and the picker.
     */
    override fun onBirthDayChanged(data: Date, calendar: Calendar) {
        FLogger.local.d(TAG, "onBirthDayChanged")
        mBirthday = DateHelper.formatDate(data)
        mBirthdayCalendar = calendar
        val birthdayString = DateHelper.formatLocalDateMonth(data)
        mView.setBirthdate(birthdayString)
        // The error flag is shown even though the create button is also kept disabled by
        // updateNextButtonState.
        if (!isOldEnough()) {
            val minAgeString = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821164)
            mView.showBirthdayError(false, minAgeString)
        } else {
            mView.showBirthdayError(true, "")
        }
        updateNextButtonState()
    }

    override fun setDiagnosticEnabled(enabled: Boolean) {
        this.mDiagnosticEnabled = enabled
        updateNextButtonState()
    }

    override fun setTermsAccepted(accepted: Boolean) {
        this.mTermsAccepted = accepted
        updateNextButtonState()
    }

    /**
     * Returns the launched Job. If the repository has no current user, the coroutine ends without
     * any further view call.
     */
    fun downloadRecommendedGoals(service: String) = getPresenterScope().launch {
        val user =
            withContext(getIoDispatcher()) {
                mUserRepository.getCurrentUser()
            } ?: return@launch
        // The age is derived from the saved birthday string, not from mBirthdayCalendar.
        val userAge: Int = MFUser.getAge(user.birthday)
        getAnalyticsHelper().setUserId(user.userId)
        PortfolioApp.getInstance().setCurrentUserId(user.userId)
        PortfolioApp.getInstance().onCurrentUserChanged()
        // Both callbacks call onSignUpSuccess, so a failed goal download still completes sign-up
        // and navigation.
        mGetRecommendedGoalUseCase.executeUseCase(
            GetRecommendedGoalUseCase.RequestValues(userAge, user.heightInCentimeters, user.weightInGrams, Gender.Companion.fromString(user.gender)),
            object : CoroutineUseCase.Callback<GetRecommendedGoalUseCase.Result, GetRecommendedGoalUseCase.ErrorResult> {
                override fun onError(errorValue: GetRecommendedGoalUseCase.ErrorResult) {
                    onSignUpSuccess(service)
                }

                override fun onSuccess(responseValue: GetRecommendedGoalUseCase.Result) {
                    onSignUpSuccess(service)
                }
            })
    }

    private fun onSignUpSuccess(service: String) {
        val signUpEvent = AnalyticsHelper.createEventTrace("user_signup")
        // The property key is lowercased to "source", and its value is the sign-up service.
        signUpEvent.addProperty("Source".toLowerCase(), service)
        signUpEvent.track()
        mView.hideLoading()
        mView.navigateToHeightWeight()
    }

    /**
     * Works on the stored objects in place. The !! reads assume the setters ran, which
     * updateNextButtonState requires before the button is enabled.
     */
    override fun createAccount() {
        // Does nothing if mUser has not loaded yet, because the let is skipped and the method
        // still returns.
        if (mIsUpdate) {
            mUser?.let {
                it.email = mEmail
                it.firstName = mFirstName!!
                it.lastName = mLastName!!
                it.birthday = mBirthday
                it.isDiagnosticEnabled = mDiagnosticEnabled
                // An unset gender is sent as OTHER.
                it.gender = mGender ?: Gender.OTHER.toString()
                updateAccount(it)
            }
            return
        }
        FLogger.local.d(TAG, "create account socialAuth=$mSocialAuth emailAuth=$mEmailAuth")
        mView.showBirthdayLoading()
        // Each non-null auth object is filled from the form and submitted. The social object also
        // takes the typed email, while the email object keeps its own.
        mSocialAuth?.let {
            it.email = mEmail
            it.gender = mGender ?: Gender.OTHER.toString()
            it.birthday = mBirthday!!
            it.clientId = AppHelper.getClientId("")
            it.firstName = mFirstName!!
            it.lastName = mLastName!!
            it.isDiagnosticEnabled = mDiagnosticEnabled
            // The callback holds the auth object so it can report which service was used.
            mSignUpSocialUseCase.executeUseCase(
                SignUpSocialUseCase.SignUpSocialParams(it),
                SocialSignUpCallback(it, this)
            )
        }
        mEmailAuth?.let {
            it.gender = mGender ?: Gender.OTHER.toString()
            it.birthday = mBirthday!!
            it.clientId = AppHelper.getClientId("")
            it.firstName = mFirstName!!
            it.lastName = mLastName!!
            it.isDiagnosticEnabled = mDiagnosticEnabled
            mSignUpEmailUseCase.executeUseCase(
                SignUpEmailUseCase.SignUpEmailParams(it),
                object : CoroutineUseCase.Callback<SignUpEmailUseCase.SignUpEmailSuccess, SignUpEmailUseCase.SignUpEmailError> {
                    override fun onSuccess(responseValue: SignUpEmailUseCase.SignUpEmailSuccess) {
                        PortfolioApp.getInstance().getApplicationComponent().inject(this@ProfileSetupPresenter)
                        // Email sign-ups report the lowercased service name "email".
                        downloadRecommendedGoals("Email".toLowerCase())
                    }

                    override fun onError(errorValue: SignUpEmailUseCase.SignUpEmailError) {
                        mView.hideLoading()
                        mView.showErrorDialog(errorValue.code, errorValue.errorMesagge)
                    }
                })
        }
    }

    override fun getBirthdayCalendar(): Calendar {
        return mBirthdayCalendar
    }

    /**
     * Calendar months are zero-based, so one is added. March, stored as 2, is sent to the picker
     * as 3.
     */
    override fun showBirthDate() {
        val args = Bundle()
        args.putInt("DAY", mBirthdayCalendar.get(Calendar.DAY_OF_MONTH))
        args.putInt("MONTH", mBirthdayCalendar.get(Calendar.MONTH) + 1)
        args.putInt("YEAR", mBirthdayCalendar.get(Calendar.YEAR))
        mView.showBirthDayPicker(args)
    }

    /**
     * Opens the picker at today's day and month, 32 years back. For a current year Y, YEAR is
     * Y-32.
     */
    override fun showDefaultBirthday() {
        val dobArgs = Bundle()
        val today = Calendar.getInstance()
        dobArgs.putInt("DAY", today.get(Calendar.DAY_OF_MONTH))
        dobArgs.putInt("MONTH", today.get(Calendar.MONTH) + 1)
        dobArgs.putInt("YEAR", today.get(Calendar.YEAR) - 32)
        mView.showBirthDayPicker(dobArgs)
    }

    fun getEmailAuth() = mEmailAuth

    fun getAnalyticsHelper(): AnalyticsHelper {
        return mAnalyticsHelper
    }

    fun getSocialAuth() = mSocialAuth

    /**
     * Substitutes the two placeholder tokens in the localized template with built URLs. The result
     * is HTML that start passes through Html.fromHtml.
     */
    fun getTermsOfUseString(): String {
        val termOfUseUrl = URLHelper.buildStaticPageUrl(URLHelper.StaticPage.TERMS, null)
        val privacyPolicyUrl = URLHelper.buildStaticPageUrl(URLHelper.StaticPage.PRIVACY, null)
        var termsOfUseString =
            LanguageHelper.getString(PortfolioApp.getInstance(), 2131821176).toString()
        termsOfUseString =
            termsOfUseString.replace("term_of_use_url", termOfUseUrl).replace(
                "privacy_policy",
                privacyPolicyUrl
            )
        return termsOfUseString
    }

    /**
     * Counts only completed years between the chosen birthday and today. A birthday one day short
     * of its 16th anniversary gives 15 years and returns false.
     */
    fun isOldEnough(): Boolean {
        val birthdayDateTime =
            LocalDate.fromCalendarFields(mBirthdayCalendar)
        val currentDate = LocalDate.now()
        val years: Int = Years.yearsBetween(birthdayDateTime, currentDate).years
        if (years >= mMinAge) {
            return true
        }
        return false
    }

    /**
     * An empty email fails without a message, so a blank field is not flagged as invalid. A
     * non-empty address that EmailUtils rejects fails with the localized error text.
     */
    fun validateEmail(): Boolean {
        val email = mEmail
        if (email.isEmpty()) {
            mView.showEmailError(false, false, "")
            return false
        } else {
            if (!EmailUtils.isValidEmail(email)) {
                val errorMessage = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821208)
                mView.showEmailError(false, true, errorMessage)
                return false
            } else {
                mView.showEmailError(true, false, "")
            }
        }
        return true
    }

    /**
     * Null or whitespace-only names fail. The view only toggles an indicator, with no message.
     */
    fun validateFirstName(): Boolean {
        if (mFirstName.isNullOrBlank()) {
            mView.setFirstNameIndicatorVisible(false)
            return false
        } else {
            mView.setFirstNameIndicatorVisible(true)
        }
        return true
    }

    /**
     * Same rule as validateFirstName, applied to the last name.
     */
    fun validateLastName(): Boolean {
        if (mLastName.isNullOrBlank()) {
            mView.setLastNameIndicatorVisible(false)
            return false
        } else {
            mView.setLastNameIndicatorVisible(true)
        }
        return true
    }

    fun isUpdate(): Boolean {
        return mIsUpdate
    }

    /**
     * Must be set before start, because start branches on it.
     */
    fun setIsUpdate(isUpdate: Boolean) {
        this.mIsUpdate = isUpdate
    }

    /**
     * Hands this presenter to the view so view events reach the setters.
     */
    fun attachView() {
        mView.setPresenter(this)
    }

    /**
     * Checks email, names, age and terms in that order and stops at the first failure. Every
     * validator that runs also updates its view indicator, so one field change refreshes the
     * indicators of earlier fields as well. The diagnostic flag never blocks the button.
     */
    private fun updateNextButtonState() {
        if (!validateEmail()) {
            mView.disableCreateAccountButton()
            return
        }

        if (!validateFirstName()) {
            mView.disableCreateAccountButton()
            return
        }

        if (!validateLastName()) {
            mView.disableCreateAccountButton()
            return
        }

        if (!isOldEnough()) {
            mView.disableCreateAccountButton()
            return
        }

        if (!mTermsAccepted) {
            mView.disableCreateAccountButton()
            return
        }

        mView.enableCreateAccountButton()
    }

    /**
     * Named callback for social sign-up. On success it injects the presenter and continues into
     * goal download under the auth's own service name.
     */
    class SocialSignUpCallback(
        private val auth: SignUpSocialAuth,
        private val mPresenter: ProfileSetupPresenter
    ) : CoroutineUseCase.Callback<SignUpSocialUseCase.SignUpSocialSuccess, SignUpSocialUseCase.SignUpSocialError> {
        override fun onSuccess(responseValue: SignUpSocialUseCase.SignUpSocialSuccess) {
            PortfolioApp.getInstance().getApplicationComponent().inject(mPresenter)
            mPresenter.downloadRecommendedGoals(auth.service)
        }

        /**
         * On error it hides loading and shows the dialog, but it does not re-enable the create
         * button.
         */
        override fun onError(errorValue: SignUpSocialUseCase.SignUpSocialError) {
            mPresenter.mView.hideLoading()
            mPresenter.mView.showErrorDialog(errorValue.code, errorValue.errorMesagge)
        }
    }
}
