/*
 * Shows a bottom-sheet dialog where the user picks a time of day with up to three number pickers:
 * hour, minute and an optional two-value picker. The presenter pushes state in through
 * setupNumberPickers, setTime and showTitle. Each picker change and the confirm button call back
 * into it. setPresenter must run before onResume or any listener fires, because mPresenter is
 * lateinit and reading it earlier throws.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager

class InactivityNudgeTimeFragment : BottomSheetDialogFragment(), InactivityNudgeTimeView {
    private lateinit var mPresenter: InactivityNudgeTimePresenter
    lateinit var mBinding: AutoClearedValue<InactivityNudgeTimeBinding>
    private val binding: BindingComponent = FragmentDataBindingComponent(this)

    companion object {
        val TAG: String = InactivityNudgeTimeFragment::class.java.simpleName

        fun newInstance(): InactivityNudgeTimeFragment {
            return InactivityNudgeTimeFragment()
        }
    }

    /**
     * Each listener sends the full time: its own new value plus the other pickers' current values,
     * with hour and minute as strings and a flag that is true only when the third picker is at 1.
     */
    override fun setupNumberPickers(is24Hour: Boolean) {
        mBinding.value?.let {
            it.numberPickerTwo.minValue = 0
            it.numberPickerTwo.maxValue = 59
            it.numberPickerTwo.setOnValueChangedListener { picker, oldValue, newValue ->
                mPresenter.updateTime(
                    it.numberPickerOne.value.toString(),
                    newValue.toString(),
                    it.numberPickerThree.value == 1
                )
            }
            // In 12-hour mode the hour runs 1 to 12 and the third picker shows the two looked-up
            // labels for values 0 and 1. return@let skips the 24-hour setup below.
            if (!is24Hour) {
                it.numberPickerOne.minValue = 1
                it.numberPickerOne.maxValue = 12
                it.numberPickerOne.setOnValueChangedListener { picker, oldValue, newValue ->
                    mPresenter.updateTime(
                        newValue.toString(),
                        it.numberPickerTwo.value.toString(),
                        it.numberPickerThree.value == 1
                    )
                }
                val am = LanguageHelper.getString(PortfolioApp.instance(), 2131820565)
                val pm = LanguageHelper.getString(PortfolioApp.instance(), 2131820567)
                it.numberPickerThree.visibility = View.VISIBLE
                it.numberPickerThree.minValue = 0
                it.numberPickerThree.maxValue = 1
                it.numberPickerThree.displayedValues = arrayOf(am, pm)
                it.numberPickerThree.setOnValueChangedListener { picker, oldValue, newValue ->
                    mPresenter.updateTime(
                        it.numberPickerOne.value.toString(),
                        it.numberPickerTwo.value.toString(),
                        newValue == 1
                    )
                }
                return@let
            }
            // In 24-hour mode the hour runs 0 to 23, the third picker is hidden and the flag sent
            // is always false.
            it.numberPickerOne.minValue = 0
            it.numberPickerOne.maxValue = 23
            it.numberPickerOne.setOnValueChangedListener { picker, oldValue, newValue ->
                mPresenter.updateTime(
                    newValue.toString(),
                    it.numberPickerTwo.value.toString(),
                    false
                )
            }
            it.numberPickerThree.visibility = View.GONE
        }
    }

    /**
     * In 12-hour mode, 810 minutes gives hours 13, so the third picker is set to 1 and the hour to
     * 1. 30 minutes gives hours 0, shown as 12 with the third picker at 0. Both cases show 30
     * minutes.
     */
    override fun setTime(minutes: Int, is24Hour: Boolean) {
        val hours = minutes / 60
        var hours2 = hours
        var amPmInt = 0
        if (!is24Hour) {
            if (hours >= 12) {
                amPmInt = 1
                hours2 = hours - 12
            } else {
                amPmInt = 0
                hours2 = hours
            }
            if (hours2 == 0) {
                hours2 = 12
            }
        }
        mBinding.value?.let {
            it.numberPickerOne.value = hours2
            it.numberPickerTwo.value = minutes % 60
            it.numberPickerThree.value = amPmInt
        }
    }

    override fun setPresenter(presenter: InactivityNudgeTimePresenter) {
        this.mPresenter = presenter
    }

    /**
     * showErrorDialog uses this check, so no dialog opens once the fragment is detached, being
     * removed or its activity is finishing.
     */
    override fun isActive(): Boolean {
        val activity = activity
        return isAdded && !isRemoving && activity != null && !activity.isFinishing
    }

    /**
     * dismissAllowingStateLoss still closes the dialog after state has been saved, where dismiss
     * would throw.
     */
    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun showTitle(title: String) {
        mBinding.value?.titleText?.text = title
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The theme background is applied only when the theme returns a non-empty color string.
        val nudgeTimeBinding: InactivityNudgeTimeBinding = DataBindingUtil.inflate(layoutInflater, 2131558523, viewGroup, false, binding)
        val background = ThemeManager.getInstance().getColor("background")
        if (!TextUtils.isEmpty(background)) {
            (nudgeTimeBinding.rootBackground as ViewGroup).setBackgroundColor(Color.parseColor(background))
        }
        nudgeTimeBinding.confirmButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    mPresenter.save()
                }
            }
        )
        // This is stored before returning so that onViewCreated and the presenter-driven methods
        // can reach the views. Those methods do nothing while mBinding.value is null.
        mBinding = AutoClearedValue(this, nudgeTimeBinding)
        return nudgeTimeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The presenter stops before the fragment pauses and starts only after it has resumed.
     */
    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mBinding.value?.let {
            // This runs after the first layout pass, once the sheet's parent has its
            // CoordinatorLayout params. That parent must carry a BottomSheetBehavior, or the cast
            // or !! throws. The listener sets state 3 and then unregisters, so later layouts do
            // not reset the sheet.
            it.root.viewTreeObserver.addOnGlobalLayoutListener(
                object :
                ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val parent = it.rootBackground.parent
                        parent as View
                        val layoutParams = parent.layoutParams
                        val bottomSheetBehavior =
                            (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                        bottomSheetBehavior!!.setState(3)
                        it.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Forwards the index unchanged to the presenter.
     */
    fun updateSelectedTime(i: Int) {
        mPresenter.setNudgeTimeType(i)
    }

    /**
     * fragmentManager!! is reached only after isActive has confirmed the fragment is added.
     */
    override fun showErrorDialog(description: String) {
        if (isActive()) {
            DialogUtils.INSTANCE.showDndScheduledTimeErrorDialog(fragmentManager!!, description)
        }
    }
}
