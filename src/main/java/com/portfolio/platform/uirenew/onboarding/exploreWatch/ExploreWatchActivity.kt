/*
 * Opens the watch-controls explore screen, passing an onboarding flag as an intent extra that
 * onCreate reads back. onCreate reuses a restored fragment or creates one from that flag, then
 * injects the presenter through a module built around the fragment as an ExploreFragmentView. Back
 * presses are swallowed, so the screen is left only through navigation the fragment triggers.
 */
package com.portfolio.platform.uirenew.onboarding.exploreWatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.ConnectionRequest
import com.solrerio.ExploreFragmentView
import com.solrerio.ExploreWatchFragment
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class ExploreWatchActivity : BaseActivity() {

    @Inject
    lateinit var presenter: ExploreWatchPresenter

    companion object {
        fun start(context: Context, isOnboarding: Boolean) {
            FLogger.getLocal().d("ExploreWatchActivity", "start - isOnboarding=$isOnboarding")
            val intent = Intent(context, ExploreWatchActivity::class.java)
            val bundle = Bundle()
            // This key must match the one read in onCreate, or the flag always reads as false.
            bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboarding)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        var fragment = supportFragmentManager.findFragmentById(R.id.content) as ExploreWatchFragment?
        val isOnboarding = intent?.getBooleanExtra("IS_ONBOARDING_FLOW", false) ?: false
        // The flag is used only when no fragment was restored; a restored fragment is kept as it
        // is.
        if (fragment == null) {
            fragment = ExploreWatchFragment.FACTORY.newInstance(isOnboarding).also {
                addFragment(it, "ExploreWatchFragment", R.id.content)
            }
        }
        // The cast needs the fragment to implement ExploreFragmentView, otherwise it throws
        // ClassCastException.
        PortfolioApp.instance.getAppComponent()
                .plus(ConnectionRequest(fragment as ExploreFragmentView)).inject(this)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
