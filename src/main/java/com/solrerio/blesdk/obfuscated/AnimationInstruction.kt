/*
 * Wraps HandAnimation values as an ANIMATION instruction and turns them into a byte payload, a
 * JSON object and a Parcel. The payload holds the movement type, then a hand mask OR-ed from every
 * animation's handId, then each animation's bytes. The Parcel constructor reads the base fields
 * before the array, which matches the order writeToParcel writes them in.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import org.json.JSONArray
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.experimental.or

class AnimationInstruction : Instruction {

    /**
     * This is not written to the Parcel, so every instance has SIMPLE_MOVEMENT.
     */
    val movementType = MovementType.SIMPLE_MOVEMENT
    var animations: Array<HandAnimation> = arrayOf()

    constructor(animations: Array<HandAnimation>) : super(InstructionType.ANIMATION) {
        this.animations = animations
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelableArray(animations, flags)
    }

    override fun toJSONObject(): JSONObject =
        JSONArray().apply {
            animations.forEach {
                put(it.toJSONObject())
            }
        }.let { animations_json ->
            super.toJSONObject()
                .putLoggable(BleDataField.ANIMATIONS, animations_json)
        }

    constructor(parcel: Parcel) : super(parcel) {
        // A null array gives an empty one.
        animations = parcel.readParcelableArray(HandAnimation::class.java.classLoader)
            ?.map { it as HandAnimation }?.toTypedArray() ?: arrayOf()
    }

    override val payload: ByteArray
        get() {
            // The size is two header bytes plus three per animation, so two animations need 8
            // bytes. Each getData() must return exactly 3 bytes, since a longer one overflows the
            // buffer.
            val payloadSize = animations.size * 3 + 2
            val bytes: ByteBuffer = ByteBuffer.allocate(payloadSize).order(ByteOrder.LITTLE_ENDIAN)
            bytes.put(movementType.value)
            var handMask: Byte = 0x00

            // Placeholder byte, overwritten with the combined hand mask after the loop.
            bytes.put(handMask)
            for (animation in animations) {
                // HandType codes are separate bits, so HOUR and MINUTE give 0x03. With no
                // animations the mask stays 0.
                handMask = handMask or animation.handId.value
                bytes.put(animation.getData())
            }
            // An absolute put at index 1 leaves the position, already at the end, unchanged.
            bytes.put(1, handMask)
            return bytes.array()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AnimationInstruction
        if (!animations.contentEquals(other.animations)) return false
        return true
    }

    override fun hashCode(): Int = animations.contentHashCode()

    companion object {
        @JvmField val CREATOR = AnimationInstructionCreator()
    }

    class AnimationInstructionCreator : Parcelable.Creator<AnimationInstruction> {
        override fun createFromParcel(parcel: Parcel): AnimationInstruction = AnimationInstruction(parcel)
        override fun newArray(size: Int): Array<AnimationInstruction?> = arrayOfNulls(size)
    }

}
