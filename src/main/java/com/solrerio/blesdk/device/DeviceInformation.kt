/*
 * Holds the identity and version data a BLE device reports, and converts it between three forms: a
 * little-endian key-length-value byte stream from the device (fromBytes), a JSON object (fromJson
 * and toJSONObject), and a combination of two snapshots (merge). fromBytes builds its result step
 * by step with copy(), while the two file-version maps are filled in place, and because copy()
 * passes the same map instances along, those entries survive each copy. The derived deviceType is
 * computed in the initializer from the model and serial numbers and is left out of equality.
 * localeVersions and watchParameterVersions read the two version maps back as current and
 * supported pairs.
 */
package com.solrerio.blesdk.device

import com.solrerio.blesdk.obfuscated.DeviceFileType
import android.bluetooth.BluetoothAdapter
import com.solrerio.BleConstants
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import com.solrerio.sliceBytes
import com.solrerio.toJSONArray
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.VersionInformation
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileKey
import com.solrerio.blesdk.obfuscated.FileType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable apart from the two LinkedHashMaps, which are mutable and, being passed by reference,
 * are shared by every copy() of an instance. Empty strings, Version(0, 0), empty collections and
 * "en_US" serve as the "not reported" values that merge checks for.
 */
data class DeviceInformation(val name: String,
            val macAddress: String,
            val serialNumber: String,
            val hardwareRevision: String = "",
            val firmwareVersion: String = "",
            val modelNumber: String = "",
            val heartRateSerialNumber: String = "",
            val bootloaderVersion: Version = Version(0, 0),
            val watchAppVersion: Version = Version(0, 0),
            val fontVersion: Version = Version(0, 0),
            val supportedFilesVersion: LinkedHashMap<Short, Version> = LinkedHashMap(),
            val currentFilesVersion: LinkedHashMap<Short, Version> = LinkedHashMap(),
            val bondRequired: BondRequirement = BondRequirement.NO_REQUIRE,
            val supportedDeviceConfigKeys: Array<DeviceConfigKey> = emptyArray(),
            val deviceSecurityVersion: Version = Version(0, 0),
            val localeString: String = "en_US",
            val microAppVersion: Version = Version(0, 0)) : JSONAbleObject() {

    /**
     * Item keys of the device-information byte stream; each value is the 16-bit little-endian key
     * that fromBytes reads. MICRO_APP_SYSTEM_VERSION, LOCALE_VERSION and CURRENT_FILES_VERSION are
     * written in decimal: 17, 18 and 19 are 0x11, 0x12 and 0x13.
     */
    enum class DeviceInfoItemKey(val value: Short) {
        SERIAL_NUMBER(0x01),
        HARDWARE_REVISION(0x02),
        FIRMWARE_VERSION(0x03),
        MODEL_NUMBER(0x04),
        HEART_RATE_SERIAL_NUMBER(0x05),
        BOOTLOADER_VERSION(0x06),
        WATCH_APP_VERSION(0x07),
        FONT_VERSION(0x08),
        LUTS_VERSION(0x09),
        SUPPORTED_FILES_VERSION(0x0A),
        BOND_REQUIREMENT(0x0B),
        SUPPORTED_DEVICE_CONFIGS(0x0C),
        DEVICE_SECURITY_VERSION(0x0E),
        SOCKET_INFO(0x0F),
        LOCALE(0x10),
        MICRO_APP_SYSTEM_VERSION(17),
        LOCALE_VERSION(18),
        CURRENT_FILES_VERSION(19),
        /**
         * 0xFFFF becomes -1 as a Short; this entry is the fallback for any key not listed, and
         * fromBytes skips its value.
         */
        UNKNOWN(0xFFFF.toShort());

        /**
         * Lower-cased with Locale.US so the text does not depend on the device's default locale.
         */
        val logName = name.toLowerCase(Locale.US)

        companion object {
            // Linear search over the entries; an unlisted key such as 0x20 yields UNKNOWN rather
            // than null.
            fun fromValue(value: Short): DeviceInfoItemKey = DeviceInfoItemKey.values().find { it.value == value } ?: DeviceInfoItemKey.UNKNOWN
        }
    }

    enum class BondRequirement(val value: Byte) {
        NO_REQUIRE(0x00),
        REQUIRE(0x01);

        val logName = name.toLowerCase(Locale.US)

        companion object {
            // Unlike DeviceInfoItemKey.fromValue, this returns null for an unlisted byte such as
            // 0x02, and fromBytes then keeps the current requirement.
            fun fromValue(value: Byte): BondRequirement? = BondRequirement.values().find { it.value == value }
        }
    }

    /**
     * Declared outside the constructor, so it cannot be set through copy() and the generated
     * toString leaves it out.
     */
    val deviceType: DeviceType

    /**
     * Runs on every construction, including each copy() and merge(), so deviceType always reflects
     * the modelNumber and serialNumber of that instance.
     */
    init {
        this.deviceType = DeviceType.fromModelAndSerialNumber(this.modelNumber, this.serialNumber)
    }

    companion object {

        /**
         * Combines two snapshots field by field: second wins wherever it holds a reported value,
         * and first is used otherwise. For example, if first has firmwareVersion "1.2" and second
         * has "", the result keeps "1.2". The chosen maps and array are the same instances as in
         * the source, not copies.
         */
        fun merge(first: DeviceInformation, second: DeviceInformation): DeviceInformation {
            val mergeName = if (second.name.isNotEmpty()) { second.name } else { first.name }
            val mergeMacAddress = if (second.macAddress.isNotEmpty()) { second.macAddress } else { first.macAddress }
            // The serial number must pass isValidSerialNumber rather than merely be non-empty, so
            // a 9-character serial in second leaves first's serial in place.
            val mergeSerialNumber = if (isValidSerialNumber(second.serialNumber)) { second.serialNumber } else { first.serialNumber }
            val mergeHardwareRevision = if (second.hardwareRevision.isNotEmpty()) { second.hardwareRevision } else { first.hardwareRevision }
            val mergeFirmwareVersion = if (second.firmwareVersion.isNotEmpty()) { second.firmwareVersion } else { first.firmwareVersion }
            val mergeModelNumber = if (second.modelNumber.isNotEmpty()) { second.modelNumber } else { first.modelNumber }
            val mergeHRSerialNumber = if (second.heartRateSerialNumber.isNotEmpty()) { second.heartRateSerialNumber } else { first.heartRateSerialNumber }
            // Version(0, 0) counts as unreported, so second can never reset a version back to 0.0.
            val mergeBootLoaderVersion = if (second.bootloaderVersion != Version(0, 0)) { second.bootloaderVersion } else { first.bootloaderVersion }
            val mergeWatchAppVersion = if (second.watchAppVersion != Version(0, 0)) { second.watchAppVersion } else { first.watchAppVersion }
            val mergeFontVersion = if (second.fontVersion != Version(0, 0)) { second.fontVersion } else { first.fontVersion }
            val mergeSupportedFilesVersion = if (second.supportedFilesVersion.isNotEmpty()) { second.supportedFilesVersion } else { first.supportedFilesVersion }
            val mergeCurrentFilesVersion = if (second.currentFilesVersion.isNotEmpty()) { second.currentFilesVersion } else { first.currentFilesVersion }
            // No fallback here: bondRequired is always taken from second, even when second carries
            // the NO_REQUIRE default.
            val mergeBondRequirement = second.bondRequired
            val mergeSupportedDeviceConfigKeys = if (second.supportedDeviceConfigKeys.isNotEmpty()) { second.supportedDeviceConfigKeys } else { first.supportedDeviceConfigKeys }
            val mergeSecurityVersion = if (second.deviceSecurityVersion != Version(0, 0)) { second.deviceSecurityVersion } else { first.deviceSecurityVersion }
            // "en_US" doubles as the default, so a second holding "en_US" cannot override a
            // different locale in first.
            val mergeLocaleAndroidString = if (second.localeString != "en_US") { second.localeString } else { first.localeString }
            val mergeMicroAppVersion = if (second.microAppVersion != Version(0, 0)) { second.microAppVersion } else { first.microAppVersion }
            return DeviceInformation(mergeName,
                    mergeMacAddress,
                    mergeSerialNumber,
                    mergeHardwareRevision,
                    mergeFirmwareVersion,
                    mergeModelNumber,
                    mergeHRSerialNumber,
                    mergeBootLoaderVersion,
                    mergeWatchAppVersion,
                    mergeFontVersion,
                    mergeSupportedFilesVersion,
                    mergeCurrentFilesVersion,
                    mergeBondRequirement,
                    mergeSupportedDeviceConfigKeys,
                    mergeSecurityVersion,
                    mergeLocaleAndroidString,
                    mergeMicroAppVersion)
        }

        /**
         * Parses records laid out as a 2-byte little-endian key, a 1-byte length and that many
         * value bytes, folding each known key into info. Parsing stops quietly at a truncated
         * record or when fewer than 3 bytes remain. An invalid serial number throws and discards
         * everything parsed so far. Repeated keys overwrite earlier values.
         */
        @Throws(IllegalArgumentException::class)
        fun fromBytes(data: ByteArray): DeviceInformation {
            // Name and MAC address stay empty, because no record in the stream sets them.
            var info = DeviceInformation(
                    "",
                    "",
                    "")
            // Absolute getShort and get calls are used, so the buffer's position never moves and
            // index alone tracks progress.
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
            var index = 0
            // Ensures a full 3-byte header remains; for a 5-byte array a record can start at index
            // 0, 1 or 2, but not at 3.
            while (index <= data.size - 3) {
                val key = buffer.getShort(index)
                // The length byte is signed: 0x00 to 0x7F give 0 to 127, while 0x80 and above read
                // as negative and end parsing at the check below.
                val length = buffer.get(index + 2).toInt()
                val deviceInfoItemKey = DeviceInformation.DeviceInfoItemKey.fromValue(key)
                val valueIndexStart = index + 3
                // For bytes 01 00 0A followed by ten ASCII characters, key is 0x0001
                // (SERIAL_NUMBER), length is 10, the value spans indices 3 to 13, and the next
                // record starts at 13.
                val valueIndexEnd = valueIndexStart + length

                // A record whose value would run past the array's end stops the loop instead of
                // throwing, keeping whatever was parsed before it.
                if (length < 0 || data.size < valueIndexEnd) {
                    break
                }

                val value = data.sliceBytes(valueIndexStart, valueIndexEnd)
                when (deviceInfoItemKey) {
                    DeviceInfoItemKey.SERIAL_NUMBER -> {
                        val serial = String(value, Charset.forName("US-ASCII"))
                        // A malformed serial aborts the whole parse with IllegalArgumentException
                        // rather than being skipped, so callers must handle it.
                        if (!isValidSerialNumber(serial)) {
                            throw IllegalArgumentException("Invalid Serial Number: $serial")
                        }
                        info = info.copy(serialNumber = serial)
                    }
                    // A value that Version.fromValue cannot turn into a Version is ignored,
                    // leaving the previous field value.
                    DeviceInfoItemKey.BOOTLOADER_VERSION -> Version.fromValue(value)?.also {
                        info = info.copy(bootloaderVersion = it)
                    }
                    DeviceInfoItemKey.WATCH_APP_VERSION -> Version.fromValue(value)?.also {
                        info = info.copy(watchAppVersion = it)
                    }
                    DeviceInfoItemKey.FONT_VERSION -> Version.fromValue(value)?.also {
                        info = info.copy(fontVersion = it)
                    }
                    DeviceInfoItemKey.LUTS_VERSION -> Version.fromValue(value)?.also {
                        // Writes into the map in place rather than through copy(); since copy()
                        // shares the map, the entry remains in the final result.
                        info.currentFilesVersion[DeviceFileType.LUTS_FILE.shortId] = it
                    }
                    DeviceInfoItemKey.HEART_RATE_SERIAL_NUMBER -> info = info.copy(heartRateSerialNumber = String(value, Charset.forName("US-ASCII")))
                    DeviceInfoItemKey.HARDWARE_REVISION -> info = info.copy(hardwareRevision = String(value, Charset.forName("US-ASCII")))
                    DeviceInfoItemKey.FIRMWARE_VERSION -> info = info.copy(firmwareVersion = String(value, Charset.forName("US-ASCII")))
                    DeviceInfoItemKey.MODEL_NUMBER -> info = info.copy(modelNumber = String(value, Charset.forName("US-ASCII")))
                    DeviceInfoItemKey.SUPPORTED_FILES_VERSION -> {
                        // Records of 3 bytes: a file id byte followed by the two bytes passed to
                        // Version. A 7-byte value yields indices 0, 3 and 6; index 6 fails the
                        // bounds test, so the trailing byte is dropped. Ids that
                        // DeviceFileType.fromId does not recognise are skipped.
                        val valueIndices = value.indices step 3
                        valueIndices.forEach {
                            if (it + 2 < value.size) {
                                DeviceFileType.fromId(value[it])?.also { fileType ->
                                    info.supportedFilesVersion[fileType.shortId] = Version(value[it + 1], value[it + 2])
                                }
                            }
                        }
                    }
                    DeviceInfoItemKey.CURRENT_FILES_VERSION -> {
                        // Records of 4 bytes: a little-endian 16-bit file handle, then two version
                        // bytes, so bytes 05 01 01 03 store key 0x0105 with Version(1, 3). Any
                        // trailing partial record is ignored.
                        val valueIndices = value.indices step 4
                        valueIndices.forEach {
                            if (it + 3 < value.size) {
                                // The value array is wrapped anew for each record; the absolute
                                // getShort(it) reads bytes it and it + 1.
                                val smallBuffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
                                val fileIndex = smallBuffer.getShort(it)
                                info.currentFilesVersion[fileIndex] = Version(smallBuffer.get(it + 2), smallBuffer.get(it + 3))
                            }
                        }
                    }
                    // An empty value or an unrecognised byte leaves bondRequired unchanged.
                    DeviceInfoItemKey.BOND_REQUIREMENT -> if (value.isNotEmpty()) BondRequirement.fromValue(value[0])?.also {
                        info = info.copy(bondRequired = it)
                    }
                    DeviceInfoItemKey.SUPPORTED_DEVICE_CONFIGS -> {
                        val deviceConfigKeyBuffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
                        val deviceConfigKeys = mutableListOf<DeviceConfigKey>()
                        // Codes are 2-byte little-endian; codes unknown to DeviceConfigKey.lookup
                        // are dropped, and an odd trailing byte is ignored.
                        val valueKeyIndices = value.indices step 2
                        valueKeyIndices.forEach {
                            if (it + 1 < value.size) {
                                val configKey = deviceConfigKeyBuffer.getShort(it)
                                DeviceConfigKey.lookup.findByCode(configKey)?.also {
                                    deviceConfigKeys.add(it)
                                }
                            }
                        }
                        // Replaces any list from an earlier record of this key instead of
                        // appending to it.
                        info = info.copy(supportedDeviceConfigKeys = deviceConfigKeys.toTypedArray())
                    }
                    DeviceInfoItemKey.DEVICE_SECURITY_VERSION -> Version.fromValue(value)?.also {
                        info = info.copy(deviceSecurityVersion = it)
                    }
                    // The socket info value is read past without being stored.
                    DeviceInfoItemKey.SOCKET_INFO -> {
                    }
                    DeviceInfoItemKey.LOCALE -> {
                        info = info.copy(localeString = String(value, Charset.forName("US-ASCII")))
                    }
                    DeviceInfoItemKey.LOCALE_VERSION -> {
                        Version.fromValue(value)?.also {
                            // 1794 is the file handle of the locale file
                            info.currentFilesVersion[1794.toShort()] = it
                        }
                    }
                    DeviceInfoItemKey.MICRO_APP_SYSTEM_VERSION -> {
                        Version.fromValue(value)?.also {
                            info = info.copy(microAppVersion = it)
                        }
                    }
                    DeviceInfoItemKey.UNKNOWN -> {
                        // unknown items are skipped
                    }
                }
                // Advances past header and value; length is non-negative here, so index strictly
                // increases and the loop always ends.
                index += 3 + length
            }
            return info
        }

        /**
         * Rebuilds an instance from JSON keyed by BleDataField log names. It returns null unless
         * name is non-empty and macAddress passes BluetoothAdapter.checkBluetoothAddress. Missing
         * fields fall back to empty strings, Version(0, 0), NO_REQUIRE and "en_US".
         */
        fun fromJson(jsonObject: JSONObject): DeviceInformation? {

            val name = jsonObject.optString(BleDataField.NAME.logName, "")
            val macAddress = jsonObject.optString(BleDataField.MAC_ADDRESS.logName, "")

            if (name.isNotEmpty() && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                //parse supported files version
                val supportedFilesVersion = LinkedHashMap<Short, Version>()
                jsonObject.optJSONArray(BleDataField.SUPPORTED_FILES_VERSION.logName)?.also { values ->
                    for (i in 0 until values.length()) {
                        // A bad entry, such as one missing its handle, makes item.get throw
                        // JSONException; the exception is logged and only that entry is lost.
                        try {
                            // The handle is read as hex with an optional 0x prefix in either case:
                            // "0x0105" becomes 261, and "0xFFFF" becomes 65535, which toShort
                            // wraps to -1.
                            values.optJSONObject(i)?.also { item ->
                                val fileType = item.get(BleDataField.FILE_HANDLE.logName).toString().toLowerCase(Locale.US).removePrefix("0x").toInt(16).toShort()
                                Version.fromValue(item.optString(BleDataField.VERSION.logName))?.let { supportedFilesVersion[fileType] = it }
                            }
                        } catch (e: JSONException) {
                            SdkEventLogger.logException(e)
                        }
                    }
                }

                //parse current files version
                val currentFilesVersion = LinkedHashMap<Short, Version>()
                // Same parsing as the supported list, but into a separate map.
                jsonObject.optJSONArray(BleDataField.CURRENT_FILES_VERSION.logName)?.also { values ->
                    for (i in 0 until values.length()) {
                        try {
                            values.optJSONObject(i)?.also { item ->
                                val fileType = item.get(BleDataField.FILE_HANDLE.logName).toString().toLowerCase(Locale.US).removePrefix("0x").toInt(16).toShort()
                                Version.fromValue(item.optString(BleDataField.VERSION.logName))?.let { currentFilesVersion[fileType] = it }
                            }
                        } catch (e: JSONException) {
                            SdkEventLogger.logException(e)
                        }
                    }
                }

                val supportedDeviceConfigCapabilities = mutableListOf<DeviceConfigKey>()
                val capability = jsonObject.optJSONArray(BleDataField.SUPPORTED_DEVICE_CONFIG.logName)
                capability?.also { capabilities ->
                    for (i in 0 until capabilities.length()) {
                        try {
                            // Config keys are matched by log name; names that findByLogName does
                            // not know are skipped silently.
                            DeviceConfigKey.lookup.findByLogName(capabilities.get(i).toString())?.also {
                                supportedDeviceConfigCapabilities.add(it)
                            }
                        } catch (e: JSONException) {
                            SdkEventLogger.logException(e)
                        }
                    }
                }

                // Taken as is, without the isValidSerialNumber check that fromBytes and merge
                // apply.
                val serialNumber = jsonObject.optString(BleDataField.SERIAL_NUMBER.logName, "")
                val hardwareRevision = jsonObject.optString(BleDataField.HARDWARE_REVISION.logName, "")
                val firmwareVersion = jsonObject.optString(BleDataField.FIRMWARE_VERSION.logName, "")
                val modelNumber = jsonObject.optString(BleDataField.MODEL_NUMBER.logName, "")
                val heartRateSerialNumber = jsonObject.optString(BleDataField.HEART_RATE_SERIAL_NUMBER.logName, "")
                val bootLoader = Version.fromValue(jsonObject.optString(BleDataField.BOOT_LOADER_VERSION.logName, "")) ?: Version(0, 0)
                val watchVersion = Version.fromValue(jsonObject.optString(BleDataField.WATCH_APP_VERSION.logName, "")) ?: Version(0, 0)
                val fontVersion = Version.fromValue(jsonObject.optString(BleDataField.FONT_VERSION.logName, "")) ?: Version(0, 0)
                // Stored as a boolean in JSON: true maps to REQUIRE, and false or absent to
                // NO_REQUIRE.
                val bondRequirement = if (jsonObject.optBoolean(BleDataField.BOND_REQUIRED.logName, false)) BondRequirement.REQUIRE else BondRequirement.NO_REQUIRE

                val deviceSecurityVersion = Version.fromValue(jsonObject.optString(BleDataField.DEVICE_SECURITY_VERSION.logName, "")) ?: Version(0, 0)
                // The "en_US" default matches the constructor default, which merge treats as
                // unreported.
                val locale = jsonObject.optString(BleDataField.LOCALE.logName, "en_US")
                val microAppVersion = Version.fromValue(jsonObject.optString(BleDataField.MICRO_APP_VERSION.logName, "")) ?: Version(0, 0)


                return DeviceInformation(
                        name, macAddress, serialNumber, hardwareRevision, firmwareVersion,
                        modelNumber, heartRateSerialNumber, bootLoader, watchVersion,
                        fontVersion, supportedFilesVersion, currentFilesVersion, bondRequirement, supportedDeviceConfigCapabilities.toTypedArray(), deviceSecurityVersion, locale, microAppVersion)
            }
            return null
        }

        /**
         * True only for exactly 10 characters that are all letters or digits by
         * Char.isLetterOrDigit: "AB12345678" passes, while "AB-2345678" and the empty string fail.
         */
        fun isValidSerialNumber(serialNumber: String): Boolean = if (serialNumber.length == 10) {
            serialNumber.none { !(it.isLetterOrDigit()) }
        } else {
            false
        }
    }

    /**
     * Serialises a version map in its iteration order, which is insertion order for the
     * LinkedHashMaps passed here. Each entry becomes an object holding the hex handle, its FileKey
     * description and the version string.
     */
    private fun toJsonArray(map: HashMap<Short, Version>) = JSONArray().apply {
        map.forEach {
            put(JSONObject().apply {
                putLoggable(BleDataField.FILE_HANDLE, it.key.shortToHexString())
                putLoggable(BleDataField.FILE_HANDLE_DESCRIPTION, FileKey.fromValue(it.key))
                putLoggable(BleDataField.VERSION, it.value.toString())
            })
        }
    }

    /**
     * Pairs the current version stored under handle 1794, the key that fromBytes fills from
     * LOCALE_VERSION, with the supported version of the ASSET file type. A missing entry falls
     * back to BleConstants.baseVersion.
     */
    val localeVersions: VersionInformation get() {
        val masterVersion = currentFilesVersion[1794.toShort()] ?: BleConstants.baseVersion
        val supportedLocaleVersion = supportedFilesVersion[DeviceFileType.ASSET.shortId] ?: BleConstants.baseVersion
        return VersionInformation(masterVersion, supportedLocaleVersion)
    }

    /**
     * Current and supported versions for the watch parameters file, both read under the same
     * DeviceFileType key, with BleConstants.baseVersion for absent entries.
     */
    val watchParameterVersions: VersionInformation get() {
        val watchParameterVersion = currentFilesVersion[DeviceFileType.WATCH_PARAMETERS_FILE.shortId] ?: BleConstants.baseVersion
        val supportedWatchParameterVersion = supportedFilesVersion[DeviceFileType.WATCH_PARAMETERS_FILE.shortId] ?: BleConstants.baseVersion
        return VersionInformation(watchParameterVersion, supportedWatchParameterVersion)
    }

    /**
     * Writes every field plus the derived deviceType; versions go out as shortDescription, and
     * config keys as their log names.
     */
    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.NAME, name)
        putLoggable(BleDataField.DEVICE_TYPE, deviceType.logName)
        putLoggable(BleDataField.MAC_ADDRESS, macAddress)
        putLoggable(BleDataField.SERIAL_NUMBER, serialNumber)
        putLoggable(BleDataField.HARDWARE_REVISION, hardwareRevision)
        putLoggable(BleDataField.FIRMWARE_VERSION, firmwareVersion)
        putLoggable(BleDataField.MODEL_NUMBER, modelNumber)
        putLoggable(BleDataField.HEART_RATE_SERIAL_NUMBER, heartRateSerialNumber)
        putLoggable(BleDataField.BOOT_LOADER_VERSION, bootloaderVersion.shortDescription)
        putLoggable(BleDataField.WATCH_APP_VERSION, watchAppVersion.shortDescription)
        putLoggable(BleDataField.FONT_VERSION, fontVersion.shortDescription)
        putLoggable(BleDataField.SUPPORTED_FILES_VERSION, toJsonArray(supportedFilesVersion))
        putLoggable(BleDataField.CURRENT_FILES_VERSION, toJsonArray(currentFilesVersion))
        // The enum is flattened to the boolean that fromJson reads back.
        putLoggable(BleDataField.BOND_REQUIRED, when (bondRequired) {
            DeviceInformation.BondRequirement.NO_REQUIRE -> false
            DeviceInformation.BondRequirement.REQUIRE -> true
        })
        putLoggable(BleDataField.SUPPORTED_DEVICE_CONFIG, JSONArray(supportedDeviceConfigKeys.map { it.logName }))
        putLoggable(BleDataField.DEVICE_SECURITY_VERSION, deviceSecurityVersion.shortDescription)
        putLoggable(BleDataField.LOCALE, localeString)
        putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion.shortDescription)
    }

    // compares the array content; the device type is derived and not compared
    override fun equals(other: Any?): Boolean {
        // Requires the exact same runtime class, so an instance never equals an instance of a
        // subclass.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceInformation

        if (name != other.name) return false
        if (macAddress != other.macAddress) return false
        if (serialNumber != other.serialNumber) return false
        if (hardwareRevision != other.hardwareRevision) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (modelNumber != other.modelNumber) return false
        if (heartRateSerialNumber != other.heartRateSerialNumber) return false
        if (bootloaderVersion != other.bootloaderVersion) return false
        if (watchAppVersion != other.watchAppVersion) return false
        if (fontVersion != other.fontVersion) return false
        if (supportedFilesVersion != other.supportedFilesVersion) return false
        if (currentFilesVersion != other.currentFilesVersion) return false
        if (bondRequired != other.bondRequired) return false
        if (!Arrays.equals(supportedDeviceConfigKeys, other.supportedDeviceConfigKeys)) return false
        if (deviceSecurityVersion != other.deviceSecurityVersion) return false
        if (localeString != other.localeString) return false
        if (microAppVersion != other.microAppVersion) return false

        return true
    }

    /**
     * Folds every field compared in equals using the usual 31 multiplier, with Arrays.hashCode for
     * the array so that equal instances hash alike; deviceType is left out to match equals.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + hardwareRevision.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + heartRateSerialNumber.hashCode()
        result = 31 * result + bootloaderVersion.hashCode()
        result = 31 * result + watchAppVersion.hashCode()
        result = 31 * result + fontVersion.hashCode()
        result = 31 * result + supportedFilesVersion.hashCode()
        result = 31 * result + currentFilesVersion.hashCode()
        result = 31 * result + bondRequired.hashCode()
        result = 31 * result + Arrays.hashCode(supportedDeviceConfigKeys)
        result = 31 * result + deviceSecurityVersion.hashCode()
        result = 31 * result + localeString.hashCode()
        result = 31 * result + microAppVersion.hashCode()
        return result
    }
}
