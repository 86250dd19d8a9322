/*
 * Sets the shared layout, finds the fragment already in the content container or adds a new one,
 * then builds NotificationCallsAndMessagesModule around that fragment and injects this activity.
 * start() launches it from any fragment with FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationCallsAndMessagesFragment
import com.solrerio.NotificationCallsAndMessagesModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

/**
 * Hosts the screen that sets whose calls and messages are shown on the watch. Its fragments
 * share one NotificationSettingViewModel scoped to this activity.
 */
class NotificationCallsAndMessagesActivity : BaseActivity() {
    lateinit var presenter: NotificationCallsAndMessagesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Reusing the fragment restored after recreation keeps the container down to one fragment.
        val fragment: NotificationCallsAndMessagesFragment =
            supportFragmentManager.findFragmentById(R.id.content) as NotificationCallsAndMessagesFragment?
                ?: NotificationCallsAndMessagesFragment.newInstance().also {
                    addFragment(it, NotificationCallsAndMessagesFragment.TAG, R.id.content)
                }
        // Injection comes after the lookup because the module needs the fragment that is actually
        // shown.
        PortfolioApp.instance.component.plus(NotificationCallsAndMessagesModule(fragment)).inject(this)
    }

    companion object {
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationCallsAndMessagesActivity::class.java).apply {
                // With SINGLE_TOP, an instance already on top of the task gets the intent instead
                // of a second copy being stacked.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            fragment.startActivity(intent)
        }
    }
}
