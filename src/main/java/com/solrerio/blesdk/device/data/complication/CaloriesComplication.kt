/*
 * Calories complication bound to the CALORIES id with a percentage circle data config. Its
 * constructors differ only in which of data, position and theme the caller supplies, or they
 * rebuild from a parcel. All of them pass through to Complication.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig

/**
 *  CaloriesComplication represent a calories data complication in watch app.
 *  - Use to show calories on watch interface.
 */
class CaloriesComplication : Complication {

    /**
     * With no argument, the data config is a percentage circle config built with false.
     */
    constructor(dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)) : super(
        ComplicationId.CALORIES,
        dataConfig
    )

    constructor(
        positionConfig: ComplicationPositionConfig,
        themeConfig: ComplicationThemeConfig = ComplicationThemeConfig(ComplicationThemeConfig.getDefaultFontColor()),
        dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)
    ) : super(ComplicationId.CALORIES, dataConfig, positionConfig, themeConfig)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The cast assumes the base holds a percentage circle config; otherwise it throws
     * ClassCastException.
     */
    override val dataConfig: PercentageCircleComplicationDataConfig
        get() = super.dataConfig as PercentageCircleComplicationDataConfig

    companion object CREATOR : Parcelable.Creator<CaloriesComplication> {
        /**
         * Pairs with the parcel constructor so Android can rebuild instances.
         */
        override fun createFromParcel(parcel: Parcel): CaloriesComplication {
            return CaloriesComplication(parcel)
        }

        override fun newArray(size: Int): Array<CaloriesComplication?> {
            return arrayOfNulls(size)
        }
    }
}
