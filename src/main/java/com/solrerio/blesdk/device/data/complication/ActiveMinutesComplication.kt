/*
 * Active minutes complication that fixes its id to ACTIVE_MINUTES and pins its data config to a
 * percentage circle config. Callers build it with data only, with position and theme, or from a
 * parcel through CREATOR. Every path hands its fields to Complication.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig

class ActiveMinutesComplication : Complication {

    /**
     * When omitted, the data config defaults to a percentage circle config built with false.
     */
    constructor(dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)) : super(
        ComplicationId.ACTIVE_MINUTES,
        dataConfig
    )

    constructor(
        positionConfig: ComplicationPositionConfig,
        themeConfig: ComplicationThemeConfig = ComplicationThemeConfig(ComplicationThemeConfig.getDefaultFontColor()),
        dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)
    ) : super(ComplicationId.ACTIVE_MINUTES, dataConfig, positionConfig, themeConfig)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Casts the base value, so a different config type there would throw ClassCastException.
     */
    override val dataConfig: PercentageCircleComplicationDataConfig
        get() = super.dataConfig as PercentageCircleComplicationDataConfig

    companion object CREATOR : Parcelable.Creator<ActiveMinutesComplication> {

        override fun newArray(size: Int): Array<ActiveMinutesComplication?> {
            return arrayOfNulls(size)
        }

        /**
         * Delegates to the parcel constructor, which leaves the reading to Complication.
         */
        override fun createFromParcel(parcel: Parcel): ActiveMinutesComplication {
            return ActiveMinutesComplication(parcel)
        }
    }
}
