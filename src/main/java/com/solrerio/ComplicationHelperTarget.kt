/*
 * Shows three selectable rows in a bottom sheet and forwards a tap on row i to the presenter as
 * selectType(i). onCreate injects the fragment's dependencies with this fragment as the view in
 * ComplicationModule, and the presenter arrives through setPresenter. onActivityCreated gives the
 * presenter the activity-scoped NotificationSettingViewModel, onResume starts it and onPause stops
 * it. The presenter answers through showSelectedType, which marks one row, and through close,
 * which dismisses the sheet.
 */
package com.solrerio

import com.portfolio.platform.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract
import com.portfolio.platform.view.FlexibleTextView

/**
 * Bottom sheet that picks whom calls or messages are allowed from. The setting it edits is the
 * one last published in the host activity's NotificationSettingViewModel.
 */
class ComplicationHelperTarget : BottomSheetDialogFragment(), NotificationSettingsTypeContract.View {
    /**
     * Filled by the injection in onCreate and first read in onActivityCreated, which runs later,
     * so the lateinit value is set by then.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private val bindingComponent = FragmentDataBindingComponent(this)
    private lateinit var mBinding: AutoClearedValue<FragmentNotificationSettingsTypeBinding>
    /**
     * Null until setPresenter runs; every use goes through ?., so a tap before then does nothing.
     */
    private var mPresenter: NotificationSettingsTypeContract.Presenter? = null

    override fun setPresenter(presenter: NotificationSettingsTypeContract.Presenter) {
        mPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated reads viewModelFactory, because reading a lateinit
        // property before it is set throws.
        PortfolioApp.instance.appComponent.plus(ComplicationModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNotificationSettingsTypeBinding>(
            inflater,
            R.layout.fragment_notification_settings_type,
            container,
            false,
            bindingComponent
        )
        // The labels of options 0, 1 and 2, as the calls-and-messages screen shows them.
        binding.ftvTypeFirst.text = LanguageHelper.getString(PortfolioApp.instance, 2131820553)
        binding.ftvTypeSecond.text = LanguageHelper.getString(PortfolioApp.instance, 2131820554)
        binding.ftvTypeThird.text = LanguageHelper.getString(PortfolioApp.instance, 2131820555)
        binding.ftvTypeFirst.setOnClickListener { mPresenter?.selectType(0) }
        binding.ftvTypeSecond.setOnClickListener { mPresenter?.selectType(1) }
        binding.ftvTypeThird.setOnClickListener { mPresenter?.selectType(2) }
        // showSelectedType reads the binding from here and returns early when get() gives null.
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The provider is scoped to the activity, so the setting edited here is whatever other
            // users of this activity's view model last published to it.
            mPresenter?.setViewModel(ViewModelProviders.of(it, viewModelFactory).get(NotificationSettingViewModel::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.start()
    }

    override fun onPause() {
        mPresenter?.stop()
        super.onPause()
    }

    override fun showSelectedType(index: Int) {
        val binding = mBinding.get() ?: return
        val rows: List<FlexibleTextView> = listOf(binding.ftvTypeFirst, binding.ftvTypeSecond, binding.ftvTypeThird)
        // Only the row whose position equals index is selected. For example, index 1 selects the
        // second row and clears the other two, and an index outside 0 to 2 clears all three.
        rows.forEachIndexed { i, row -> row.isSelected = i == index }
    }

    override fun close() {
        // Allowing state loss lets the sheet close even after the activity has saved its state,
        // where plain dismiss() would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        val TAG: String = ComplicationHelperTarget::class.java.simpleName

        fun newInstance(): ComplicationHelperTarget {
            return ComplicationHelperTarget()
        }
    }
}
