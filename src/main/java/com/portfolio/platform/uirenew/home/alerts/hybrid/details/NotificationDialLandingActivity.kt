/*
 * Hosts the notification dial fragment, reusing the one already in the content container or adding
 * a new one. It then builds an injection subcomponent from that fragment and the loader manager
 * and injects the presenter field. launch opens the screen from a fragment and passes no extras.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.DeviceFileRequest
import com.solrerio.NotificationDialFragment
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

class NotificationDialLandingActivity : BaseActivity() {
    lateinit var presenter: NotificationDialLandingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Reuse the hosted fragment or add a new one
        val fm = supportFragmentManager.findFragmentById(R.id.content) as NotificationDialFragment? ?: NotificationDialFragment.newInstance()
            .apply {
                addFragment(this, NotificationDialFragment.tagName, R.id.content)
            }
        // The presenter field is only usable after this inject call returns.
        PortfolioApp.instance.appComponent.plus(DeviceFileRequest(fm, supportLoaderManager)).inject(this)
    }

    companion object {
        private val TAG = NotificationDialLandingActivity::class.java.simpleName

        fun launch(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationDialLandingActivity::class.java)
            // An instance already at the top of the stack is reused instead of a new one being
            // stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            fragment.startActivity(intent)
        }
    }
}
