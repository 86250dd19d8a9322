/*
 * Models one watch face complication as an id plus data, position and theme configs, and turns it
 * into JSON for the device or into a Parcel. Subclasses fix the id and narrow the data config
 * type. The companion CREATOR peeks at the id, rewinds, and hands the Parcel to the matching
 * subclass creator. That creator's Parcel constructor then reads all four fields in the order
 * writeToParcel wrote them. Equality and hashing cover all four fields, so reassigning the mutable
 * positionConfig or themeConfig changes the hash of an instance already held in a hash set.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.complication.config.data.ComplicationDataConfig
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * Defines complication setting format and content in the watch face
 *
 * @property id define id for complication
 * @property dataConfig define the complication setting for current complication
 * @property positionConfig define position to put that complication into watch face
 * @property themeConfig define how complication look like in the watch face
 */
abstract class Complication(
    val id: ComplicationId,
    open val dataConfig: ComplicationDataConfig = EmptyComplicationConfig(),
    var positionConfig: ComplicationPositionConfig = ComplicationPositionConfig(0, 62),
    var themeConfig: ComplicationThemeConfig = ComplicationThemeConfig(ComplicationThemeConfig.getDefaultFontColor())) : JSONAbleObject(), Parcelable {

  /**
   * Reads the fields in the order id name, data, position, theme. A null read from the Parcel
   * throws through !!, and an unknown id name throws from valueOf.
   */
  constructor(parcel: Parcel) : this(
      ComplicationId.valueOf(parcel.readString()!!),
      parcel.readParcelable<ComplicationDataConfig>(ComplicationDataConfig::class.java.classLoader)!!,
      parcel.readParcelable<ComplicationPositionConfig>(ComplicationPositionConfig::class.java.classLoader)!!,
      parcel.readParcelable<ComplicationThemeConfig>(ComplicationThemeConfig::class.java.classLoader)!!)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Because runtime classes are compared, a StepComplication never equals an instance of another
    // subclass, even when all four fields match.
    if (javaClass != other?.javaClass) return false

    other as Complication

    if (id != other.id) return false
    if (dataConfig != other.dataConfig) return false
    if (positionConfig != other.positionConfig) return false
    if (themeConfig != other.themeConfig) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + dataConfig.hashCode()
    result = 31 * result + positionConfig.hashCode()
    result = 31 * result + themeConfig.hashCode()
    return result
  }

  /**
   * Produces, for example, {"name":"stepsSSE","pos":{...},"data":{...},"theme":{...}}, and for
   * EMPTY the name is JSON null. If a put throws, the error is logged and the object is returned
   * holding only the keys added before the failure.
   */
  final override fun toJSONObject(): JSONObject = JSONObject().apply {
    try {
      put("name", id.jsonName)
          .put("pos", positionConfig.toJSONObject())
          .put("data", dataConfig.toJSONObject())
          .put("theme", themeConfig.toJSONObject())
    } catch (e: JSONException) {
      SdkEventLogger.error(e)
    }
  }

  final override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must stay id name, data, position, theme so that it matches the Parcel
   * constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel?.writeString(id.name)
    parcel?.writeParcelable(dataConfig, flags)
    parcel?.writeParcelable(positionConfig, flags)
    parcel?.writeParcelable(themeConfig, flags)
  }

  companion object CREATOR : Parcelable.Creator<Complication> {
    override fun createFromParcel(parcel: Parcel): Complication {
      // Records the start position so the id can be peeked without consuming it.
      val startPosition = parcel.dataPosition()
      val id = ComplicationId.valueOf(parcel.readString()!!)
      // Rewind so that the concrete creator reads the id again
      parcel.setDataPosition(startPosition)
      // The when is exhaustive over ComplicationId, so every new id needs a branch here before the
      // code compiles.
      return when (id) {
        ComplicationId.WEATHER -> WeatherComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.HEART_RATE -> HeartRateComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.STEPS -> StepComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.DATE -> DateComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.CHANCE_OF_RAIN -> ChanceOfRainComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.SECOND_TIMEZONE -> TimeZoneTwoComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.ACTIVE_MINUTES -> ActiveMinutesComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.CALORIES -> CaloriesComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.BATTERY -> BatteryComplication.CREATOR.createFromParcel(parcel)
        ComplicationId.EMPTY -> EmptyComplication.CREATOR.createFromParcel(parcel)
      }
    }

    override fun newArray(size: Int): Array<Complication?> = arrayOfNulls(size)
  }
}
