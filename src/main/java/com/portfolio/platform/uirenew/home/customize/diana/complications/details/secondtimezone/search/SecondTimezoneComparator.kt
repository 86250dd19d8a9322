/*
 * Orders timezone settings by their first component, which the presenter fills with the city name.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search

import com.portfolio.platform.data.model.setting.SecondTimezoneSetting

class SecondTimezoneComparator : Comparator<SecondTimezoneSetting> {
    companion object {
        val comparator = SecondTimezoneComparator()
    }

    override fun compare(t1: SecondTimezoneSetting, t2: SecondTimezoneSetting): Int {
        // Ascending natural order of that first component.
        return t1.component1().compareTo(t2.component1())
    }
}
