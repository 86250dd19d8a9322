/*
 * Holds a user's age, gender, height, weight and wearing position as a device config item under
 * the BIOMETRIC_PROFILE key, and converts it between three forms: a 7-byte little-endian payload
 * (getData and fromRawData), an Android Parcel (writeToParcel and the CREATOR companion), and a
 * JSON object exposed through value. Both constructors end by calling validate, so any instance,
 * however it was built, has age, height and weight inside the companion's limits. The Gender and
 * WearingPosition enums carry the one-byte ids used in the payload; the Parcel stores their names
 * instead.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.toUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class BiometricProfile : DeviceConfigItem {

    val age: Byte
    val gender: Gender
    val heightInCentimeter: Short
    val weightInKilogram: Short
    val wearingPosition: WearingPosition

    @Throws(IllegalArgumentException::class)
    constructor(
        age: Byte,
        gender: Gender,
        heightInCentimeter: Short,
        weightInKilogram: Short,
        wearingPosition: WearingPosition
    ) : super(DeviceConfigKey.BIOMETRIC_PROFILE) {
        this.age = age
        this.gender = gender
        this.heightInCentimeter = heightInCentimeter
        this.weightInKilogram = weightInKilogram
        this.wearingPosition = wearingPosition
        // Called last, after every field is assigned, because validate reads all three numeric
        // fields.
        validate()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them after super; changing one side
     * without the other misreads every later field.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        age = parcel.readByte()
        // readString()!! throws if the Parcel holds null here, and valueOf throws
        // IllegalArgumentException for a name that is not a constant.
        gender = Gender.valueOf(parcel.readString()!!)
        heightInCentimeter = parcel.readInt().toShort()
        weightInKilogram = parcel.readInt().toShort()
        wearingPosition = WearingPosition.valueOf(parcel.readString()!!)
        validate()
    }

    /**
     * Layout: byte 0 age, byte 1 gender id, bytes 2-3 height, bytes 4-5 weight, byte 6 wearing
     * position id; for example a height of 175 cm is written as 0xAF 0x00.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
            .put(age)
            .put(gender.id)
            .putShort(heightInCentimeter)
            .putShort(weightInKilogram)
            .put(wearingPosition.id)
            .array()
    }

    /**
     * Computed on each access, so each read builds a new JSONObject.
     */
    override val value: Any get() = toJsonObject()

    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            try {
                put("age", age)
                put("gender", gender.logName)
                put("height_in_centimeter", heightInCentimeter)
                put("weight_in_kilogram", weightInKilogram)
                put("wearing_position", wearingPosition.logName)
            } catch (e: JSONException) {
                SdkEventLogger.logException(e)
            }
        }
    }

    /**
     * Compares only the five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BiometricProfile

        if (age != other.age) return false
        if (gender != other.gender) return false
        if (heightInCentimeter != other.heightInCentimeter) return false
        if (weightInKilogram != other.weightInKilogram) return false
        if (wearingPosition != other.wearingPosition) return false

        return true
    }

    /**
     * Folds the same five fields with multiplier 31, so objects that are equal also get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = age.toInt()
        result = 31 * result + gender.hashCode()
        result = 31 * result + heightInCentimeter
        result = 31 * result + weightInKilogram
        result = 31 * result + wearingPosition.hashCode()
        return result
    }

    enum class WearingPosition constructor(
            val id: Byte
    ) {
        UNSPECIFIED(0),
        LEFT_WRIST(1),
        RIGHT_WRIST(2),
        UNSPECIFIED_WRIST(3);

        /**
         * Locale.US keeps the lowercase name the same on every device locale, e.g. LEFT_WRIST
         * becomes "left_wrist".
         */
        internal val logName: String = name.lowercase(Locale.US)

        companion object {
            @Throws(IllegalArgumentException::class)
            internal fun fromId(id: Byte): WearingPosition {
                // Linear scan of all constants; an id with no matching constant raises
                // IllegalArgumentException.
                return values().find { e -> e.id == id }
                        ?: throw IllegalArgumentException("Invalid id: $id")
            }
        }
    }

    enum class Gender constructor(
            val id: Byte
    ) {
        UNSPECIFIED(0),
        MALE(1),
        FEMALE(2);

        internal val logName: String = name.lowercase(Locale.US)

        /**
         * The when lists every constant with no else branch, so adding a Gender constant stops
         * this from compiling until it is mapped.
         */
        internal fun toFitnessGender(): com.solrerio.fitness.Gender = when (this) {
            UNSPECIFIED -> com.solrerio.fitness.Gender.UNSPECIFIED
            MALE -> com.solrerio.fitness.Gender.MALE
            FEMALE -> com.solrerio.fitness.Gender.FEMALE
        }

        companion object {
            @Throws(IllegalArgumentException::class)
            internal fun fromId(id: Byte): Gender {
                return values().find { e -> e.id == id }
                        ?: throw IllegalArgumentException("Invalid id: $id")
            }
        }
    }

    /**
     * The enums are written by name rather than id, which the Parcel constructor turns back with
     * valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        super.writeToParcel(parcel, flags)

        parcel?.writeByte(age)
        parcel?.writeString(gender.name)
        parcel?.writeInt(heightInCentimeter.toUnsignedInt())
        parcel?.writeInt(weightInKilogram.toUnsignedInt())
        parcel?.writeString(wearingPosition.name)
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        // Age is a signed Byte, so a raw byte above 127 reads as a negative number and fails this
        // check just like a value under 8.
        require(!(MINIMUM_AGE > age || MAXIMUM_AGE < age)) {
            "age ($age) is out of range [$MINIMUM_AGE, $MAXIMUM_AGE]."
        }
        require(!(MINIMUM_HEIGHT_IN_CENTIMETER > heightInCentimeter || MAXIMUM_HEIGHT_IN_CENTIMETER < heightInCentimeter)) {
            "heightInCentimeter ($heightInCentimeter) is out of range [$MINIMUM_HEIGHT_IN_CENTIMETER, $MAXIMUM_HEIGHT_IN_CENTIMETER] (in centimeter."
        }
        require(!(MINIMUM_WEIGHT_IN_KILOGRAM > weightInKilogram || MAXIMUM_WEIGHT_IN_KILOGRAM < weightInKilogram)) {
            "weightInKilogram (${weightInKilogram}) is out of range [${MINIMUM_WEIGHT_IN_KILOGRAM}, ${MAXIMUM_WEIGHT_IN_KILOGRAM}] (in kilogram)."
        }
    }

    /**
     * Deserialize Parcel to a [BiometricProfile] object.
     */
    companion object CREATOR : Parcelable.Creator<BiometricProfile> {

        @Keep
        const val MINIMUM_AGE = 8

        @Keep
        const val MAXIMUM_AGE = 110

        @Keep
        const val MINIMUM_HEIGHT_IN_CENTIMETER = 100

        @Keep
        const val MAXIMUM_HEIGHT_IN_CENTIMETER = 250

        @Keep
        const val MINIMUM_WEIGHT_IN_KILOGRAM = 35

        @Keep
        const val MAXIMUM_WEIGHT_IN_KILOGRAM = 250

        override fun createFromParcel(parcel: Parcel): BiometricProfile = BiometricProfile(parcel)

        override fun newArray(size: Int): Array<BiometricProfile?> = arrayOfNulls(size)

        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): BiometricProfile {
            // Anything other than exactly 7 bytes is refused before any field is read.
            if (rawData.size == 7) {
                val buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN)
                // Passes through the public constructor, so raw data gets the same range checks;
                // an unknown gender or position id throws from fromId before the constructor runs.
                return BiometricProfile(
                    age = buffer.get(0),
                    gender = Gender.fromId(buffer.get(1)),
                    heightInCentimeter = buffer.getShort(2),
                    weightInKilogram = buffer.getShort(4),
                    wearingPosition = WearingPosition.fromId(buffer.get(6))
                )
            }
            throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 7")
        }

    }
}
