/*
 * Steps complication whose data config is a PercentageCircleComplicationDataConfig. It always uses
 * ComplicationId.STEPS and is rebuilt from a Parcel through the base class constructor.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig

class StepComplication : Complication {
  /**
   * Narrows the inherited value by a cast, so a Parcel carrying another data config type throws
   * ClassCastException when this is accessed, not during construction.
   */
  override val dataConfig: PercentageCircleComplicationDataConfig
    get() = (super.dataConfig as PercentageCircleComplicationDataConfig)

  /**
   * Leaves position and theme at the base defaults, which place it in the top slot at angle 0 and
   * distance 62.
   */
  constructor(dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)) :
      super(ComplicationId.STEPS, dataConfig)

  constructor(positionConfig: ComplicationPositionConfig,
              themeConfig: ComplicationThemeConfig = ComplicationThemeConfig(
                  ComplicationThemeConfig.getDefaultFontColor()),
              dataConfig: PercentageCircleComplicationDataConfig = PercentageCircleComplicationDataConfig(false)
  ) : super(ComplicationId.STEPS, dataConfig, positionConfig, themeConfig)

  private constructor(parcel: Parcel) : super(parcel)

  companion object CREATOR : Parcelable.Creator<StepComplication> {
    override fun createFromParcel(parcel: Parcel): StepComplication {
      return StepComplication(parcel)
    }

    override fun newArray(size: Int): Array<StepComplication?> {
      return arrayOfNulls(size)
    }
  }
}
