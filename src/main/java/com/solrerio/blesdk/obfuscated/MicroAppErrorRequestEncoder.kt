/*
 * Builds the micro app reply for an event that could not be served. Its instruction list is the
 * same whatever isEta holds. isEta only changes the logged error type and is part of equality,
 * hashing and parceling. The private Parcel constructor, reached through CREATOR, reads the flag
 * back after the base fields in the order writeToParcel wrote them.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * Answers a micro app event that could not be served: the watch vibrates the error pattern and
 * the app closes. isEta tells whether the failed request was an ETA one.
 */
class MicroAppErrorRequestEncoder : MicroAppResponse {
    val isEta: Boolean

    constructor(event: MicroAppEvent, systemVersion: Version, isEta: Boolean) : super(event, systemVersion) {
        this.isEta = isEta
    }

    /**
     * A new list is built on each read, with the vibration listed before the close.
     */
    override val instructions: List<Instruction>
        get() = listOf(VibeInstruction(LifecycleState.ERROR), CloseCommand())

    override fun toJSONObject(): JSONObject {
        // The flag is logged as "eta" or "default".
        return super.toJSONObject().putLoggable(BleDataField.MICRO_APP_ERROR_TYPE, if (isEta) "eta" else "default")
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as MicroAppErrorRequestEncoder
        return isEta == other.isEta
    }

    override fun hashCode(): Int {
        // Follows the 31-times pattern of MicroAppCommuteTimeRequest: the base hash times 31, plus
        // the flag's hash.
        return 31 * super.hashCode() + isEta.hashCode()
    }

    /** Base fields first, then the flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written as 1 or 0. On reading, any nonzero byte gives true.
        parcel.writeByte(if (isEta) 1 else 0)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already read the base fields, so the next byte is the flag.
        isEta = parcel.readByte() != 0.toByte()
    }

    companion object {
        @JvmField
        val CREATOR = MicroAppErrorRequestEncoderCreator()
    }

    class MicroAppErrorRequestEncoderCreator : Parcelable.Creator<MicroAppErrorRequestEncoder> {
        override fun createFromParcel(parcel: Parcel): MicroAppErrorRequestEncoder {
            return MicroAppErrorRequestEncoder(parcel)
        }

        override fun newArray(size: Int): Array<MicroAppErrorRequestEncoder?> {
            return arrayOfNulls(size)
        }
    }
}
