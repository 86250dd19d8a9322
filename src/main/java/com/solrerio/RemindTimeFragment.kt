/*
 * Shows a bottom sheet for picking a reminder time, with the logic delegated to a presenter.
 * setPresenter must be called before the view is used, because mPresenter is lateinit. The view
 * inflates in onCreateView, themes its background and fills the number picker. It expands the
 * sheet on its first layout. The presenter starts in onResume and stops in onPause. Picker changes
 * and setReminderTime both report the picker value, not minutes, to the presenter through setMode.
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.portfolio.platform.manager.ThemeManager

class RemindTimeFragment : BottomSheetDialogFragment(), RemindTimeContractView {
    private val bindingComponent = FragmentDataBindingComponent(this)
    /**
     * This is set in onCreateView and read through value?, so calls are skipped when no binding is
     * held.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentRemindTimeBinding>
    private lateinit var mPresenter: AbstractController

    /**
     * Expands the bottom sheet once the layout is done, then stops listening.
     */
    class ExpandOnLayoutListener(private val binding: FragmentRemindTimeBinding) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // clRoot's parent must carry CoordinatorLayout.LayoutParams. behavior!! throws if it
            // has no BottomSheetBehavior.
            val parent = binding.clRoot.parent as View
            val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            // Removing the listener limits expansion to the first layout, so later layouts do not
            // re-expand the sheet.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRemindTimeBinding>(
            inflater,
            R.layout.fragment_remind_time,
            container,
            false,
            bindingComponent
        )
        val bgColor: String? = ThemeManager.getInstance().getStyleValue("background")
        if (!bgColor.isNullOrEmpty()) {
            val bgColorParse = Color.parseColor(bgColor)
            binding.clRoot.setBackgroundColor(bgColorParse)
        }
        // The close button resets the presenter instead of dismissing; dismissal arrives through
        // close().
        binding.btnClose.setOnClickListener { mPresenter.reset() }
        setupNumberPicker(binding)
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    // Picker values 1..6 stand for 20..120 minutes
    private fun setupNumberPicker(binding: FragmentRemindTimeBinding) {
        val minutes = mutableListOf<String>()
        val minValue = 1
        val maxValue = 6
        val step = 20
        // The loop yields six strings for 20, 40, ..., 120, one for each picker value from
        // minValue to maxValue.
        for (minute in 20..120 step step) {
            minutes.add(DateFormatHelper.formatTime(minute))
        }
        binding.numberPicker.apply {
            this.minValue = minValue
            this.maxValue = maxValue
            displayedValues = minutes.toTypedArray()
            // The presenter gets the picker value, for example 3 for the third entry.
            setOnValueChangedListener { numberPicker, oldVal, newVal ->
                mPresenter.setMode(binding.numberPicker.value)
            }
        }
    }

    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.value?.let { rtFuBinding ->
            rtFuBinding.root.viewTreeObserver.addOnGlobalLayoutListener(ExpandOnLayoutListener(rtFuBinding))
        }
    }

    override fun close() {
        // This still dismisses after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun setPresenter(presenter: AbstractController) {
        this.mPresenter = presenter
    }

    /**
     * This is true only while the fragment is attached and not being removed, with a host activity
     * that is not finishing.
     */
    override fun isActive(): Boolean {
        val activity = activity
        return isAdded && !isRemoving && activity != null && !activity.isFinishing
    }

    override fun setReminderTime(time: Int) {
        mBinding.value?.apply {
            // Integer division maps minutes to a picker value: 60 gives 3, and 70 also gives 3.
            // Setting value in code does not fire the change listener, so setMode is called here.
            numberPicker.value = time / 20
            mPresenter.setMode(numberPicker.value)
        }
    }

    companion object {
        val TAG: String = RemindTimeFragment::class.java.simpleName
        fun newInstance(): RemindTimeFragment {
            return RemindTimeFragment()
        }
    }
}
