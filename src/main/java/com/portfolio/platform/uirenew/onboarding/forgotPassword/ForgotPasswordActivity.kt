/*
 * Shows the forgot-password screen and hands its presenter the email the user started with.
 * onCreate reuses or adds a ForgotPasswordFragment, wraps it in ForgotPasswordModule as the view,
 * and injects mPresenter through a subcomponent of the application component. mPresenter is
 * lateinit, so the email can only be set after that injection. The same email is written back
 * under the "EMAIL" key whenever state is saved.
 */
package com.portfolio.platform.uirenew.onboarding.forgotPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.solrerio.ApplicationComponent
import com.solrerio.ForgotPasswordFragment
import com.solrerio.ForgotPasswordModule
import com.solrerio.ForgotPasswordView
import com.solrerio.ResetPasswordPresenter
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity

class ForgotPasswordActivity : BaseActivity() {
    lateinit var mPresenter: ResetPasswordPresenter

    companion object {

        /**
         * The email travels as the "EMAIL" extra, which onCreate reads back when there is no saved
         * state.
         */
        fun start(context: Context, email: String) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra("EMAIL", email)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)
        val email = intent?.getStringExtra("EMAIL")
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none exists.
        var forgotPasswordFragment =
            supportFragmentManager.findFragmentById(R.id.content) as ForgotPasswordFragment?
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = ForgotPasswordFragment()
            addFragment(forgotPasswordFragment, ForgotPasswordFragment.TAG, R.id.content)
        }
        val appComponent: ApplicationComponent = PortfolioApp.instance.appComponent()
        val forgotPasswordModule = ForgotPasswordModule(
            forgotPasswordFragment as ForgotPasswordView
        )
        appComponent.plus(forgotPasswordModule)
            .inject(this)
        // A saved bundle takes precedence over the intent extra. If the bundle exists but has no
        // "EMAIL" key, setEmail is not called at all. A null email becomes an empty string.
        savedInstanceState?.apply {
            if (containsKey("EMAIL")) {
                mPresenter.setEmail(getString("EMAIL") ?: "")
            }
        } ?: mPresenter.setEmail(email ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mPresenter.saveState("EMAIL", outState)
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState?.let {
            mPresenter.saveState("EMAIL", outState)
        }
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
