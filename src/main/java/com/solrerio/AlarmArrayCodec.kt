/*
 * Converts alarm arrays to and from a flat run of 3-byte entries. Two encoders and two decoders,
 * each on a different base class, all delegate to the same pair of private functions. Decoding
 * drops a 12-byte header and 4 trailing bytes, then slices the rest into alarms.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.alarm.Alarm
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.DeviceFileType
import java.nio.ByteBuffer

object AlarmArrayCodec : BaseCodec<Array<Alarm>, Array<Alarm>>() {
    /**
     * Both encoders produce their payload through encodeAlarms, so the entry layout is identical
     * across them.
     */
    private val encoders = arrayOf(
            object : VersionedEntryEncoder<Array<Alarm>>() {
                override fun encodePayload(entries: Array<Alarm>) = encodeAlarms(entries)
            },
            object : ItemEncoder<Array<Alarm>>() {
                override fun encodePayload(entries: Array<Alarm>) = encodeAlarms(entries)
            })

    override fun getEncoders() = encoders

    private val decoders: Array<VersionedParser<Array<Alarm>>> = arrayOf(
            object : BaseFileParser<Array<Alarm>>(DeviceFileType.ALARM) {
                override fun parseData(data: ByteArray) = decodeAlarms(data)
            },
            object : ChecksumFileCommand<Array<Alarm>>(DeviceFileType.ALARM) {
                override fun parseData(data: ByteArray) = decodeAlarms(data)
            })

    override fun getDecoders() = decoders

    private fun decodeAlarms(data: ByteArray): Array<Alarm> {
        // Entry data lies between the 12-byte header and the last 4 bytes.
        val entryData = data.copyOfRange(12, data.size - 4)
        // For example, 21 bytes of entry data give 7 alarms, while 20 bytes throw. Input under 16
        // bytes makes copyOfRange throw before this check.
        if (entryData.size % 3 == 0) {
            return entryData.let {
                val list = mutableListOf<Alarm>()
                val alarmSize = 3
                for (i in it.indices step alarmSize) {
                    list.add(Alarm.CREATOR.fromEntryData(it.copyOfRange(i, i+alarmSize)))
                }
                list.toTypedArray()
            }
        } else {
            throw FileException(FileException.ErrorCode.INVALID_FILE_DATA, "Size(" + entryData.size + ") not divide to 3.")
        }
    }

    private fun encodeAlarms(alarms: Array<Alarm>): ByteArray {
        val alarmSize = 3
        // The buffer holds exactly 3 bytes per alarm, so an entry longer than 3 bytes raises
        // BufferOverflowException. An empty array yields an empty payload.
        val result = ByteBuffer.allocate(alarms.size * alarmSize)
        for (alarm in alarms) {
            result.put(alarm.getEntryData())
        }
        return result.array()
    }
}
