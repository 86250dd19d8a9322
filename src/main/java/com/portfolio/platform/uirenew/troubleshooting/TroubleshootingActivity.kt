/*
 * Hosts the troubleshooting screen. It reads two boolean extras, adds the fragment only when the
 * content container holds none, and then builds a component around that fragment as the view to
 * inject the presenter. The companion helpers build the intents that carry those extras.
 */
package com.portfolio.platform.uirenew.troubleshooting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.TroubleshootingFragment
import com.solrerio.TroubleshootingPresenter
import com.solrerio.TroubleshootingView
import com.solrerio.ViewHolder
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class TroubleshootingActivity : BaseActivity() {
    @Inject
    lateinit var presenter: TroubleshootingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_troubleshooting)
        // After recreation the fragment manager restores the earlier fragment, so it is reused
        // here instead of stacking a duplicate.
        var troubleshootingFragment =
            supportFragmentManager.findFragmentById(R.id.content) as TroubleshootingFragment?
        val isDeviceTypeFoundIntent = isDeviceType(intent)
        // A missing extras bundle or key yields false.
        val isPairingFlow = intent.extras?.let {
            it.getBoolean("IS_PAIRING_FLOW", false)
        } ?: false

        if (troubleshootingFragment == null) {
            troubleshootingFragment =
                TroubleshootingFragment.Companion().newInstance(isDeviceTypeFoundIntent, isPairingFlow)
            addFragment(troubleshootingFragment, TroubleshootingFragment.TAG, R.id.content)
        }
        // Injection comes after the fragment exists because the ViewHolder wraps it, so presenter
        // is unusable before this call.
        PortfolioApp.get.instance().getAppComponent().bindTroubleshooting(
            ViewHolder(troubleshootingFragment as TroubleshootingView)
        ).inject(this)
    }

    fun isDeviceType(intent: Intent): Boolean {
        return intent.extras?.let {
            it.getBoolean("DEVICE_TYPE", false)
        } ?: false
    }

    companion object {
        /**
         * No extras are set, so both flags read false in onCreate.
         */
        fun start(context: Context) {
            val intent = Intent(context, TroubleshootingActivity::class.java)
            context.startActivity(intent)
        }

        fun startWithSerial(
            context: Context,
            serial: String,
            isPairingFlow: Boolean = false
        ) {
            val intent = Intent(context, TroubleshootingActivity::class.java)
            // Only the lookup result from the serial is stored, computed when the intent is built;
            // the serial itself is not passed on.
            intent.putExtra(
                "DEVICE_TYPE",
                DeviceHelper.isDeviceTypeFound(serial)
            )
            intent.putExtra("IS_PAIRING_FLOW", isPairingFlow)
            context.startActivity(intent)
        }
    }
}
