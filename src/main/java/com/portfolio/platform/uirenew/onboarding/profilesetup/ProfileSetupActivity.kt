/*
 * Hosts the profile setup screen in one fragment container and passes three kinds of start-up
 * input to an injected ProfileSetupPresenter: a SignUpSocialAuth, a SignUpEmailAuth, or an
 * update-profile flag. Each companion starter puts one of these into the launch intent. onCreate
 * reads the intent first and the saved state second, so values restored after recreation replace
 * the ones from the intent. onSaveInstanceState reads the same values back from the presenter
 * under the same keys, so the presenter holds this state between recreations.
 */
package com.portfolio.platform.uirenew.onboarding.profilesetup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.ProfileSetupFragment
import com.solrerio.ProfileSetupModule
import com.solrerio.ProvidedService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class ProfileSetupActivity : BaseActivity() {
    @Inject
    lateinit var mPresenter: ProfileSetupPresenter

    // Back press is ignored on this screen
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Reuses the fragment the fragment manager restored after recreation and adds a new one
        // only when R.id.content is empty, so the container never ends up with two.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.content) as ProfileSetupFragment?
                ?: ProfileSetupFragment().apply {
                    addFragment(this, "ProfileSetupFragment", R.id.content)
                }
        // Builds the subcomponent around the fragment and injects mPresenter. This has to happen
        // before the setters below, which would otherwise touch an uninitialized lateinit field.
        PortfolioApp.instance.appComponent()
            .plus(ProfileSetupModule(fragment as ProvidedService))
            .inject(this)
        intent?.let { intent ->
            if (intent.hasExtra("SOCIAL_AUTH")) {
                FLogger.local.d(TAG, "Retrieve from intent socialAuth")
                val socialAuth = intent.getParcelableExtra<SignUpSocialAuth>("SOCIAL_AUTH")
                // Once the key exists, the extra is assumed to be non-null; a null value fails
                // here with a NullPointerException.
                mPresenter.setSocialAuth(socialAuth!!)
            }
            if (intent.hasExtra("EMAIL_AUTH")) {
                FLogger.local.d(TAG, "Retrieve from intent emailAuth")
                val emailAuth = intent.getParcelableExtra<SignUpEmailAuth>("EMAIL_AUTH")
                mPresenter.setEmailAuth(emailAuth!!)
            }
            if (intent.hasExtra("IS_UPDATE_PROFILE_PROCESS")) {
                // The flag is set only when the key is present, so a sign-up start leaves the
                // presenter's own value untouched.
                val isUpdate = intent.getBooleanExtra("IS_UPDATE_PROFILE_PROCESS", false)
                mPresenter.setIsUpdate(isUpdate)
            }
        }
        // Runs after the intent block, so saved values win: if the intent and the bundle both hold
        // EMAIL_AUTH with different values, the presenter ends up with the bundle's value.
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey("SOCIAL_AUTH")) {
                FLogger.local.d(TAG, "Retrieve from savedInstanceState socialAuth")
                (bundle.getParcelable<SignUpSocialAuth>("SOCIAL_AUTH"))?.let {
                    mPresenter.setSocialAuth(it)
                }
            }

            if (bundle.containsKey("EMAIL_AUTH")) {
                FLogger.local.d(TAG, "Retrieve from savedInstanceState emailAuth")
                (bundle.getParcelable<SignUpEmailAuth>("EMAIL_AUTH"))?.let {
                    mPresenter.setEmailAuth(it)
                }
            }

            if (bundle.containsKey("IS_UPDATE_PROFILE_PROCESS")) {
                val isUpdate = bundle.getBoolean("IS_UPDATE_PROFILE_PROCESS")
                mPresenter.setIsUpdate(isUpdate)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The auth keys are written only when the presenter holds a value, but the flag is always
        // written, so a restored bundle always has IS_UPDATE_PROFILE_PROCESS.
        mPresenter.getEmailAuth()?.let {
            FLogger.local.d(TAG, "onSaveInstanceState put emailAuth $it")
            outState.putParcelable("EMAIL_AUTH", it)
        }
        mPresenter.getSocialAuth()?.let {
            FLogger.local.d(TAG, "onSaveInstanceState put socialAuth $it")
            outState.putParcelable("SOCIAL_AUTH", it)
        }
        outState.putBoolean("IS_UPDATE_PROFILE_PROCESS", mPresenter.isUpdate())
        super.onSaveInstanceState(outState)
    }

    /**
     * Each starter sets a single extra, so one launch brings only one of the three inputs to
     * onCreate.
     */
    companion object {
        fun startWithEmailAuth(context: Context, auth: SignUpEmailAuth) {
            FLogger.local.d("ProfileSetupActivity", "start with auth=$auth")
            val intent = Intent(context, ProfileSetupActivity::class.java)
            intent.putExtra("EMAIL_AUTH", auth)
            context.startActivity(intent)
        }

        fun startWithSocialAuth(context: Context, auth: SignUpSocialAuth) {
            FLogger.local.d("ProfileSetupActivity", "startSetUpSocial with $auth")
            val intent = Intent(context, ProfileSetupActivity::class.java)
            intent.putExtra("SOCIAL_AUTH", auth)
            context.startActivity(intent)
        }

        fun startUpdateProfile(context: Context) {
            FLogger.local.d("ProfileSetupActivity", "startUpdateProfile")
            val intent = Intent(context, ProfileSetupActivity::class.java)
            intent.putExtra("IS_UPDATE_PROFILE_PROCESS", true)
            context.startActivity(intent)
        }
    }
}
