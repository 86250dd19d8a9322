/*
 * Shows the add or edit alarm screen, passing user input to an AlarmPresenter and drawing the
 * state the presenter sends back through the AlarmView callbacks. onCreateView inflates the
 * binding, wires its controls in setupBinding and then wraps the binding in a
 * FragmentLifecycleHolder. Later view updates read the binding through mBinding.get() with safe
 * calls, so they do nothing when it yields null. Day toggles, the repeat switch, the three number
 * pickers and the save button call presenter methods, and the presenter answers through showTime,
 * showDaysRepeat, showRepeat and the dialog or close callbacks. Dialog outcomes come back through
 * forwardActivityResult, keyed by dialog tag.
 */
package com.solrerio

import com.portfolio.platform.uirenew.alarm.AlarmPresenter
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.view.FlexibleTextView
import java.util.Calendar
import androidx.databinding.DataBindingUtil

/**
 *  Alarm Screen.
 */
class AlarmFragment : BasePermissionFragment(), AlarmView, AlertDialogFragment.DialogListener {
    /**
     * Set only through setPresenter. Because it is lateinit, onResume or any control listener that
     * runs before setPresenter throws.
     */
    lateinit var mPresenter: AlarmPresenter
    /**
     * Assigned at the end of onCreateView. Every later read goes through get() with safe calls, so
     * a null result turns an update into a no-op.
     */
    lateinit var mBinding: FragmentLifecycleHolder<AlarmBinding>

    /**
     * Closes the screen when the alarm was set, otherwise shows the set alarm failed dialog.
     */
    override fun showSetAlarmComplete(alarm: Alarm, isSuccess: Boolean) {
        FLogger.local.d(TAG, "showSetAlarmComplete: alarm = $alarm, isSuccess = $isSuccess")
        // On success the hosting activity finishes. On failure the screen stays open, and the
        // dialog is shown only while the fragment is active.
        if (isSuccess) {
            activity?.finish()
        } else {
            if (isActive()) {
                DialogUtils.INSTANCE.showSetAlarmFailedDialog(childFragmentManager)
            }
        }
    }

