/*
 * Converts device configuration between item objects and a byte payload of records, each made of a
 * key id, a length and data. Encoding joins each item's own config bytes in order. Decoding drops
 * a fixed header and trailer, walks the records, and builds each item through a key-to-parser
 * table. The two encoders share encodeEntries and produce the same payload. The two decoders share
 * decodeEntries but use different tables, so only the checksum-based decoder keeps current heart
 * rate records.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BaseCodec
import com.solrerio.BaseFileParser
import com.solrerio.ChecksumFileCommand
import com.solrerio.SdkEventLogger
import com.solrerio.ItemEncoder
import com.solrerio.VersionedEncoder
import com.solrerio.VersionedEntryEncoder
import com.solrerio.blesdk.device.data.config.BatteryConfig
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.CurrentHeartRateConfig
import com.solrerio.blesdk.device.data.config.DailyActiveMinuteGoalConfig
import com.solrerio.blesdk.device.data.config.DailyCalorieConfig
import com.solrerio.blesdk.device.data.config.DailyCalorieGoalConfig
import com.solrerio.blesdk.device.data.config.DailyDistanceConfig
import com.solrerio.blesdk.device.data.config.DailySleepConfig
import com.solrerio.blesdk.device.data.config.DailyStepConfig
import com.solrerio.blesdk.device.data.config.DailyStepGoalConfig
import com.solrerio.blesdk.device.data.config.DailyTotalActiveMinuteConfig
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.DisplayUnitConfig
import com.solrerio.blesdk.device.data.config.DoNotDisturbScheduleConfig
import com.solrerio.blesdk.device.data.config.HeartRateModeConfig
import com.solrerio.blesdk.device.data.config.InactiveNudgeConfig
import com.solrerio.blesdk.device.data.config.SecondTimezoneOffsetConfig
import com.solrerio.blesdk.device.data.config.TimeConfig
import com.solrerio.blesdk.device.data.config.VibeStrengthConfig
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object DeviceConfigCodec : BaseCodec<Array<DeviceConfigItem>, HashMap<DeviceConfigKey, DeviceConfigItem>>() {

    /**
     * Pairs a config key with the function that builds an item from that record's data bytes. A
     * null result, or no matching Entry at all, drops the record from the decoded map.
     */
    class Entry(
            val key: DeviceConfigKey,
            val transformer: (ByteArray) -> DeviceConfigItem?)

    /**
     * Table used by the plain file decoder. decodeEntries takes the first Entry whose key matches,
     * so a second Entry with the same key would never be reached.
     */
    val ENTRIES: Array<Entry> = arrayOf(
            Entry(DeviceConfigKey.BIOMETRIC_PROFILE, BiometricProfile.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DAILY_STEP, DailyStepConfig.CREATOR::fromBytes),
            Entry(DeviceConfigKey.DAILY_STEP_GOAL, DailyStepGoalConfig.CREATOR::fromBytes),
            Entry(DeviceConfigKey.DAILY_CALORIE, DailyCalorieConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DAILY_CALORIE_GOAL, DailyCalorieGoalConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE, DailyTotalActiveMinuteConfig.CREATOR::fromBytes),
            Entry(DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL, DailyActiveMinuteGoalConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DAILY_DISTANCE, DailyDistanceConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.INACTIVE_NUDGE, InactiveNudgeConfig.CREATOR::fromByteArray),
            Entry(DeviceConfigKey.VIBE_STRENGTH, VibeStrengthConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE, DoNotDisturbScheduleConfig.CREATOR::fromByteArray),
            Entry(DeviceConfigKey.TIME, TimeConfig.CREATOR::fromByteArray),
            Entry(DeviceConfigKey.BATTERY, BatteryConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.HEART_RATE_MODE, HeartRateModeConfig.CREATOR::fromByteArray),
            Entry(DeviceConfigKey.DAILY_SLEEP, DailySleepConfig.CREATOR::fromRawData),
            Entry(DeviceConfigKey.DISPLAY_UNIT, DisplayUnitConfig.CREATOR::fromByteArray),
            Entry(DeviceConfigKey.SECOND_TIMEZONE_OFFSET, SecondTimezoneOffsetConfig.CREATOR::fromByteArray)
    )

    /**
     * Array plus returns a new array, so ENTRIES stays unchanged and only this copy also accepts
     * CURRENT_HEART_RATE records.
     */
    val EXTENDED_ENTRIES = ENTRIES + Entry(
            DeviceConfigKey.CURRENT_HEART_RATE,
            CurrentHeartRateConfig.CREATOR::fromRawData
    )

    override fun getEncoders() = ENCODERS

    override fun getDecoders() = DECODERS

    /**
     * The two encoders differ only in base class. Both payloads come from encodeEntries, so they
     * are byte-for-byte equal.
     */
    private val ENCODERS = arrayOf(
            object : VersionedEntryEncoder<Array<DeviceConfigItem>>() {

                override fun encodePayload(entries: Array<DeviceConfigItem>): ByteArray = encodeEntries(entries)
            },
            object : ItemEncoder<Array<DeviceConfigItem>>() {

                override fun encodePayload(entries: Array<DeviceConfigItem>): ByteArray = encodeEntries(entries)
            })

    /**
     * Both decoders parse DEVICE_CONFIG files. The first uses ENTRIES, so it skips current heart
     * rate records. The second uses EXTENDED_ENTRIES.
     */
    private val DECODERS = arrayOf(
            object : BaseFileParser<HashMap<DeviceConfigKey, DeviceConfigItem>>(DeviceFileType.DEVICE_CONFIG) {

                override fun parseData(data: ByteArray): HashMap<DeviceConfigKey, DeviceConfigItem> = decodeEntries(data, ENTRIES)
            },
            object : ChecksumFileCommand<HashMap<DeviceConfigKey, DeviceConfigItem>>(DeviceFileType.DEVICE_CONFIG) {

                override fun parseData(data: ByteArray): HashMap<DeviceConfigKey, DeviceConfigItem> = decodeEntries(data, EXTENDED_ENTRIES)
            })

    private fun decodeEntries(bytes: ByteArray, entries: Array<Entry>): HashMap<DeviceConfigKey, DeviceConfigItem> {
        // Payload sits between a 12-byte header and a 4-byte trailer
        val payloadSize = bytes.size - 12 - 4
        // A 15-byte input gives payloadSize -1 and an empty map. An input of exactly 16 bytes
        // gives an empty payload, so the loop never runs and the map is also empty.
        if (payloadSize < 0) {
            return hashMapOf()
        }
        // The end index works out to bytes.size - 4. For a 30-byte input, the payload is bytes 12
        // through 25, which is 14 bytes.
        val payload = bytes.copyOfRange(12, payloadSize + 12)
        // Little-endian order makes the key bytes 0x05 0x00 read as id 5.
        val payloadByteBuffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
        val result = hashMapOf<DeviceConfigKey, DeviceConfigItem>()
        var offset = 0
        // Each entry: 2-byte key id, 1-byte length, then the entry data
        while (offset + 3 <= payloadSize) {
            val key = payloadByteBuffer.getShort(offset)
            // The mask turns the signed byte into a range of 0 to 255, so 0xC8 reads as 200 rather
            // than -56.
            val size = payloadByteBuffer.get(offset + 2).toInt() and 0xFF
            val deviceConfigKey = DeviceConfigKey.lookup.findByCode(key)
            try {
                // If size overruns the payload, copyOfRange throws. The exception is logged and
                // offset still advances. For example, with payloadSize 10 and a first record whose
                // size is 20, offset becomes 23 and the loop ends.
                val rawData = payload.copyOfRange(offset + 3, offset + 3 + size)
                // A key missing from the table, or an id findByCode cannot map, yields null, so the
                // entry is skipped but still stepped over by its length.
                val deviceConfigItem = entries.firstOrNull { it.key == deviceConfigKey }?.transformer?.invoke(rawData)
                // When a key repeats, the later record overwrites the earlier one.
                if (deviceConfigKey != null && deviceConfigItem != null) {
                    result[deviceConfigKey] = deviceConfigItem
                }
            } catch (exception: Exception) {
                // Exceptions thrown by a transformer land here too. Only that record is lost, and
                // decoding goes on with the next one.
                SdkEventLogger.logException(exception)
            }
            offset += 3 + size
        }
        return result
    }

    /**
     * Nothing is written between items and no count is added. The output is just each item's bytes
     * in array order, so an empty array gives an empty ByteArray.
     */
    private fun encodeEntries(entries: Array<DeviceConfigItem>): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        for (item in entries) {
            byteArrayOutputStream.write(item.toConfigBytes())
        }
        return byteArrayOutputStream.toByteArray()
    }
}
