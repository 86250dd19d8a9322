/*
 * Hosts the second-timezone search screen. It reuses the search fragment or adds a new one, then
 * builds a dependency module from that fragment to inject the presenter. Finally it hands the
 * presenter the JSON setting that start placed in the intent. Callers open the screen only through
 * start, which asks for a result under request code 100.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.SecondTimezoneSearchFragment
import com.solrerio.SecondTimezoneModule
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class SearchSecondTimezoneActivity : BaseActivity() {
    @Inject
    lateinit var mSearchSecondTimezonePresenter: SearchSecondTimezonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        FLogger.local.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(2131558428)

        // After the activity is recreated, the fragment manager may still hold the earlier
        // fragment, so an existing one is reused rather than added twice.
        var fragment = supportFragmentManager.findFragmentById(R.id.content) as SecondTimezoneSearchFragment?
        if (fragment == null) {
            fragment = SecondTimezoneSearchFragment.newInstance().apply {
                addFragment(this, SecondTimezoneSearchFragment.TAG, R.id.content)
            }
        }
        // This must run after the fragment exists, because the module is built from it; the
        // presenter field stays uninitialised until this call.
        PortfolioApp.instance.appComponent.plus(SecondTimezoneModule(fragment)).inject(this)

        val settings = intent?.let { it.getStringExtra("settings")!! } ?: ""
        mSearchSecondTimezonePresenter.parseSetting(settings)
    }

    companion object {

        /**
         * start activity for result
         * @param fragment fragment call this
         */
        fun start(fragment: Fragment, setting: String) {
            val intent = Intent(fragment.context, SearchSecondTimezoneActivity::class.java)
            intent.putExtra("settings", setting)
            // If this activity is already at the top of the task, the existing instance receives
            // the intent instead of a new one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            fragment.startActivityForResult(intent, 100)
        }
    }
}
