/*
 * Inflates the units layout, gives each of four TabLayouts a metric and an imperial tab, and keeps
 * them so the presenter's show calls can select a tab by Unit. The presenter arrives through
 * setPresenter and is reached through a nullable field, so tab changes and lifecycle calls made
 * before it is set are dropped without error. Show, loading and error calls are ignored whenever
 * isActive is false.
 */
package com.solrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.portfolio.platform.R
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.view.RTLImageView

/**
 * Preferred units screen: one metric/imperial tab row each for height, weight, distance and
 * temperature. A tab the user selects goes to the presenter; the presenter's show calls select
 * the tabs.
 */
class PreferredUnitFragment : BaseFragment(), UnitView {
    private var mPresenter: UnitPresenter? = null
    private var tlHeightUnit: TabLayout? = null
    private var tlWeightUnit: TabLayout? = null
    private var tlDistanceUnit: TabLayout? = null
    private var tlTemperatureUnit: TabLayout? = null

    companion object {
        val TAG: String = PreferredUnitFragment::class.java.simpleName

        fun newInstance(): PreferredUnitFragment {
            return PreferredUnitFragment()
        }
    }

    override fun getLogTag(): String = TAG

    override fun setPresenter(presenter: UnitPresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_preferred_unit, container, false)
        // The !! calls fail at inflation with NullPointerException if the layout lacks one of
        // these ids.
        tlHeightUnit = setUpUnitTabs(view.findViewById<TabLayout>(R.id.tl_height_unit)!!) { mPresenter?.setHeightUnit(it) }
        tlWeightUnit = setUpUnitTabs(view.findViewById<TabLayout>(R.id.tl_weight_unit)!!) { mPresenter?.setWeightUnit(it) }
        tlDistanceUnit = setUpUnitTabs(view.findViewById<TabLayout>(R.id.tl_distance_unit)!!) { mPresenter?.setDistanceUnit(it) }
        tlTemperatureUnit = setUpUnitTabs(view.findViewById<TabLayout>(R.id.tl_temperature_unit)!!) { mPresenter?.setTemperatureUnit(it) }
        view.findViewById<RTLImageView>(R.id.iv_back)!!.setOnClickListener {
            // Back finishes the whole host activity instead of popping this fragment.
            activity?.finish()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Starting here reloads the user each time the screen comes back to the foreground.
        mPresenter?.start()
    }

    override fun onPause() {
        super.onPause()
        mPresenter?.stop()
    }

    /**
     * Tab 0 is metric, tab 1 imperial.
     */
    private fun setUpUnitTabs(tabLayout: TabLayout, onUnitSelected: (Unit) -> kotlin.Unit): TabLayout {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.unit_metric))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.unit_imperial))
        // The listener is attached after both tabs exist, so any selection made while adding them
        // reaches no listener.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only position 1 means imperial; any other position is read as metric.
                onUnitSelected(if (tab.position == 1) Unit.IMPERIAL else Unit.METRIC)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting the current tab sends nothing, so tapping the chosen unit again causes
            // no save.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        return tabLayout
    }

    private fun selectUnit(tabLayout: TabLayout?, unit: Unit) {
        if (!isActive()) return
        // Selecting a tab in code also fires onTabSelected above, which calls the presenter's
        // setter with the unit the user already has. updateUnit returns on an equal unit, so the
        // loop ends there.
        tabLayout?.getTabAt(if (unit == Unit.IMPERIAL) 1 else 0)?.select()
    }

    override fun showHeightUnit(unit: Unit) = selectUnit(tlHeightUnit, unit)

    override fun showWeightUnit(unit: Unit) = selectUnit(tlWeightUnit, unit)

    override fun showDistanceUnit(unit: Unit) = selectUnit(tlDistanceUnit, unit)

    override fun showUnit(unit: Unit) = selectUnit(tlTemperatureUnit, unit)

    override fun showLoading() {
        if (isActive()) showLoadingDialog()
    }

    override fun hideLoading() {
        if (isActive()) hideLoadingDialog()
    }

    override fun showErrorMessage(i: Int, str: String) {
        if (isActive()) {
            DialogUtils.INSTANCE.showErrorForResponseCode(i, str, childFragmentManager)
        }
    }
}