    /**
     * Display set data failed dialog.
     *
     * */
    override fun showDeviceSetDataFailed() {
        if (isActive()) {
            DialogUtils.INSTANCE.showDeviceSetDataFailedDialog(childFragmentManager)
        }
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * Setup AlarmBinding and assign listeners for it.
     *
     * */
    fun setupBinding(alarmBinding: AlarmBinding) {
        // Before any listener is attached, each day view gets the selected or unselected style
        // from its current isSelected state, so the first draw matches the inflated selection.
        if (alarmBinding.daySunday.isSelected) {
            alarmBinding.daySunday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.daySunday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.dayMonday.isSelected) {
            alarmBinding.dayMonday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.dayMonday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.dayTuesday.isSelected) {
            alarmBinding.dayTuesday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.dayTuesday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.dayWednesday.isSelected) {
            alarmBinding.dayWednesday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.dayWednesday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.dayThursday.isSelected) {
            alarmBinding.dayThursday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.dayThursday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.dayFriday.isSelected) {
            alarmBinding.dayFriday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.dayFriday.applyStateStyle("flexible_tv_unselected")
        }
        if (alarmBinding.daySaturday.isSelected) {
            alarmBinding.daySaturday.applyStateStyle("flexible_tv_selected")
        } else {
            alarmBinding.daySaturday.applyStateStyle("flexible_tv_unselected")
        }
        alarmBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // This only asks for confirmation. mPresenter.deleteAlarm runs later, from
        // forwardActivityResult under the CONFIRM_DELETE_ALARM tag.
        alarmBinding.ivDelete.setOnClickListener {
            DialogUtils.INSTANCE.showDeleteAlarmConfirmDialog(childFragmentManager)
        }
        // Keeps the presenter and the days row in step. Unchecking hides clDaysRepeat but leaves
        // the selected days as they are.
        alarmBinding.swRepeat.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setRepeatEnabled(isChecked)
            alarmBinding.clDaysRepeat.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        alarmBinding.btnSave.setOnClickListener {
            mPresenter.saveAlarm()
        }
        // Each day listener flips the view's selection, restyles the view and reports the new
        // state, not the old one, with the matching Calendar constant (SUNDAY is 1 through
        // SATURDAY is 7).
        alarmBinding.daySunday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_sunday)!!)
            onDayToggled(Calendar.SUNDAY, isSelected)
        }
        alarmBinding.dayMonday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_monday)!!)
            onDayToggled(Calendar.MONDAY, isSelected)
        }
        alarmBinding.dayTuesday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_tuesday)!!)
            onDayToggled(Calendar.TUESDAY, isSelected)
        }
        alarmBinding.dayWednesday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_wednesday)!!)
            onDayToggled(Calendar.WEDNESDAY, isSelected)
        }
        alarmBinding.dayThursday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_thursday)!!)
            onDayToggled(Calendar.THURSDAY, isSelected)
        }
        alarmBinding.dayFriday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_friday)!!)
            onDayToggled(Calendar.FRIDAY, isSelected)
        }
        alarmBinding.daySaturday.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            applyDayStyle(it.findViewById(R.id.day_saturday)!!)
            onDayToggled(Calendar.SATURDAY, isSelected)
        }
        // The hour picker runs from 1 to 12. Each picker listener rebuilds the whole time from its
        // new value plus the other two pickers' current values, passed as strings. The third
        // argument is true when numberPickerThree is at 1. For example, moving this picker to 7
        // with minutes at 5 and the third picker at 1 calls updateTime("7", "5", true).
        alarmBinding.numberPickerOne.minValue = 1
        alarmBinding.numberPickerOne.maxValue = 12
        alarmBinding.numberPickerOne.setOnValueChangedListener { _, _, newVal ->
            val minutes = alarmBinding.numberPickerTwo.value
            val hoursIn24 = alarmBinding.numberPickerThree.value == 1
            mPresenter.updateTime(newVal.toString(), minutes.toString(), hoursIn24)
        }
        // The minute picker covers 0 to 59. Minutes are passed without zero padding, so 5 is sent
        // as "5".
        alarmBinding.numberPickerTwo.minValue = 0
        alarmBinding.numberPickerTwo.maxValue = 59
        alarmBinding.numberPickerTwo.setOnValueChangedListener { _, _, newVal ->
            val hours = alarmBinding.numberPickerOne.value
            val hoursIn24 = alarmBinding.numberPickerThree.value == 1
            mPresenter.updateTime(hours.toString(), newVal.toString(), hoursIn24)
        }
        // The two label strings are upper-cased and shown in place of the third picker's values 0
        // and 1, in that order.
        val strAm = LanguageHelper.getString(PortfolioApp.instance, 2131820565).toUpperCase()
        val strPm = LanguageHelper.getString(PortfolioApp.instance, 2131820567).toUpperCase()
        alarmBinding.numberPickerThree.minValue = 0
        alarmBinding.numberPickerThree.maxValue = 1
        alarmBinding.numberPickerThree.displayedValues = arrayOf(strAm, strPm)
        // The flag comes from newVal, while hour and minute are read from the other two pickers.
        alarmBinding.numberPickerThree.setOnValueChangedListener { _, _, newVal ->
            val hour = alarmBinding.numberPickerOne.value
            val minute = alarmBinding.numberPickerTwo.value
            val hoursIn24 = newVal == 1
            mPresenter.updateTime(hour.toString(), minute.toString(), hoursIn24)
        }
    }

    /**
     * Setting isChecked fires the switch listener from setupBinding whenever the value actually
     * changes, which also calls setRepeatEnabled on the presenter. The visibility line covers the
     * case where the value was already equal and no listener runs.
     */
    override fun showRepeat(isRepeat: Boolean) {
        mBinding.get()?.swRepeat?.isChecked = isRepeat
        mBinding.get()?.clDaysRepeat?.visibility = if (isRepeat) View.VISIBLE else View.GONE
    }

    /**
     * Set state for save button, then changed UI.
     * */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        // Enabled state and style are set together so the button's look matches whether it can be
        // pressed. Each line fetches the binding again and does nothing if it is gone.
        mBinding.get()?.btnSave?.isEnabled = isEnabled
        if (isEnabled) {
            mBinding.get()?.btnSave?.applyStyleForState("flexible_button_primary")
        } else {
            mBinding.get()?.btnSave?.applyStyleForState("flexible_button_disabled")
        }
    }

    /**
     * Display device disconnected status
     *
     * */
    override fun showDeviceDisconnected() {
        if (!isActive) {
            return
        }
        DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
    }

    /**
     * Set alarm`s title and track the matching screen view.
     *
     * @param isEditing    : true when editing an existing alarm, false when adding a new one
     * */
    override fun setEditMode(isEditing: Boolean) {
        // The title is chosen from two string resources by mode. The tracer is then set up under a
        // matching name, and onResume and onPause later start and stop it.
        val alarmBinding = mBinding.get()
        alarmBinding?.tvTitle?.text = LanguageHelper.getString(PortfolioApp.instance, if (!isEditing) 2131820546 else 2131820566)
        trackAlarmView(isEditing)
    }

    /**
     * Uses add_alarm_view for a new alarm and edit_alarm_view for an existing one. onResume and
     * onPause reach the tracer through getTracer() with a safe call.
     */
    fun trackAlarmView(isEditing: Boolean) {
        if (!isEditing) {
            initTracer("add_alarm_view")
        } else initTracer("edit_alarm_view")
    }

    override fun onActivityBackPressed(): Boolean = false

    /**
     * Applies UI to textview which represents if a day's alarm is set
     */
    fun applyDayStyle(textView: TextView) {
        // The cast assumes every day view is a FlexibleTextView, and any other TextView throws
        // ClassCastException. The style follows isSelected, so callers must set the selection
        // first.
        val dayTextView = textView as FlexibleTextView
        if (dayTextView.isSelected) {
            dayTextView.applyStateStyle("flexible_tv_selected")
        } else {
            dayTextView.applyStateStyle("flexible_tv_unselected")
        }
    }

    /**
     * Notify presenter if a day's alarm state changed.
     *
     * @param day : The day which changed
     * @param isEnabled : alarm state of this day
     * */
    fun onDayToggled(day: Int, isEnabled: Boolean) {
        // The argument order differs from this method's: the presenter receives the flag first,
        // then the Calendar day.
        mPresenter.setDayRepeat(isEnabled, day)
    }

    /**
     * Controls if day is selected or not.
     * @param day
     * @param isEnabled
     */
    fun setDayChecked(day: Int, isEnabled: Boolean) {
        // Only the seven Calendar day constants, 1 to 7, match, and any other value is ignored.
        // The selection is set before restyling because applyDayStyle reads isSelected.
        val alarmBinding = mBinding.get()
        when (day) {
            Calendar.SUNDAY -> {
                alarmBinding?.daySunday?.isSelected = isEnabled
                alarmBinding?.daySunday?.let { applyDayStyle(it) }
            }
            Calendar.MONDAY -> {
                alarmBinding?.dayMonday?.isSelected = isEnabled
                alarmBinding?.dayMonday?.let { applyDayStyle(it) }
            }
            Calendar.TUESDAY -> {
                alarmBinding?.dayTuesday?.isSelected = isEnabled
                alarmBinding?.dayTuesday?.let { applyDayStyle(it) }
            }
            Calendar.WEDNESDAY -> {
                alarmBinding?.dayWednesday?.isSelected = isEnabled
                alarmBinding?.dayWednesday?.let { applyDayStyle(it) }
            }
            Calendar.THURSDAY -> {
                alarmBinding?.dayThursday?.isSelected = isEnabled
                alarmBinding?.dayThursday?.let { applyDayStyle(it) }
            }
            Calendar.FRIDAY -> {
                alarmBinding?.dayFriday?.isSelected = isEnabled
                alarmBinding?.dayFriday?.let { applyDayStyle(it) }
            }
            Calendar.SATURDAY -> {
                alarmBinding?.daySaturday?.isSelected = isEnabled
                alarmBinding?.daySaturday?.let { applyDayStyle(it) }
            }
        }
    }

    override fun showDaysRepeat(daysRepeat: SparseIntArray) {
        // Walks Calendar.SUNDAY (1) to SATURDAY (7), and a day is checked only when the array
        // stores that day's number under its own key. For the keys {2→2, 4→4}, Monday and
        // Wednesday are checked and the rest cleared. Missing keys read as 0, which never equals 1
        // to 7, so an empty array clears every day in either branch.
        val daySize = daysRepeat.size()
        for (i in Calendar.SUNDAY..Calendar.SATURDAY) {
            if (daySize == 0) {
                setDayChecked(i, false)
            } else {
                setDayChecked(i, daysRepeat.get(i) == i)
            }
        }
    }

    /**
     * Set time in number picker.
     *
     * @param totalMinutes : current time of alarm in minutes
     * */
    override fun showTime(totalMinutes: Int) {
        // Splits minutes since midnight into a 12-hour display. 810 gives hour 13 and minute 30,
        // which is PM and shows as 1:30 with the third picker at 1. 30 gives hour 0, shown as
        // 12:30 with the picker at 0. 750 gives hour 12, PM, reduced to 0 and shown as 12.
        var hours = totalMinutes / 60
        var setHour = hours
        val minute = totalMinutes % 60
        val isPM = setHour >= 12
        if (setHour >= 12) {
            setHour -= 12
        }
        if (setHour == 0) {
            setHour = 12
        }
        mBinding.get()?.let {
            it.numberPickerOne.value = setHour
            it.numberPickerTwo.value = minute
            it.numberPickerThree.value = if (isPM) 1 else 0
        }
    }

    /**
     * Handles the results of the set alarm failed and delete alarm confirmation dialogs.
     */
    override fun forwardActivityResult(tag: String, actionStatus: Int, data: Intent?) {
        // Calls super first, then acts only on the two tags below. Any other tag or action status
        // is ignored.
        super.forwardActivityResult(tag, actionStatus, data)
        when (tag) {
            "CONFIRM_SET_ALARM_FAILED" -> {
                when (actionStatus) {
                    // Only this action status finishes the activity; any other leaves the screen
                    // open.
                    2131362180 -> {
                        activity?.finish()
                    }
                }
            }
            "CONFIRM_DELETE_ALARM" -> {
                when (actionStatus) {
                    // Only this action status deletes the alarm through the presenter; any other
                    // leaves the alarm untouched.
                    2131363047 -> {
                        mPresenter.deleteAlarm()
                    }
                }
            }
        }
    }

    /**
     * Show delete button.
     *
     */
    override fun showDeleteButton() {
        // The delete icon is made visible only here, and nothing in this class hides it again.
        mBinding.get()?.ivDelete?.visibility = View.VISIBLE
    }

    /**
     * Return current fragment name.
     *
     * */
    override fun getFragmentName(): String = TAG

    /**
     * Set alarm presenter reference.
     *
     * @param presenter - AlarmPresenter object for dealing UI logic
     * */
    override fun setPresenter(presenter: AlarmPresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val alarmBinding: AlarmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm, container, false, getDataBindingComponent())
        // setupBinding is given the binding directly because mBinding is assigned only on the next
        // line, so setupBinding must not read mBinding.
        setupBinding(alarmBinding)
        mBinding = FragmentLifecycleHolder(this, alarmBinding)
        // Expects get() to return the binding that was just wrapped; the !! throws if it does not.
        return mBinding.get()!!.root
    }

    override fun onResume() {
        super.onResume()
        // The presenter starts on every resume and stops on every pause, paired with the tracer's
        // start and stop.
        mPresenter.start()
        getTracer()?.start()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.stop()
        getTracer()?.stop("")
    }

    companion object {
        /**
         * Serves as the log tag and as the name returned by getFragmentName and tag().
         */
        val TAG = AlarmFragment::class.java.simpleName
        /**
         * Return current fragment name.
         *
         * */
        fun tag(): String {
            return TAG
        }

        /**
         * Return new AlarmFragment object.
         *
         * */
        fun newInstance(): AlarmFragment {
            // Sets no arguments, so the caller must still supply the presenter through
            // setPresenter.
            return AlarmFragment()
        }
    }
}
