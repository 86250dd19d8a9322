package com.solrerio

import android.content.Context
import com.portfolio.platform.ui.view.chart.base.BarChart
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Base of the models the dashboard charts draw. Its companion rounds a chart's scale and names
 * the days under a week's bars.
 */
abstract class BaseChartModel {

    companion object {
        /**
         * Rounds a scale's top up to the next half step of its order of magnitude, so 87 becomes
         * 90 and 1234 becomes 1500. A top of 0 or less stays as it is.
         */
        @JvmStatic
        fun calculateMax(max: Int): Int {
            if (max <= 0) {
                return max
            }
            var magnitude = 1
            while (magnitude * 10 <= max) {
                magnitude *= 10
            }
            val step = if (magnitude >= 10) magnitude / 2 else 1
            return (max + step - 1) / step * step
        }

        /**
         * The labels under a week chart's bars: the short weekday of each bar's day, whose time
         * its group carries as index.
         */
        @JvmStatic
        fun getLegendTexts(context: Context, chartModel: BarChart.ChartModel): ArrayList<String> {
            val format = SimpleDateFormat("EEE", context.resources.configuration.locale)
            val texts = ArrayList<String>()
            for (group in chartModel.data) {
                texts.add(format.format(Date(group.index)))
            }
            return texts
        }
    }
}
