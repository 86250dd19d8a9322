package com.solrerio.blesdk.model.background.config.position

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.blesdk.contract.JSONAbleObject
import org.json.JSONObject

/**
 * This class describes the position of  background image component in the watchface.
 *
 * @param angle the angle of image component. The top of watch is zero with increasing in clockwise order.
 * @param distanceFromCenter the distance between the center of the clock(pivot point) and background image component.
 * @param zIndex the z-axis ordering(z index) of the image.
 * In android, z index essentially controls the stacking order of the different things on the screen.
 * It is used to specify to system which view should come to foreground(top) or which should go to background(bottom).
 */
class BackgroundPositionConfig(
    val angle: Int,
    val distanceFromCenter: Int,
    val zIndex: Int
) : JSONAbleObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (angle, distance, z index) must match the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(angle)
        dest?.writeInt(distanceFromCenter)
        dest?.writeInt(zIndex)
    }

    /**
     * This delegates to the primary constructor, so unparceled values also pass through
     * validate().
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Every construction path runs this check. An instance never holds out-of-range values, and
     * bad input throws IllegalArgumentException.
     */
    init {
        validate()
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        // Angle is inclusive 0..359, so a full turn of 360 is rejected and must be given as 0.
        require(angle in MIN_ANGLE..MAX_ANGLE) { "angle($angle) is out of range [$MIN_ANGLE, $MAX_ANGLE]." }
        require(distanceFromCenter in MIN_DISTANCE_FROM_CENTER..MAX_DISTANCE_FROM_CENTER) {
            "distanceFromCenter($distanceFromCenter) is out of range [$MIN_DISTANCE_FROM_CENTER, $MAX_DISTANCE_FROM_CENTER]."
        }
        // Zero is accepted and there is no upper bound.
        require(zIndex >= MIN_Z_INDEX) { "z index($zIndex) must be larger than [$MIN_Z_INDEX]." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BackgroundPositionConfig

        if (angle != other.angle) return false
        if (distanceFromCenter != other.distanceFromCenter) return false
        if (zIndex != other.zIndex) return false

        return true
    }

    /**
     * For example, angle 90, distance 62 and z index 1 give (90*31+62)*31+1 = 88413.
     */
    override fun hashCode(): Int {
        var result = angle
        result = 31 * result + distanceFromCenter
        result = 31 * result + zIndex
        return result
    }

    /**
     * distanceFromCenter is serialized under the key "distance" and zIndex under "z_index".
     */
    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("angle", angle)
            .put("distance", distanceFromCenter)
            .put("z_index", zIndex)

    companion object {
        @Keep
        const val RECOMMENDED_DISTANCE_FROM_CENTER = 62

        @Keep
        const val MAX_ANGLE = 359
        @Keep
        const val MIN_ANGLE = 0

        @Keep
        const val MAX_DISTANCE_FROM_CENTER = 120
        @Keep
        const val MIN_DISTANCE_FROM_CENTER = 0

        @Keep
        const val MIN_Z_INDEX = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundPositionConfig> {
            override fun createFromParcel(parcel: Parcel): BackgroundPositionConfig =
                BackgroundPositionConfig(parcel)

            override fun newArray(size: Int): Array<BackgroundPositionConfig?> =
                arrayOfNulls(size)
        }
    }
}
