/*
 * Shows the height and weight onboarding step and injects its presenter. onCreate reuses or adds
 * the fragment in R.id.content. It then wraps that fragment, as a UnitSettingView, in
 * NotificationRequest and passes it to bindOnboardingHeightWeight, whose result injects this
 * activity. presenter is usable only after that call.
 */
package com.portfolio.platform.uirenew.onboarding.heightweight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.ApplicationComponent
import com.solrerio.NotificationRequest
import com.solrerio.UnitSettingView
import com.solrerio.OnboardingHeightWeightFragment
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity

class OnboardingHeightWeightActivity : BaseActivity() {
    lateinit var presenter: OnboardingHeightWeightPresenter

    /**
     * Left empty so the back button cannot leave this step.
     */
    override fun onBackPressed() {
        // No Op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)
        var onboardingHeightWeightFragment =
            supportFragmentManager.findFragmentById(R.id.content) as OnboardingHeightWeightFragment?
        if (onboardingHeightWeightFragment == null) {
            onboardingHeightWeightFragment = OnboardingHeightWeightFragment()
            addFragment(onboardingHeightWeightFragment, OnboardingHeightWeightFragment.TAG,
                R.id.content)
        }
        val appComponent: ApplicationComponent = PortfolioApp.instance.appComponent()
        // The fragment is found or created before this line, so the view handed to the binding is
        // the one shown on screen.
        NotificationRequest(onboardingHeightWeightFragment as UnitSettingView)
            .let { it1 -> appComponent.bindOnboardingHeightWeight(it1).inject(this@OnboardingHeightWeightActivity) }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, OnboardingHeightWeightActivity::class.java)
            context.startActivity(intent)
        }
    }
}
