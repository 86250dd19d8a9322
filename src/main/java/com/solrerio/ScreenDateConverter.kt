package com.solrerio

import com.portfolio.platform.PortfolioApp
import java.util.Date
import java.util.TimeZone

/**
 * Small date conversions the screens share: the day a date falls on, the phone's offset from UTC
 * and the 12-hour label of an hour of the day.
 */
object ScreenDateConverter {

    /** The start of the local day the date falls on. */
    @JvmStatic
    fun convertDate(date: Date): Date = BaseDateHelper.getStartOfDay(date)

    /** The phone's current offset from UTC, in seconds (daylight saving included). */
    @JvmStatic
    fun getOffsetSeconds(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

    /**
     * The hour of the day (0 to 23) on the 12-hour clock with its am or pm suffix: 0 gives 12 am,
     * 12 gives 12 pm and 13 gives 1 pm.
     */
    @JvmStatic
    fun formatHour(hourOfDay: Int): String {
        val isAm = hourOfDay < 12
        var hour = hourOfDay % 12
        if (hour == 0) {
            hour = 12
        }
        val format = LanguageHelper.getString(PortfolioApp.companion.getInstance(), if (isAm) 2131821661 else 2131821663)
        return String.format(format, hour)
    }
}
