/*
 * Hosts the weather settings screen: it shows a WeatherSettingFragment, wires a presenter to it
 * through dependency injection, and passes the incoming "settings" text to that presenter. A
 * fragment already restored in the content container is reused, and only a missing one is created
 * and added. The injected presenter receives the fragment as its view, so the presenter can only
 * be used after the inject call.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.WeatherSettingFragment
import com.solrerio.WeatherSettingViewWrapper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity

class WeatherSettingActivity : BaseActivity() {
    lateinit var mWeatherSettingPresenter: WeatherSettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        FLogger.getLocal().d(getTag(), "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_setting)
        // The fragment manager restores fragments after recreation, so looking one up first keeps
        // a second copy from being added to the container.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.content) as WeatherSettingFragment?
        if (fragment == null) {
            fragment = WeatherSettingFragment()
            fragment.let {
                addFragment(it, WeatherSettingFragment.TAG, R.id.content)
            }
        }
        // This fills the lateinit mWeatherSettingPresenter, so it must run before parseSetting
        // below or that access throws.
        PortfolioApp.instance.getAppComponent().plus(WeatherSettingViewWrapper(fragment)).inject(this)
        // A missing extra becomes an empty string rather than null, so parseSetting always gets a
        // non-null argument.
        val setting = intent?.getStringExtra("settings") ?: ""
        mWeatherSettingPresenter.parseSetting(setting)
    }

    companion object {
        /**
         * Opens the weather settings screen from [fragment] and waits for its result.
         */
        fun start(fragment: Fragment, setting: String) {
            val intent = Intent(fragment.context, WeatherSettingActivity::class.java)
            intent.putExtra("settings", setting)
            // The result comes back to the calling fragment's onActivityResult under request code
            // 105.
            fragment.startActivityForResult(intent, 105)
        }
    }
}
