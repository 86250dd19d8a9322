/*
 * Models a background-sync device event whose payload is split into 3-byte frames, and makes it
 * Parcelable. The creator's fromEventData parses the raw bytes into frames and keeps the original
 * bytes as eventData. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, and equals and hashCode both use sequence, frames and eventData.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.byteToUnsignedShort
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONObject

class BackgroundSyncEvent : BaseDeviceEvent {
    /**
     * Returns the stored eventData array itself, the same bytes the frames were parsed from.
     */
    override fun getAckPayload(): ByteArray? = this.eventData
    val frames: Array<BackgroundSyncFrame>
    val eventData: ByteArray

    constructor(sequence: Byte, backgroundSyncFrames: Array<BackgroundSyncFrame>, eventData: ByteArray) : super(
        EventType.BACKGROUND_SYNC_EVENT,
        sequence
    ) {
        this.frames = backgroundSyncFrames
        this.eventData = eventData
    }

    /**
     * Reads in the order writeToParcel writes: base fields, then frames, then eventData. The !!
     * turns a null array in the parcel into a NullPointerException.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.frames = parcel.createTypedArray(BackgroundSyncFrame.CREATOR)!!
        this.eventData = parcel.createByteArray()!!
    }

    override fun toJSONObject(): JSONObject {
        val framesArray = JSONArray()
        for (frame in this.frames) {
            framesArray.put(frame.toJSONObject())
        }
        // TOTAL_FRAMES is the frame count, for example 3 for a payload whose chains hold 6 and 3
        // frame bytes.
        return super.toJSONObject()
            .putLoggable(BleDataField.FRAMES, framesArray)
            .putLoggable(BleDataField.TOTAL_FRAMES, framesArray.length())
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // BackgroundSyncEvent.
        if (BackgroundSyncEvent::class.java != (if (obj != null) obj.javaClass else null)) {
            return false
        }
        val bleEvent = obj as BackgroundSyncEvent
        return this.sequence == bleEvent.sequence && Arrays.equals(this.frames, bleEvent.frames) && Arrays.equals(this.eventData, bleEvent.eventData)
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal events get equal hashes.
        return (this.sequence * 31 + Arrays.hashCode(this.frames)) * 31 + Arrays.hashCode(this.eventData)
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Base fields go first so that super(parcel) in the Parcel constructor reads them back
        // before frames and eventData.
        super.writeToParcel(parcel, i)
        parcel?.writeTypedArray(this.frames, i)
        parcel?.writeByteArray(this.eventData)
    }

    companion object {
        @JvmField
        val CREATOR = BackgroundSyncEventCreator()
    }

    class BackgroundSyncEventCreator : Parcelable.Creator<BackgroundSyncEvent> {
        override fun createFromParcel(parcel: Parcel): BackgroundSyncEvent {
            return BackgroundSyncEvent(parcel)
        }

        override fun newArray(i: Int): Array<BackgroundSyncEvent?> {
            return arrayOfNulls(i)
        }

        /**
         * Event data is a sequence of chains; each chain is one unsigned length byte
         * followed by that many bytes of 3-byte frames.
         */
        @Throws(IllegalArgumentException::class)
        fun fromEventData(sequence: Byte, eventData: ByteArray): BackgroundSyncEvent {
            val frames: MutableList<BackgroundSyncFrame> = ArrayList()
            val buffer = ByteBuffer.wrap(eventData).order(ByteOrder.LITTLE_ENDIAN)
            val length = eventData.size
            var i = 0
            // Example: [6, six bytes, 3, three bytes] with size 11 reads length 6 at index 0 and
            // turns bytes 1..6 into two frames. It then moves i to 7, reads length 3 and turns
            // bytes 8..10 into one frame, stopping at i = 11 with three frames.
            while (i < length) {
                val lengthByte = buffer.get(i)
                val chainLength = lengthByte.byteToUnsignedShort()
                val chainStart = i + 1
                val endIndex = chainStart + chainLength
                // An endIndex equal to the size is allowed because copyOfRange excludes it. A
                // larger value means the length byte claims more bytes than the payload holds.
                if (endIndex > eventData.size) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("Invalid Chain length (")
                    stringBuilder.append(endIndex)
                    stringBuilder.append("), ")
                    stringBuilder.append("remain ")
                    stringBuilder.append(eventData.size)
                    stringBuilder.append('.')
                    throw IllegalArgumentException(stringBuilder.toString())
                }
                val chain = Arrays.copyOfRange(eventData, chainStart, endIndex)
                // A zero length byte gives an empty chain, which passes this check, adds no frames
                // and moves i on by one. Empty eventData yields no frames.
                if (chain.size % 3 == 0) {
                    for (offset in 0 until chain.size step 3) {
                        frames.add(BackgroundSyncFrame.CREATOR.fromRawData(Arrays.copyOfRange(chain, offset, offset + 3)))
                    }
                    // Steps over the length byte and its chain so that i lands on the next length
                    // byte.
                    i += chainLength + 1
                } else {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("Chain size (")
                    stringBuilder.append(chain.size)
                    stringBuilder.append(") is not ")
                    stringBuilder.append("divide to 3.")
                    throw IllegalArgumentException(stringBuilder.toString())
                }
            }
            val array = frames.toTypedArray()
            return BackgroundSyncEvent(sequence, array, eventData)
        }
    }
}
