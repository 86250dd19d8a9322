/*
 * Second time zone complication tied to ComplicationId.SECOND_TIMEZONE. Both public constructors
 * require a TimeZoneTwoComplicationDataConfig, since there is no default.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.complication.config.data.TimeZoneTwoComplicationDataConfig
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig

class TimeZoneTwoComplication : Complication {
  /**
   * The cast holds for objects built through the public constructors. After unparceling, it
   * depends on the data config type stored in the Parcel.
   */
  override val dataConfig: TimeZoneTwoComplicationDataConfig
    get() = super.dataConfig as TimeZoneTwoComplicationDataConfig

  private constructor(parcel: Parcel) : super(parcel)

  /**
   * Position defaults to the top slot at angle 0 and distance 62, and theme defaults to the
   * default font color.
   */
  constructor(timeZoneTwoComplicationDataConfig: TimeZoneTwoComplicationDataConfig) :
      super(ComplicationId.SECOND_TIMEZONE, timeZoneTwoComplicationDataConfig)

  constructor(timeZoneTwoComplicationDataConfig: TimeZoneTwoComplicationDataConfig,
              positionConfig: ComplicationPositionConfig,
              themeConfig: ComplicationThemeConfig = ComplicationThemeConfig(ComplicationThemeConfig.getDefaultFontColor())) :
      super(ComplicationId.SECOND_TIMEZONE, timeZoneTwoComplicationDataConfig, positionConfig, themeConfig)

  companion object CREATOR : Parcelable.Creator<TimeZoneTwoComplication> {
    // Reached directly or through Complication.CREATOR, which rewinds so that the id is read again
    // here.
    override fun createFromParcel(parcel: Parcel): TimeZoneTwoComplication = TimeZoneTwoComplication(
        parcel)

    override fun newArray(size: Int): Array<TimeZoneTwoComplication?> = arrayOfNulls(size)
  }
}
