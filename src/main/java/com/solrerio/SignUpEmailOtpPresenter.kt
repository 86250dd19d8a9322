/*
 * Runs the email OTP screen of sign-up, keeping the SignUpEmailAuth and the typed code and pushing
 * state into EmailOtpVerificationView. It calls the verify and resend use cases, and their
 * callbacks hide loading and then show a dialog, an error or the invalid-code marker. setEmailAuth
 * and both lateinit use cases must be set before onStart, verifyOtpCode or resendOtpCode, or the
 * lateinit access or a !! throws. bindView registers this presenter with the view, and
 * openVerification hands the stored auth on to profile setup.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.uirenew.signup.SignUpPresenter
import com.portfolio.platform.usecase.RequestEmailOtp
import com.portfolio.platform.usecase.VerifyEmailOtp

class SignUpEmailOtpPresenter(private val mView: EmailOtpVerificationView) : BaseEmailOtpPresenter() {
    private var emailAuth: SignUpEmailAuth? = null
    private var otpCode: String? = null
    lateinit var mRequestEmailOtp: RequestEmailOtp
    lateinit var mVerifyEmailOtp: VerifyEmailOtp

    fun setEmailAuth(emailAuth: SignUpEmailAuth) {
        this.emailAuth = emailAuth
    }

    fun getEmailAuth(): SignUpEmailAuth? {
        return emailAuth
    }

    /**
     * Continue is enabled only when the joined code is exactly 4 characters: cells ["1","
     * 2","3","4 "] join to "1234" and enable it, while ["1","","3","4"] give "134" and disable it.
     */
    override fun validateCodes(codes: Array<String>) {
        this.storeCodes(codes)
        val code = otpCode
        mView.setContinueEnabled(!(code.isNullOrBlank()) && (code?.length == 4))
    }

    override fun onStart() {
        showEmail()
    }

    override fun showEmail() {
        val emailAuth = emailAuth
        if (emailAuth != null) {
            mView.setEmailText(emailAuth.email)
        }
    }

    /**
     * Rebuilds otpCode on every call by trimming each cell and appending it in array order, so an
     * empty array leaves "" rather than null.
     */
    fun storeCodes(strings: Array<String>) {
        otpCode = ""
        for (str in strings) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(otpCode)
            stringBuilder.append(str.trim())
            otpCode = stringBuilder.toString()
        }
    }

    override fun openVerification() {
        mView.navigateToProfileSetup(emailAuth!!)
    }

    /**
     * otpCode!! throws if storeCodes has never run, and the invalid-code marker is hidden first so
     * that it reflects only the latest response.
     */
    override fun verifyOtpCode() {
        mView.setInvalidCodeVisible(false)
        mView.showLoading()
        val useCase = mVerifyEmailOtp
        val email = emailAuth!!.email
        useCase.executeUseCase(VerifyEmailOtp.Request(email, otpCode!!), object : CoroutineUseCase.Callback<VerifyEmailOtp.Success, VerifyEmailOtp.Error> {
            override fun onSuccess(responseValue: VerifyEmailOtp.Success) {
                mView.hideLoading()
                mView.showOtpDialog(getEmailAuth()!!.email, 10, 20)
            }

            override fun onError(errorValue: VerifyEmailOtp.Error) {
                mView.hideLoading()
                FLogger.INSTANCE.getLocal().d(SignUpPresenter.TAG, "verifyOtpCode " + "errorCode=" + errorValue.errorCode + " message=" + errorValue.errorMessage)
                // Only error code 401 shows the invalid-code marker, but every error is logged and
                // passed to showError.
                mView.setInvalidCodeVisible(errorValue.errorCode == 401)
                mView.showError(errorValue.errorCode, errorValue.errorMessage)
            }
        })
    }

    override fun resendOtpCode() {
        mView.setInvalidCodeVisible(false)
        mView.showLoading()
        val useCase = mRequestEmailOtp
        val email = emailAuth?.email
        // email!! throws a NullPointerException here when no SignUpEmailAuth was set, before any
        // request starts.
        useCase.executeUseCase(RequestEmailOtp.Params(email!!), object : CoroutineUseCase.Callback<RequestEmailOtp.Success, RequestEmailOtp.Failure> {
            override fun onSuccess(responseValue: RequestEmailOtp.Success) {
                mView.hideLoading()
                mView.setTitleAndIcon()
            }

            override fun onError(errorValue: RequestEmailOtp.Failure) {
                mView.hideLoading()
                FLogger.INSTANCE.getLocal().d(SignUpPresenter.TAG, "resendOtpCode " + "errorCode=" + errorValue.errorCode + " message=" + errorValue.errorMesagge)
                mView.showError(errorValue.errorCode, errorValue.errorMesagge)
            }
        })
    }

    override fun onBack() {
        mView.goBack()
    }

    fun bindView() {
        mView.setPresenter(this)
    }
}
