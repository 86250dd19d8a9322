/*
 * Holds the set of complications assigned to a watch face and writes them under a single JSON key
 * for a device preset. The four-slot constructor places its arguments at angles 0, 90, 180 and
 * 270, all at distance 62, and the face getters find them again by those same values. Storage is a
 * HashSet, so insertion order is not kept and elements that are equal collapse into one.
 */
package com.solrerio.blesdk.device.data.complication

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig
import com.solrerio.blesdk.model.preset.DevicePresetItem
import org.json.JSONArray
import org.json.JSONObject

/**
 *  Representing for a watch face complication configuration
 */
class ComplicationConfig : DevicePresetItem {
  constructor(topFace: Complication,
              rightFace: Complication,
              bottomFace: Complication,
              leftFace: Complication) : super() {
    // These assignments mutate the caller's objects. If one instance is passed for several slots,
    // it keeps the last angle assigned and the set holds it once.
    topFace.positionConfig = ComplicationPositionConfig(0, 62)
    rightFace.positionConfig = ComplicationPositionConfig(90, 62)
    bottomFace.positionConfig = ComplicationPositionConfig(180, 62)
    leftFace.positionConfig = ComplicationPositionConfig(270, 62)
    complications.add(topFace)
    complications.add(rightFace)
    complications.add(bottomFace)
    complications.add(leftFace)
  }

  constructor(complicationAssignment: Array<Complication>) : super() {
    // Positions are kept as given, so a face getter returns null when no element sits at its angle
    // with distance 62.
    complications.addAll(complicationAssignment)
  }

  val complications = HashSet<Complication>()

  override fun toAssignmentJson(): JSONObject = JSONObject().apply {
    // The array order follows HashSet iteration, not the top, right, bottom, left order.
    put("watchFace._.config.comps", JSONArray().apply {
      complications.forEach {
        put(it.toJSONObject())
      }
    })
  }

  override fun toJSONObject(): JSONObject = toAssignmentJson()

  val topFace: Complication?
    get() = complications.firstOrNull {
      it.positionConfig.angle == 0 &&
      it.positionConfig.distanceFromCenter == 62
    }

  val rightFace: Complication?
    get() = complications.firstOrNull {
      it.positionConfig.angle == 90 &&
          it.positionConfig.distanceFromCenter == 62
    }

  val bottomFace: Complication?
    get() = complications.firstOrNull {
      it.positionConfig.angle == 180 &&
          it.positionConfig.distanceFromCenter == 62
    }

  val leftFace: Complication?
    get() = complications.firstOrNull {
      it.positionConfig.angle == 270 &&
          it.positionConfig.distanceFromCenter == 62
    }

  /**
   * Reads the base preset state first and then the list, matching writeToParcel. Each element goes
   * through Complication.CREATOR, which picks the subclass by id.
   */
  private constructor(parcel: Parcel) : super(parcel) {
    parcel.createTypedArrayList(Complication.CREATOR)?.let {
      complications.addAll(it)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (ComplicationConfig::class.java != other?.javaClass) return false

    other as ComplicationConfig

    if (complications != other.complications) return false

    return true
  }

  override fun hashCode(): Int {
    return complications.hashCode()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest?.writeTypedList(complications.toList())
  }

  companion object CREATOR : Parcelable.Creator<ComplicationConfig> {
    override fun createFromParcel(parcel: Parcel): ComplicationConfig = ComplicationConfig(parcel)

    override fun newArray(size: Int): Array<ComplicationConfig?> = arrayOfNulls(size)
  }
}
