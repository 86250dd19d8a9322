/*
 * Shows the alerts screen: a horizontal list of alarms, a scheduled do-not-disturb switch with
 * from and to times, and rows that open the notification detail screens. onCreateView builds the
 * view and wires each click either to the HomeAlertsPresenter given through setPresenter or to a
 * detail activity. It then injects the do-not-disturb presenter, with the child time-picker
 * fragment as its view. The presenter updates the screen through the HomeAlertsView setters. It is
 * started in onResume and stopped in onPause, while a tracer created in onViewCreated is started
 * and stopped alongside it and by setEnabled.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter
import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.alarm.AlarmActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity
import com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime.DoNotDisturbScheduledTimePresenter
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity
import javax.inject.Inject

/**
 * Acts as its own HomeAlertsView and EnableCallback, so the presenter and the enable source call
 * directly into this fragment.
 */
class HomeAlertsFragment : BasePermissionFragment(), HomeAlertsView, EnableCallback {
    companion object {
        fun newInstance(): HomeAlertsFragment {
            return HomeAlertsFragment()
        }

        private const val TAG: String = "HomeAlertsFragment"
    }

    /**
     * Assigned only in onCreateView; the setters read it through get(), treat the result as
     * possibly null and then skip their update.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentHomeAlertsBinding>
    /**
     * Assigned only by setPresenter; the lifecycle methods check isInitialized, but the click
     * listeners read it directly, so it must be set before the user taps anything.
     */
    private lateinit var mPresenter: HomeAlertsPresenter
    private lateinit var mAlarmsAdapter: AlarmsAdapter
    /**
     * Looked up by tag before it is created, so a dialog already held by the child fragment
     * manager is reused rather than duplicated.
     */
    private var dndScheduledTimeFragment: DoNotDisturbScheduledTimeFragment? = null

    /**
     * Filled by the inject call at the end of onCreateView, so it cannot be used before the view
     * exists.
     */
    @Inject
    lateinit var dndScheduledTimePresenter: DoNotDisturbScheduledTimePresenter

    /**
     * true starts the tracer and false stops it; both calls do nothing while tracer is null.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            tracer?.start()
        } else {
            tracer?.stop("")
        }
    }

    override fun setPresenter(presenter: HomeAlertsPresenter) {
        mPresenter = presenter
    }

    override fun getFragmentTAG(): String {
        return TAG
    }

    /**
     * Shows the maximum-number-of-alarms dialog, only while isActive holds.
     */
    override fun showDeleteAlarmDialog() {
        if (isActive) {
            DialogUtils.INSTANCE.showMaxNumberOfAlarmsDialog(childFragmentManager)
        }
    }

    /**
     * Shows the device-disconnected failure dialog, only while isActive holds.
     */
    override fun showAlarmsDialog() {
        if (isActive) {
            DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
        }
    }

