/*
 * Describes a buddy-challenge request of type UPDATE_INFO or REQUEST_INFO that may carry step,
 * calorie and heart-rate values, any of which can be absent. The data feeds two outputs:
 * toJSONObject extends the base log object with the challenge fields, and writeToParcel appends
 * them after the base fields so the Parcel constructor can read them back in the same order.
 * Absent metrics stay null on both paths rather than turning into zero.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject
import java.util.Locale

class BuddyChallengePlayerDataUpdatedRequest: DeviceRequest {

    constructor(
            sequence: Byte,
            requestId: Int,
            requestType: UpdateType,
            challengeId: String,
            stepCount: Int?,
            calories: Int?,
            heartRate: Int?
    ) : super(
            DeviceEventId.BUDDY_CHALLENGE_STEP_UPDATE,
            sequence,
            requestId
    ) {
        this.challengeId = challengeId
        this.requestType = requestType
        this.stepCount = stepCount
        this.calories = calories
        this.heartRate = heartRate
    }

    val challengeId: String
    val requestType: UpdateType
    /**
     * Null means the value was not supplied, and it is kept distinct from 0 in equality, hashing,
     * logging and parcelling.
     */
    val stepCount: Int?
    val calories: Int?
    val heartRate: Int?

    enum class UpdateType {
        UPDATE_INFO,
        REQUEST_INFO;

        // Both names are the lowercased constant name, so UPDATE_INFO gives "update_info".
        // Locale.US keeps the result independent of the device's default locale, where Turkish
        // rules, for example, would lowercase "I" differently.
        val logName: String = name.toLowerCase(Locale.US)
        val jsonName: String = name.toLowerCase(Locale.US)

        companion object {
            // Linear scan with an exact, case-sensitive match on jsonName: "request_info" returns
            // REQUEST_INFO, while "REQUEST_INFO" or any unknown string returns null.
            fun fromJsonValue(jsonValue: String): UpdateType? {
                for (value in UpdateType.values()) {
                    if (value.jsonName == jsonValue) {
                        return value
                    }
                }
                return null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (BuddyChallengePlayerDataUpdatedRequest::class.java != other?.javaClass) return false

        other as BuddyChallengePlayerDataUpdatedRequest

        if (challengeId != other.challengeId) return false
        if (requestType != other.requestType) return false
        if (stepCount != other.stepCount) return false
        if (calories != other.calories) return false
        if (heartRate != other.heartRate) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash combines the same fields that equals compares; a null metric
        // contributes 0.
        var result = challengeId.hashCode()
        result = 31 * result + requestType.hashCode()
        result = 31 * result + (stepCount?.hashCode() ?: 0)
        result = 31 * result + (calories?.hashCode() ?: 0)
        result = 31 * result + (heartRate?.hashCode() ?: 0)
        return result
    }

    /**
     * Null metrics are written as JSONObject.NULL, so the key stays present with a null value,
     * whereas org.json's put with a plain null would remove the key. The request type is logged by
     * its lowercased logName.
     */
    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.CHALLENGE_ID, challengeId)
                .putLoggable(BleDataField.REQUEST_TYPE, requestType.logName)
                .putLoggable(BleDataField.STEP, stepCount ?: JSONObject.NULL)
                .putLoggable(BleDataField.CALORIES, calories ?: JSONObject.NULL)
                .putLoggable(BleDataField.HEARTBEAT, heartRate ?: JSONObject.NULL)
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. readValue returns the boxed
     * Integer or null as written, so an absent metric round-trips as null, and readString()!!
     * throws if a null string is read.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.challengeId = parcel.readString()!!
        this.requestType = UpdateType.values()[parcel.readInt()]
        this.stepCount = parcel.readValue(Int::class.java.classLoader) as Int?
        this.calories = parcel.readValue(Int::class.java.classLoader) as Int?
        this.heartRate = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(this.challengeId)
        parcel?.writeInt(this.requestType.ordinal)
        // writeValue stores a type tag before the value, which is what lets a null metric be
        // written and read back.
        parcel?.writeValue(this.stepCount)
        parcel?.writeValue(this.calories)
        parcel?.writeValue(this.heartRate)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<BuddyChallengePlayerDataUpdatedRequest> {
        override fun createFromParcel(parcel: Parcel): BuddyChallengePlayerDataUpdatedRequest = create(parcel)
        fun create(parcel: Parcel): BuddyChallengePlayerDataUpdatedRequest = BuddyChallengePlayerDataUpdatedRequest(parcel)

        override fun newArray(size: Int): Array<BuddyChallengePlayerDataUpdatedRequest?> = createArray(size)
        fun createArray(size: Int): Array<BuddyChallengePlayerDataUpdatedRequest?> = arrayOfNulls(size)
    }
}
