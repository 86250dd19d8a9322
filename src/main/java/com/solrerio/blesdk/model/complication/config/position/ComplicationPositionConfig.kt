/*
 * Describes where a complication sits on the watch face as an angle and a distance from the
 * center, and writes it to JSON and to Parcels. The init block calls validate after both
 * properties are set, so the primary constructor and the Parcel constructor both reject
 * out-of-range values with IllegalArgumentException. writeToParcel and the Parcel constructor use
 * the same order, angle then distance.
 */
package com.solrerio.blesdk.model.complication.config.position

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.blesdk.contract.JSONAbleObject
import org.json.JSONObject

/**
 * This class describes the position of complication component in the watchface.
 *
 * @param angle the angle of complications component. The top of watch is zero with increasing in clockwise order.
 * @param distanceFromCenter the distance between the center of the clock(pivot point) and complication component.
 */
class ComplicationPositionConfig(val angle: Int,
                                 val distanceFromCenter: Int) : JSONAbleObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(angle)
        dest?.writeInt(distanceFromCenter)
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt())

    init {
        validate()
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        // MAX_ANGLE is 359 rather than 360, so a full turn has to be given as 0. For example, 360
        // fails while 0 and 359 pass.
        require(angle in MIN_ANGLE..MAX_ANGLE) { "angle($angle) is out of range [$MIN_ANGLE, $MAX_ANGLE]." }
        // The range is inclusive: 0 and 120 are accepted, while 121 or any negative distance
        // throws.
        require(distanceFromCenter in MIN_DISTANCE_FROM_CENTER..MAX_DISTANCE_FROM_CENTER) {
            "distanceFromCenter($distanceFromCenter) is out of range [$MIN_DISTANCE_FROM_CENTER, $MAX_DISTANCE_FROM_CENTER]."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComplicationPositionConfig

        if (angle != other.angle) return false
        if (distanceFromCenter != other.distanceFromCenter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = angle
        result = 31 * result + distanceFromCenter
        return result
    }

    /**
     * The distance goes under the JSON key "distance", not under the property name.
     */
    override fun toJSONObject(): JSONObject =
            JSONObject()
                    .put("angle", angle)
                    .put("distance", distanceFromCenter)

    companion object {

        @Keep
        const val RECOMMENDED_DISTANCE_FROM_CENTER = 62

        // Preset angles for the four compass positions, measured clockwise from the top: 0 is top,
        // 90 is right, 180 is bottom and 270 is left. All of them lie within MIN_ANGLE..MAX_ANGLE.
        @Keep
        const val TOP_COMPLICATION_ANGLE = 0
        @Keep
        const val LEFT_COMPLICATION_ANGLE = 270
        @Keep
        const val RIGHT_COMPLICATION_ANGLE = 90
        @Keep
        const val BOTTOM_COMPLICATION_ANGLE = 180

        @Keep
        const val MAX_ANGLE = 359
        @Keep
        const val MIN_ANGLE = 0

        @Keep
        const val MAX_DISTANCE_FROM_CENTER = 120
        @Keep
        const val MIN_DISTANCE_FROM_CENTER = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ComplicationPositionConfig> {
            override fun createFromParcel(parcel: Parcel): ComplicationPositionConfig =
                    ComplicationPositionConfig(parcel)

            override fun newArray(size: Int): Array<ComplicationPositionConfig?> =
                    arrayOfNulls(size)
        }
    }
}
