/*
 * Hosts the watch reminders screen, which shows a NotificationWatchRemindersFragment in the
 * content container. onCreate sets the layout, reuses the fragment already in that container or
 * adds a new one, and then builds a component around that fragment to inject the presenter.
 * Callers open the screen through start from any fragment.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationWatchRemindersFragment
import com.solrerio.ViewPresenterHolder
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

class NotificationWatchRemindersActivity : BaseActivity() {
    lateinit var presenter: NotificationWatchRemindersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // The existing fragment is looked up first so a recreated activity keeps its restored
        // fragment instead of adding a second one; a new one is made only when none is found.
        val fragment: NotificationWatchRemindersFragment =
            supportFragmentManager.findFragmentById(R.id.content) as NotificationWatchRemindersFragment?
                ?: NotificationWatchRemindersFragment.newInstance().also {
                    addFragment(
                        it,
                        NotificationWatchRemindersFragment.TAG,
                        R.id.content
                    )
                }
        val appComponent = PortfolioApp.instance.component
        // This must follow fragment resolution because the component wraps that fragment;
        // presenter stays uninitialized until here, so reading it earlier throws.
        appComponent.plus(ViewPresenterHolder(fragment)).inject(this)
    }

    companion object {
        private val TAG = NotificationWatchRemindersActivity::class.java.simpleName

        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationWatchRemindersActivity::class.java).apply {
                // With single-top, an instance already at the top of the stack is reused instead
                // of stacking another.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            fragment.startActivity(intent)
        }
    }
}
