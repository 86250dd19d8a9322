/*
 * Shows a bottom sheet with three pickers (hour 1–12, minute 0–59, AM/PM) for a scheduled time,
 * and passes every picker change and reset tap to the presenter given through setPresenter. The
 * presenter drives the sheet back through showTime, setTitle and close, and is started and stopped
 * with the fragment's resume and pause. The view must be created before showTime or setTitle run,
 * because mBinding is lateinit. After the first layout pass, a one-shot listener forces the sheet
 * fully open.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.solrerio.AbstractCallback
import com.solrerio.AutoClearedValue
import com.solrerio.BaseFragment
import com.solrerio.DoNotDisturbScheduledTimeBinding
import com.solrerio.FragmentDataBindingComponent
import com.solrerio.LanguageHelper
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.NumberPicker
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.databinding.DataBindingComponent

class DoNotDisturbScheduledTimeFragment : BottomSheetDialogFragment(), DoNotDisturbScheduledTimeView {

    private val bindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    /**
     * Every read goes through value?, so a call made while the value is null does nothing.
     */
    private lateinit var mBinding: AutoClearedValue<DoNotDisturbScheduledTimeBinding>
    /**
     * Must be set through setPresenter before onResume, the reset tap or any picker change;
     * otherwise reading this lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: AbstractCallback

    override fun setPresenter(presenter: AbstractCallback) {
        mPresenter = presenter
    }

    /**
     * True only while the fragment is attached and not being removed, and its host activity exists
     * and is not finishing.
     */
    override fun isActive(): Boolean {
        val activity = activity
        return isAdded && !isRemoving && activity != null && !activity.isFinishing
    }

    /**
     * Converts minutes since midnight to 12-hour picker values; for example, 810 gives hour 13, so
     * the third picker is 1 (PM), the first is 1 and the minute is 810 % 60 = 30, which is 1:30
     * PM.
     */
    override fun showTime(totalMinutes: Int) {
        val hour = totalMinutes / 60
        val realPicker3: Int
        val realPicker2: Int
        if (hour >= 12) {
            realPicker3 = 1
            realPicker2 = hour - 12
        } else {
            realPicker3 = 0
            realPicker2 = hour
        }
        // The hour picker's range starts at 1, so hour 0 (midnight) and hour 12 (noon) both show
        // as 12.
        val realPicker1 = if (realPicker2 == 0) 12 else realPicker2
        val movement = totalMinutes % 60
        mBinding.value?.let {
            it.numberPickerOne.value = realPicker1
            it.numberPickerTwo.value = movement
            it.numberPickerThree.value = realPicker3
        }
    }

    override fun close() {
        // Allows state loss, so closing after the state has been saved does not throw.
        dismissAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        mBinding.value?.tvTitle?.text = title
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DoNotDisturbScheduledTimeBinding>(
            inflater,
            R.layout.do_not_disturb_scheduled_time,
            container,
            false,
            bindingComponent)
        binding.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.onReset()
            }

        })
        // The pickers are configured on the raw binding before it is wrapped, and their listeners
        // capture that binding directly.
        setupPickers(binding)
        mBinding = AutoClearedValue<DoNotDisturbScheduledTimeBinding>(this, binding)
        return binding.root
    }

    override fun onPause() {
        // Stops the presenter before the fragment pauses, matching the start that onResume
        // performs after super.onResume.
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.value?.let {
            val vto = it.root.viewTreeObserver
            // Registered here rather than in onCreateView because the bottom sheet's parent layout
            // params exist only once the view is attached and laid out.
            vto.addOnGlobalLayoutListener(BottomSheetExpandListener(it))
        }
    }

    fun selectPreset(position: Int) {
        // Passes the position on unchanged as the presenter's status.
        mPresenter.setStatus(position)
    }

    /**
     * Each cast assumes that rootBackground sits directly inside a view whose CoordinatorLayout
     * params carry a BottomSheetBehavior. If the hierarchy differs, the cast or the !! throws
     * during layout.
     */
    private class BottomSheetExpandListener(private val binding: DoNotDisturbScheduledTimeBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val view = binding.rootBackground as ViewGroup
            val parent = view.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Removes itself so that later layout passes do not snap the sheet back open after the
            // user drags it.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun setupPickers(binding: DoNotDisturbScheduledTimeBinding) {
        val backgroundColor = ThemeManager.getInstance().getStyleValue("background")
        // The theme color is applied only when it is non-empty; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(backgroundColor)) {
            (binding.rootBackground as ViewGroup).setBackgroundColor(
                Color.parseColor(backgroundColor))
        }
        //Hour picker
        binding.numberPickerOne.minValue = 1
        binding.numberPickerOne.maxValue = 12
        // Each of the three listeners reads the other two pickers' current values and sends the
        // full time to onEvent as hour and minute strings plus a PM flag, so the presenter always
        // gets a complete time.
        binding.numberPickerOne.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
          override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
              val pickerTwoValue = binding.numberPickerTwo.value
              val isPM = binding.numberPickerThree.value == 1
              mPresenter.onEvent(newVal.toString(), pickerTwoValue.toString(), isPM)
          }
        })

        //minute picker
        binding.numberPickerTwo.minValue = 0
        binding.numberPickerTwo.maxValue = 59
        binding.numberPickerTwo.setOnValueChangedListener (object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                val pickerOneValue = binding.numberPickerOne.value
                val isPM = binding.numberPickerThree.value == 1
                mPresenter.onEvent(pickerOneValue.toString(), newVal.toString(), isPM)
            }
        })

        //am/pm picker
        val am = LanguageHelper.getString(PortfolioApp.instance, R.string.DashboardCalories_Main_Text__Am)
        val pm = LanguageHelper.getString(PortfolioApp.instance, R.string.DashboardCalories_Main_Text__Pm)
        binding.numberPickerThree.minValue = 0
        binding.numberPickerThree.maxValue = 1
        // Index 0 shows the AM label and index 1 the PM label, which is why a value of 1 means PM
        // everywhere.
        binding.numberPickerThree.displayedValues = arrayOf(am, pm)
        binding.numberPickerThree.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                val pickerOneValue = binding.numberPickerOne.value
                val pickerTwoValue = binding.numberPickerTwo.value
                val isPM = newVal == 1
                mPresenter.onEvent(pickerOneValue.toString(), pickerTwoValue.toString(), isPM)
            }
        })
    }

    companion object {
        fun newInstance() : DoNotDisturbScheduledTimeFragment {
            return DoNotDisturbScheduledTimeFragment()
        }

        val TAG = DoNotDisturbScheduledTimeFragment::class.java.simpleName
    }

}
