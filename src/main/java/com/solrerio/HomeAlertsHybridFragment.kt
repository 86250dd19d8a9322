/*
 * Forwards each click on the hybrid alerts tab to its presenter, which answers through the
 * HomeAlertsHybridView methods below. onCreateView inflates the layout, wires the listeners and
 * alarm adapter, then wraps the binding in an AutoClearedValue. The presenter comes in from
 * outside through setPresenter. onResume and onPause start and stop the presenter and the tracer
 * around the visible period.
 */
package com.solrerio

import com.portfolio.platform.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.alarm.AlarmActivity
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity

/**
 * The alerts tab for hybrid watches: the alarms, the entry to the notification dial and the
 * do-not-disturb switch.
 */
class HomeAlertsHybridFragment : BasePermissionFragment(), HomeAlertsHybridView, EnableCallback {
    companion object {
        private const val TAG: String = "HomeAlertsHybridFragment"

        fun newInstance(): HomeAlertsHybridFragment {
            return HomeAlertsHybridFragment()
        }
    }

    /**
     * Read only through get(). The methods that use it return early when get() gives null. Calling
     * any of them before onCreateView still throws, because the lateinit field is unset then.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentHomeAlertsHybridBinding>
    /**
     * Set only by setPresenter. onResume and onPause check isInitialized, but the click listeners
     * call it directly, so setPresenter must run before the user can tap.
     */
    private lateinit var mPresenter: HomeAlertsHybridBasePresenter
    /**
     * Created in onCreateView, so showAlarms and refreshAlarms must not be called before it.
     */
    private lateinit var mAlarmsAdapter: AlarmsAdapter

    override fun setPresenter(presenter: HomeAlertsHybridBasePresenter) {
        mPresenter = presenter
    }

    /** The tracer follows the tab's enabled state. */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            tracer?.start()
        } else {
            tracer?.stop("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentHomeAlertsHybridBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_alerts_hybrid,
            container,
            false,
            bindingComponent
        )
        binding.btAddAlarm.setOnClickListener {
            mPresenter.addAlarm(null)
        }
        binding.layoutNotificationAppsDetail.setOnClickListener {
            NotificationDialLandingActivity.launch(this)
        }
        // The presenter learns only that a click happened, not the switch's new checked state.
        binding.swScheduled.setOnClickListener {
            mPresenter.toggleEnabled()
        }
        mAlarmsAdapter = AlarmsAdapter()
        mAlarmsAdapter.setListener(object : AlarmsAdapter.OnAlarmClickListener {
            override fun onSwitchAlarm(alarm: Alarm) {
                // Asks for the opposite of the alarm's current state. An active alarm gives
                // enableAlarm(alarm, false); an inactive one gives true.
                mPresenter.enableAlarm(alarm, !alarm.isActive)
            }

            override fun onEditAlarm(alarm: Alarm) {
                mPresenter.addAlarm(alarm)
            }
        })
        binding.recyclerViewAlarm.layoutManager =
            LinearLayoutManager(binding.recyclerViewAlarm.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewAlarm.adapter = mAlarmsAdapter
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onResume, which starts the tracer; every tracer call uses ?. and is skipped
        // while the tracer is null.
        initTracer("alert_view")
    }

    override fun onResume() {
        super.onResume()
        // Covers onResume arriving before setPresenter: the presenter is then simply not started.
        if (::mPresenter.isInitialized) {
            mPresenter.start()
        }
        tracer?.start()
    }

    override fun onPause() {
        if (::mPresenter.isInitialized) {
            mPresenter.stop()
        }
        tracer?.stop("")
        super.onPause()
    }

    override fun showMaxAlarmsReached() {
        // Dialogs go on the child fragment manager, and only while isActive holds; a call at any
        // other time shows nothing.
        if (isActive) {
            DialogUtils.INSTANCE.showMaxNumberOfAlarmsDialog(childFragmentManager)
        }
    }

    override fun navigateToSetAlarm(deviceId: String, alarms: ArrayList<Alarm>, alarm: Alarm?) {
        // A detached fragment has no context, and the navigation is then dropped without notice.
        val context = context ?: return
        AlarmActivity.start(context, deviceId, alarms, alarm)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showPermissionErrors(vararg permissionCodes: PermissionCodes) {
        PermissionManager.instance.requestPermissionsForErrors(context, permissionCodes.toCollection(ArrayList()))
    }

    override fun showBleError() {
        if (isActive) {
            DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
        }
    }

    override fun showGenericError() {
        if (isActive) {
            DialogUtils.INSTANCE.showSetAlarmFailedDialog(childFragmentManager)
        }
    }

    override fun showAlarms(alarms: List<Alarm>) {
        mAlarmsAdapter.setAlarms(alarms)
    }

    override fun showEmptyState(isEmpty: Boolean) {
        val binding = mBinding.get() ?: return
        // Exactly one of the empty background and the alert content is visible: isEmpty true shows
        // the background and hides the content.
        binding.bgEmptyList.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.layoutContentAlert.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /** Alarms can only be set on a connected watch, so the alarm row shows only then. */
    override fun setDeviceConnected(isConnected: Boolean) {
        val binding = mBinding.get() ?: return
        // Forces the content on and the empty background off, undoing an earlier
        // showEmptyState(true). A later showEmptyState call overrides this in turn.
        binding.bgEmptyList.visibility = View.GONE
        binding.layoutContentAlert.visibility = View.VISIBLE
        val alarmsVisibility = if (isConnected) View.VISIBLE else View.GONE
        binding.btAddAlarm.visibility = alarmsVisibility
        binding.recyclerViewAlarm.visibility = alarmsVisibility
    }

    override fun setToggle(isChecked: Boolean) {
        mBinding.get()?.swScheduled?.isChecked = isChecked
    }

    /** Green marks do-not-disturb on, gray off. */
    override fun setEnabledState(isEnabled: Boolean) {
        val binding = mBinding.get() ?: return
        // Needs both the binding and a context; if either is missing, the text color stays as it
        // was.
        val context = context ?: return
        binding.tvDoNotDisturbState.setTextColor(ContextCompat.getColor(context, if (isEnabled) R.color.greenLight else R.color.fossilTextGray))
    }

    override fun refreshAlarms() {
        // Redraws every row from the adapter's current list; showAlarms is the call that hands the
        // adapter a new list.
        mAlarmsAdapter.notifyDataSetChanged()
    }
}
