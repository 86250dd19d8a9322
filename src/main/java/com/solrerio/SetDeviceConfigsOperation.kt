/*
 * Sends device config items to a peripheral as a device-config file transfer and reports which
 * config keys were applied. loadFileData encodes the items with the phase handle and the device's
 * supported version for the device-config file type, falling back to the initial version.
 * finishSuccess records the keys before the base class completes, and the result data and default
 * result read that record.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.DeviceConfigCodec
import com.solrerio.blesdk.obfuscated.BleDataField
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays
import java.util.UUID

class SetDeviceConfigsOperation constructor(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val configs: Array<DeviceConfigItem>,
    timeoutInMs: Short = PhaseTimeouts.getTimeout(
        peripheral.deviceInformation,
        DeviceFileType.DEVICE_CONFIG
    ),
    id: String = UUID.randomUUID().toString()
) : FileTransferPhase(
    peripheral,
    delegate,
    RequestType.SET_DEVICE_CONFIGS,
    true,
    timeoutInMs,
    phaseUuid = id
) {

    val retryEnabled: Boolean = true
    /**
     * Stays null until success, so before then getAffectedConfigs returns an empty array and
     * getResultData passes null for the field.
     */
    private var affectedConfigs: Array<DeviceConfigKey>? = null

    @Throws(FileException::class)
    override fun loadFileData(): ByteArray =
        DeviceConfigCodec.encode(
            handle,
            peripheral.deviceInformation.supportedFilesVersion
                .get(DeviceFileType.DEVICE_CONFIG.shortId) ?: BleConstants.initialVersion,
            configs
        )

    override fun finishSuccess() {
        // Every submitted key is recorded as affected.
        affectedConfigs = configs.map { it.key }.toTypedArray()
        LogDispatcher.instance.error(
            identifier,
            "affectedConfigs: ${affectedConfigs?.let { Arrays.toString(it) }}"
        )
        super.finishSuccess()
    }
    fun getAffectedConfigs(): Array<DeviceConfigKey> = affectedConfigs ?: arrayOf()

    override fun getOptionJson(): JSONObject =
        super.getOptionJson().putLoggable(BleDataField.CONFIGS, configs.toJSONArray())

    override fun getResultData(): JSONObject =
        super.getResultData()
            .putLoggable(BleDataField.AFFECTED_CONFIGS, affectedConfigs?.let { keys -> JSONArray(keys.map { it.logName }) })

    override fun getDefaultResult(): Any? {
        return getAffectedConfigs()
    }

}