    /**
     * context!! throws if the presenter calls this while the fragment is detached.
     */
    override fun openAlarmActivity(deviceId: String, mAlarms: ArrayList<Alarm>, alarm: Alarm?) {
        AlarmActivity.start(context!!, deviceId, mAlarms, alarm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentHomeAlertsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_alerts,
            container,
            false,
            bindingComponent
        )
        dndScheduledTimeFragment =
            childFragmentManager.findFragmentByTag(DoNotDisturbScheduledTimeFragment.TAG) as DoNotDisturbScheduledTimeFragment?
        if (dndScheduledTimeFragment == null) {
            dndScheduledTimeFragment = DoNotDisturbScheduledTimeFragment.newInstance()
        }
        // Handle color
        val primaryButtonColor = ThemeManager.getInstance().getStyleValue("onPrimaryButton")
        // Without a theme value the add icon keeps its default tint; a non-empty value must be a
        // color string that Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(primaryButtonColor)) {
            val pickerColorInt = Color.parseColor(primaryButtonColor)
            val drawable = PortfolioApp.instance.getDrawable(R.drawable.add)
            // When getDrawable yields null, the button keeps its existing compound drawable.
            if (drawable != null) {
                drawable.setTint(pickerColorInt)
                binding.btAddAlarm.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
        // component click
        binding.btAddAlarm.setOnClickListener {
            // null asks the presenter for a new alarm, while onEditAlarm below passes the existing
            // one.
            mPresenter.addAlarm(null)
        }
        binding.layoutNotificationWatchReminders.setOnClickListener {
            NotificationWatchRemindersActivity.start(this)
        }
        binding.layoutNotificationAppsDetail.setOnClickListener { view ->
            PhoneUtils.disableViewTemporarily(view)
            NotificationAppsActivity.start(this)
        }
        binding.layoutNotificationCallsAndMessages.setOnClickListener {
            // The screen opens only when the NOTIFICATION_CONTACTS feature check passes; otherwise
            // the tap does nothing here.
            if (PermissionManager.checkFeaturePermissions(
                    context,
                    "NOTIFICATION_CONTACTS"
                )
            ) {
                NotificationCallsAndMessagesActivity.start(this)
            }
        }
        binding.swScheduled.setOnClickListener {
            // The presenter decides the new state; setScheduledTimeEnabled later writes isChecked
            // and shows or hides the times.
            mPresenter.toggleScheduledDnd()
        }
        // Both time rows open the same dialog under the same tag: layoutFrom first selects preset
        // 0 and layoutTo selects preset 1.
        binding.layoutFrom.setOnClickListener {
            dndScheduledTimeFragment?.selectPreset(0)
            dndScheduledTimeFragment?.show(
                childFragmentManager,
                DoNotDisturbScheduledTimeFragment.TAG
            )
        }
        binding.layoutTo.setOnClickListener {
            dndScheduledTimeFragment?.selectPreset(1)
            dndScheduledTimeFragment?.show(
                childFragmentManager,
                DoNotDisturbScheduledTimeFragment.TAG
            )
        }
        // bgEmptyList is nullable, so this empty-state setup runs only when the binding has it,
        // and then its root is always made visible.
        binding.bgEmptyList?.apply {
            clRoot.visibility = View.VISIBLE
            // Handle background
            val background = ThemeManager.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(background)) {
                clRoot.setBackgroundColor(android.graphics.Color.parseColor(background))
            }
            // End Handle background
            ivEmptyImage.setImageResource(R.drawable.ic_alarm_empty)
            ftvDescription.text = LanguageHelper.getString(context, R.string.Alert_Hybrid_WYCStartToTrack_Text__NoAlertsAddTheFirstToGetStarted)
            // Opens the pairing instructions only while the fragment has an activity.
            btLearnMore.setOnClickListener {
                activity?.let {
                    PairingInstructionsActivity.Companion().start(it, false, false)
                }
            }
        }

        mAlarmsAdapter = AlarmsAdapter()
        mAlarmsAdapter.setListener(object : AlarmsAdapter.OnAlarmClickListener {
            override fun onSwitchAlarm(alarm: Alarm) {
                // Passes the opposite of the current state, so tapping an active alarm calls
                // enableAlarm(alarm, false).
                mPresenter.enableAlarm(alarm, !alarm.isActive)
            }

            override fun onEditAlarm(alarm: Alarm) {
                mPresenter.addAlarm(alarm)
            }
        })
        // Alarms scroll horizontally, in their natural order because reverseLayout is false.
        binding.recyclerViewAlarm.layoutManager =
            LinearLayoutManager(binding.recyclerViewAlarm.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewAlarm.adapter = mAlarmsAdapter

        // Wrapped only after all listeners are set, and the returned root is read back through the
        // same wrapper.
        this.mBinding = AutoClearedValue(this, binding)
        // Injection runs last and supplies dndScheduledTimePresenter, with the child dialog as its
        // DoNotDisturbScheduledTimeView; the cast requires the dialog to implement that view.
        PortfolioApp.instance.getIfaceComponent().plus(HeProvider(dndScheduledTimeFragment as DoNotDisturbScheduledTimeView))
            .inject(this)
        return this.mBinding.get()!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Always reports false.
     */
    override fun isFragmentInteractive(): Boolean {
        return false
    }

    /**
     * Passes the list to the adapter; notifyAlarmsChanged is the call here that redraws the whole
     * list.
     */
    override fun setAlarms(alarms: MutableList<Alarm>) {
        mAlarmsAdapter.setAlarms(alarms)
    }

    override fun notifyAlarmsChanged() {
        FLogger.local.d(TAG, "notifyListAlarm()")
        mAlarmsAdapter.notifyDataSetChanged()
    }

    override fun setScheduledTimeEnabled(enable: Boolean) {
        // Returns early when the binding is gone. When enabled, it shows the time container and
        // colors the state text green; when disabled, it removes the container with GONE and uses
        // gray.
        val binding = mBinding.get() ?: return
        binding.swScheduled.isChecked = enable
        binding.clScheduledTimeContainer.visibility = if (enable) View.VISIBLE else View.GONE
        // context!! throws if this is called while detached.
        binding.tvDoNotDisturbState.setTextColor(ContextCompat.getColor(context!!, if (enable) R.color.greenLight else R.color.fossilTextGray))
    }

    override fun setStartTimeText(time: SpannableString) {
        mBinding.get()?.tvFromTime?.text = time
    }

    override fun setEndTimeText(time: SpannableString) {
        mBinding.get()?.tvToTime?.text = time
    }

    override fun onPause() {
        // The presenter stops before super.onPause and starts after super.onResume; the
        // isInitialized check covers a fragment whose presenter was never set.
        if (::mPresenter.isInitialized) {
            mPresenter.stop()
        }
        tracer?.stop("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mPresenter.isInitialized) {
            mPresenter.start()
        }
        tracer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the tracer that setEnabled, onResume and onPause start and stop; before this it
        // is null.
        initTracer("alert_view")
    }

    override fun setContentVisible(isVisible: Boolean) {
        // GONE takes the content area out of the layout rather than only hiding it.
        mBinding.get()?.layoutContentAlert?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setNotificationAppsOverview(notificationAppOverView: String) {
        mBinding.get()?.tvNotificationSettingsDescription?.text = notificationAppOverView
    }

    override fun showDndSettings() {
        // Shows the device set-data failure dialog, only while isActive holds.
        if (isActive) {
            DialogUtils.INSTANCE.showDeviceSetDataFailedDialog(childFragmentManager)
        }
    }
}
