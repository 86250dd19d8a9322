package com.portfolio.platform.ui.view.chart.overview

import android.content.Context
import android.util.AttributeSet
import com.solrerio.NumberFormatter

/**
 * The sleep tab's week chart: the week chart, with its legend values, minutes of sleep, shown in
 * hours.
 */
class OverviewSleepWeekChart @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : OverviewWeekChart(context, attrs, defStyleAttr, defStyleRes) {

    override fun formatLegendValue(value: Int): String {
        return if (value % 60 == 0) "${value / 60}h" else "${NumberFormatter.format(value / 60f, 1)}h"
    }
}
