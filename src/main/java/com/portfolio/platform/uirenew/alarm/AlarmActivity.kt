/*
 * Hosts the alarm screen. start packs a device id, the current alarm list and an optional alarm
 * into the intent. onCreate reads them back, reuses or adds the AlarmFragment in R.id.content, and
 * only then builds the presenter subcomponent from AlarmPresenterState and injects presenter.
 * Injection must follow fragment creation because AlarmPresenterState takes the fragment as an
 * argument.
 */
package com.portfolio.platform.uirenew.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.AlarmFragment
import com.solrerio.AlarmPresenterState
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class AlarmActivity : BaseActivity() {

    @Inject
    lateinit var presenter: AlarmPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The device id and alarm list extras are required, and the !! operator throws if either
        // is missing. EXTRA_ALARM may be absent and is then passed on as null.
        val deviceId: String = intent.getStringExtra("EXTRA_DEVICE_ID")!!
        val alarm: Alarm? = intent.getParcelableExtra<Alarm>("EXTRA_ALARM")
        val alarms: ArrayList<Alarm> = intent.getParcelableArrayListExtra<Alarm>("EXTRA_ALARMS")!!
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first to avoid adding a second copy.
        var alarmFragment =
            supportFragmentManager.findFragmentById(R.id.content) as AlarmFragment?
        if (alarmFragment == null) {
            alarmFragment = AlarmFragment.newInstance()
            addFragment(alarmFragment, AlarmFragment.Companion.TAG, R.id.content)
        }
        PortfolioApp.instance.getAppComponent().plus(
            AlarmPresenterState(
                alarmFragment!!,
                deviceId,
                alarms,
                alarm
            )
        ).inject(this)
    }

    companion object {
        fun start(context: Context, deviceId: String, currentAlarms: ArrayList<Alarm>, alarm: Alarm?) {
            val intent = Intent(context,
                AlarmActivity::class.java)
            intent.putExtra("EXTRA_DEVICE_ID", deviceId)
            intent.putExtra("EXTRA_ALARM", alarm)
            intent.putParcelableArrayListExtra("EXTRA_ALARMS", currentAlarms)
            // With SINGLE_TOP, an AlarmActivity already at the top of the task is reused instead
            // of starting a new one. In that case onCreate does not run, and these extras are not
            // read there.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
