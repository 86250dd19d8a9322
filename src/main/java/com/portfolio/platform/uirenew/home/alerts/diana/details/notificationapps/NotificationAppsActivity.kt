package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationAppsFragment
import com.solrerio.NotificationAppsModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

/**
 * Hosts the screen where the user picks the apps whose notifications reach the watch.
 */
class NotificationAppsActivity : BaseActivity() {
    lateinit var presenter: NotificationAppsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // A fragment restored after recreation is reused, so only one is ever added.
        val fragment: NotificationAppsFragment =
            supportFragmentManager.findFragmentById(R.id.content) as NotificationAppsFragment?
                ?: NotificationAppsFragment.newInstance().also {
                    addFragment(it, NotificationAppsFragment.TAG, R.id.content)
                }
        // The fragment is the presenter's view, so injection follows the lookup.
        PortfolioApp.instance.component.plus(NotificationAppsModule(fragment)).inject(this)
    }

    companion object {
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationAppsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            fragment.startActivity(intent)
        }
    }
}
