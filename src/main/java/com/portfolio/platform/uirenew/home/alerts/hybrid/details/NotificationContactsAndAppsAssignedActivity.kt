/*
 * Hosts the fragment that shows assigned contacts and apps, reusing the one already in the content
 * container or adding a new one. It then builds an injection subcomponent from that fragment, the
 * hand number read from the launch intent and the loader manager, and injects the presenter field.
 * launch is the entry point that supplies that hand number.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationContactsAndAppsAssignedFragment
import com.solrerio.ViewLoaderHolder
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

class NotificationContactsAndAppsAssignedActivity : BaseActivity() {
    /**
     * Set only by the inject call at the end of onCreate, so reading it any earlier throws.
     */
    lateinit var presenter: NotificationContactsAndAppsAssignedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Reuse the hosted fragment or add a new one
        val fm = supportFragmentManager.findFragmentById(R.id.content) as NotificationContactsAndAppsAssignedFragment?
            ?: NotificationContactsAndAppsAssignedFragment.newInstance()
                .apply {
                    addFragment(this, NotificationContactsAndAppsAssignedFragment.TAG, R.id.content)
                }
        // A missing hand number extra falls back to 0.
        PortfolioApp.instance.appComponent.plus(ViewLoaderHolder(fm, intent.getIntExtra("EXTRA_HAND_NUMBER", 0), supportLoaderManager)).inject(this)
    }

    companion object {
        fun launch(fragment: Fragment, handNumber: Int) {
            val intent = Intent(fragment.context, NotificationContactsAndAppsAssignedActivity::class.java)
            // This key must match the one read in onCreate, or the activity sees the default 0.
            intent.putExtra("EXTRA_HAND_NUMBER", handNumber)
            // If this activity is already on top of the stack, that instance is reused rather than
            // a second one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            fragment.startActivity(intent)
        }
    }
}
