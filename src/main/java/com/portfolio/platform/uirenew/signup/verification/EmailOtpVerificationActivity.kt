/*
 * Hosts the email OTP verification screen. onCreate reuses the fragment already in the content
 * container or adds a new one. It then builds the injection module from this activity and that
 * fragment to fill mPresenter, and hands the SignUpEmailAuth from the intent to the presenter.
 * start is the entry point, and it stores the credentials under the same "EMAIL_AUTH" key that
 * onCreate reads.
 */
package com.portfolio.platform.uirenew.signup.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.EmailOtpVerificationFragment
import com.solrerio.EmailOtpVerificationModule
import com.solrerio.SignUpEmailOtpPresenter
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class EmailOtpVerificationActivity : BaseActivity() {
    /**
     * Receives the sign-up email credentials from the intent and passes them to the presenter.
     */

    @Inject
    lateinit var mPresenter: SignUpEmailOtpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Looking up the existing fragment first stops a recreated activity from adding a second
        // copy; a new fragment is added only when the container holds none.
        var otpFragment = supportFragmentManager.findFragmentById(R.id.content) as EmailOtpVerificationFragment?
            ?: EmailOtpVerificationFragment.newInstance().apply {
                addFragment(this, TAG, R.id.content)
            }
        val appComponent = PortfolioApp.instance.get().appComponent
        // Injection has to finish before mPresenter is read below, because a lateinit property
        // throws if it is read before it is set.
        appComponent.plus(EmailOtpVerificationModule(this, otpFragment))
            .inject(this)
        val intent = this.intent
        if (intent != null && intent.hasExtra("EMAIL_AUTH")) {
            FLogger.getLocal().d(TAG, "Retrieve from intent emailAddress")
            val emailAuth =
                intent.getParcelableExtra<SignUpEmailAuth>("EMAIL_AUTH")!!
            mPresenter.setEmailAuth(emailAuth)
        }
    }


    companion object {
        fun start(context: Context, emailAuth: SignUpEmailAuth) {
            FLogger.getLocal()
                .d(
                    "EmailOtpVerificationActivity",
                    "start verify Otp with Email Auth =" + emailAuth.email
                )
            val intent = Intent(context, EmailOtpVerificationActivity::class.java)
            intent.putExtra("EMAIL_AUTH", emailAuth)
            context.startActivity(intent)
        }
    }
}
