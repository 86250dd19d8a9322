/*
 * Turns micro-app mappings and a system version into one configuration file image. The init block
 * walks every mapping once and fills three block lists. It adds one encoded MappingEntry per
 * mapping, one data block per declaration, and one customization block per declaration that has a
 * customization. getData then writes a three-byte header, each list prefixed with its count, and a
 * trailing checksum of everything before it. The same two inputs also go to JSON for logging and
 * to a Parcel, and the creator rebuilds the blocks by running init again.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeclarationEntry
import com.solrerio.DeclarationId
import com.solrerio.MappingEntry
import com.solrerio.concatenate
import com.solrerio.putLoggable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.model.microapp.MicroAppMapping
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

class MicroAppConfiguration(val mappings: Array<MicroAppMapping>, val systemVersion: Version) : JSONAbleObject(),
    Parcelable {

    /**
     * These lists are filled in init, so getData only concatenates what was built at construction.
     */
    val mappingBlocks = mutableListOf<ByteArray>()
    val dataBlocks = mutableListOf<ByteArray>()
    val customizationBlocks = mutableListOf<ByteArray>()

    init {
        for (mapping in mappings) {
            val declarations = mutableListOf<DeclarationEntry>()
            mapping.microAppDeclarations.forEach {
                val microAppId = DeclarationId(it.microAppIdCode, it.microAppVersion, it.variationNumber)
                declarations.add(DeclarationEntry(microAppId))
                dataBlocks.add(it.data)
                it.customization?.let {
                    it.attachDeclarationId(microAppId)
                    customizationBlocks.add(it.buildCustomizationData())
                }
            }
            val mappingEntry = MappingEntry(mapping.microAppButton, declarations)
            mappingBlocks.add(mappingEntry.encode())
        }
    }

    // Prefixes the concatenated blocks with their count as one byte.
    fun packByteLists(list: List<ByteArray>): ByteArray {
        var data = byteArrayOf()
        list.forEach { data = data.concatenate(it) }
        val bytes: ByteBuffer = ByteBuffer.allocate(data.size + 1).order(ByteOrder.LITTLE_ENDIAN)
        // toByte keeps only the low 8 bits, so a count above 255 wraps. An empty list packs to the
        // single byte 0.
        bytes.put(list.size.toByte())
        bytes.put(data)
        return bytes.array()
    }

    fun getData(): ByteArray {
        val metadata = byteArrayOf(
            systemVersion.major,
            systemVersion.minor,
            MicroAppFileType.CONFIGURATION_FILE.value
        )
        // With no mappings the body is 3 header bytes plus three count bytes of 0, and the
        // checksum brings the result to 10 bytes.
        return metadata
            .concatenate(packByteLists(mappingBlocks))
            .concatenate(packByteLists(dataBlocks))
            .concatenate(packByteLists(customizationBlocks))
            .let {
                // The checksum covers the header and all three packed lists. toInt keeps its low
                // 32 bits, and putInt writes them little-endian after the data.
                val crc = CrcCalculator.computeChecksum(it, CrcCalculator.CrcType.CRC32).toInt()
                val bytes: ByteBuffer = ByteBuffer.allocate(it.size + 4).order(ByteOrder.LITTLE_ENDIAN)
                bytes.put(it)
                bytes.putInt(crc)
                bytes.array()
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only mappings and systemVersion are written. The creator reads them in the same order
        // and rebuilds the blocks through the constructor.
        parcel?.writeTypedArray(mappings, flags)
        parcel?.writeParcelable(systemVersion, flags)
    }

    override fun toJSONObject(): JSONObject =
        JSONArray().apply {
            mappings.forEach {
                put(it.toJSONObject())
            }
        }.let { mappings_json ->
            JSONObject()
                .putLoggable(BleDataField.SYSTEM_VERSION, systemVersion.toJSONObject())
                .putLoggable(BleDataField.MICRO_APP_MAPPINGS, mappings_json)
                .putLoggable(BleDataField.TOTAL_MAPPINGS, mappings_json.length())
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MicroAppConfiguration
        if (systemVersion != other.systemVersion) return false
        if (!mappings.contentEquals(other.mappings)) return false
        return true
    }

    /**
     * This uses the same two fields as equals, so equal configurations share a hash.
     */
    override fun hashCode(): Int = 31 * systemVersion.hashCode() + mappings.contentHashCode()

    companion object {
        @JvmField val CREATOR = MicroAppConfigurationCreator()
    }

    class MicroAppConfigurationCreator : Parcelable.Creator<MicroAppConfiguration> {

        override fun createFromParcel(parcel: Parcel): MicroAppConfiguration {
            val mappings: Array<MicroAppMapping> =
                parcel.createTypedArray(MicroAppMapping.CREATOR)!!
            val systemVersion: Version = parcel.readParcelable(Version::class.java.classLoader)!!
            return MicroAppConfiguration(mappings, systemVersion)
        }

        override fun newArray(size: Int): Array<MicroAppConfiguration?> = arrayOfNulls(size)
    }
}
