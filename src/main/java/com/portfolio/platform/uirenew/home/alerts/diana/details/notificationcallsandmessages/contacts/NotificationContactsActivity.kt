/*
 * Sets the layout, reuses or adds the contacts fragment in the content container, then injects
 * this activity through NotificationContactsModule, which gets both that fragment and the
 * activity's loader manager. start() opens it from a fragment.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationContactsFragment
import com.solrerio.NotificationContactsModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

/**
 * Hosts the screen that picks the favorite contacts whose calls and messages are shown on the
 * watch.
 */
class NotificationContactsActivity : BaseActivity() {
    /**
     * Not assigned in this class; reading it before injection in onCreate throws.
     */
    lateinit var presenter: NotificationContactsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Reuse the fragment restored after recreation, so the container never holds two.
        val fragment: NotificationContactsFragment =
            supportFragmentManager.findFragmentById(R.id.content) as NotificationContactsFragment?
                ?: NotificationContactsFragment().also {
                    addFragment(it, NotificationContactsFragment.TAG, R.id.content)
                }
        // This goes through appComponent and also hands over supportLoaderManager, so the fragment
        // must be known before this call.
        PortfolioApp.instance.appComponent.plus(NotificationContactsModule(fragment, supportLoaderManager)).inject(this)
    }

    companion object {
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationContactsActivity::class.java).apply {
                // An instance already on top receives the intent rather than a new one being
                // stacked.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            fragment.startActivity(intent)
        }
    }
}
