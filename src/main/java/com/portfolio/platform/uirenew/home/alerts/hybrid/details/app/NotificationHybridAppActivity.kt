/*
 * Hosts the hybrid app-selection screen and starts it on behalf of a fragment. start() packs the
 * hand number and the selected app strings into the intent. onCreate reads them back under the
 * same keys. It first resolves the NotificationHybridAppFragment in the container, then builds the
 * injection module from that fragment and the extras, and injects the presenter.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.app

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.solrerio.NotificationHybridAppFragment
import com.solrerio.NotificationHybridAppModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

import javax.inject.Inject

class NotificationHybridAppActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NotificationHybridAppPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // After recreation the existing fragment in the container is reused, so a second copy is
        // never added; only when none is found is a new one created and added under its TAG.
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as NotificationHybridAppFragment?
                ?: NotificationHybridAppFragment.newInstance().apply {
                    addFragment(this, NotificationHybridAppFragment.TAG, R.id.content)
                }
        // Injection must follow fragment resolution because the module is built from it. A missing
        // HAND_NUMBER falls back to 0, and a missing LIST_APPS_SELECTED yields null from
        // getStringArrayListExtra.
        PortfolioApp.instance.appComponent.plusNotificationHybridAppComponent(
            NotificationHybridAppModule(
                fragment,
                intent.getIntExtra("HAND_NUMBER", 0),
                intent.getStringArrayListExtra("LIST_APPS_SELECTED")
            )
        ).inject(this)
    }

    companion object {

        fun start(
            fragment: Fragment,
            handNumber: Int,
            stringAppsSelected: ArrayList<String>
        ) {

            val intent = Intent(fragment.context, NotificationHybridAppActivity::class.java)
            // These extra keys must match the ones read in onCreate.
            intent.putExtra("HAND_NUMBER", handNumber)
            intent.putStringArrayListExtra(
                "LIST_APPS_SELECTED",
                stringAppsSelected
            )
            // SINGLE_TOP with CLEAR_TOP brings an existing instance of this activity forward and
            // clears activities above it, instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Launching through the fragment returns the result to that fragment's
            // onActivityResult with request code 4567.
            fragment.startActivityForResult(intent, 4567)
        }
    }
}
