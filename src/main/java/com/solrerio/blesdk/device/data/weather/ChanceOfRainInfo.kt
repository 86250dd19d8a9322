/*
 * Holds a rain probability as a whole-number percentage with an expiry timestamp in seconds, and
 * rejects any percentage outside 0 to 100 when the object is built. The check also runs for
 * objects rebuilt from a Parcel, because the Parcel constructor delegates to the primary one and
 * so runs the init block. The same two values leave the object three ways: toJSONObject keys them
 * by BleDataField through putLoggable, buildJson uses the short keys alive and rain, and
 * writeToParcel writes them in the order the Parcel constructor reads them back.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject

class ChanceOfRainInfo(
    val expiredTimeStampInSecond: Long,
    val chanceOfRain: Int
) : JSONAbleObject(), Parcelable {

    init {
        // Runs on every construction path, so an instance with chanceOfRain 101 or -1 never
        // exists; require throws IllegalArgumentException instead.
        validateChanceOfRain()
    }

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.EXPIRED_TIMESTAMP_IN_SECOND, expiredTimeStampInSecond)
        putLoggable(BleDataField.CHANCE_OF_RAIN, chanceOfRain)
    }

    constructor(parcel: Parcel) : this(
        expiredTimeStampInSecond = parcel.readLong(),
        chanceOfRain = parcel.readInt())

    /**
     * Throws [IllegalArgumentException] when [chanceOfRain] is outside
     * [MINIMUM_CHANCE_OF_RAIN]..[MAXIMUM_CHANCE_OF_RAIN].
     */
    fun validateChanceOfRain() {
        require(chanceOfRain in MINIMUM_CHANCE_OF_RAIN..MAXIMUM_CHANCE_OF_RAIN) {
            "chanceOfRain($chanceOfRain) is out of range [$MINIMUM_CHANCE_OF_RAIN, $MAXIMUM_CHANCE_OF_RAIN]."
        }
    }

    /**
     * @suppress
     */
    fun buildJson() : JSONObject {
        return JSONObject().apply {
            // A JSONException from put is logged rather than thrown, so the caller always gets an
            // object, which may lack the keys from the failing put onward.
            try {
                put("alive", expiredTimeStampInSecond)
                put("rain", chanceOfRain)
            } catch (e: JSONException) {
                SdkEventLogger.logger.logException(e)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeLong(expiredTimeStampInSecond)
        parcel?.writeInt(chanceOfRain)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChanceOfRainInfo

        if (expiredTimeStampInSecond != other.expiredTimeStampInSecond) return false
        if (chanceOfRain != other.chanceOfRain) return false

        return true
    }

    override fun hashCode(): Int {
        // toInt keeps only the low 32 bits of the timestamp, so 4294967297 hashes like 1; with
        // chanceOfRain 50 the result is then 31 * 1 + 50 = 81.
        var result = expiredTimeStampInSecond.toInt()
        result = 31 * result + chanceOfRain
        return result
    }

    companion object CREATOR : Parcelable.Creator<ChanceOfRainInfo> {
        override fun createFromParcel(parcel: Parcel): ChanceOfRainInfo = ChanceOfRainInfo(parcel)

        override fun newArray(size: Int): Array<ChanceOfRainInfo?> = arrayOfNulls(size)

        /**
         *  Minimum value of chance of rain (0%) in Int
         */
        @Keep
        const val MINIMUM_CHANCE_OF_RAIN = 0

        /**
         *  Maximum value of chance of rain (100%) in Int
         */
        @Keep
        const val MAXIMUM_CHANCE_OF_RAIN = 100
    }
}
