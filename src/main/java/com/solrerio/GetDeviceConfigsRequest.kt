package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.obfuscated.DeviceConfigCodec
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileType
import com.solrerio.blesdk.obfuscated.DeviceFile
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode
import com.solrerio.blesdk.obfuscated.ReadFilePhase
import com.solrerio.blesdk.obfuscated.RequestType
import com.solrerio.blesdk.obfuscated.BleDataField
import org.json.JSONObject

/**
 * Reads the device config file from the device and decodes its config items.
 */
class GetDeviceConfigsRequest(peripheral: Peripheral,
                              delegate: PhaseDelegate,
                              timeout: Short = PhaseTimeouts.get(peripheral.deviceInformation, DeviceFileType.DEVICE_CONFIG))
    : ReadFilePhase(
        peripheral,
        delegate,
        RequestType.GET_DEVICE_CONFIGS,
        timeout,
        hashMapOf<ReadFilePhase.Option, Any>(ReadFilePhase.Option.SKIP_ERASE to true,
                ReadFilePhase.Option.NUMBER_OF_FILE_REQUIRED to 1,
                ReadFilePhase.Option.ERASE_CACHE_FILE_BEFORE_GET to true),
        1.0f
) {

    val supported = true

    /**
     * The config items that were fetched and decoded
     */
    private var _configItems: HashMap<DeviceConfigKey, DeviceConfigItem>? = null

    /**
     * Return the map of config items that were fetched and decoded,
     * or an empty map if there are none.
     */
    val configItems
        get() = _configItems ?: hashMapOf()

    /**
     * Called with the file read from the device. Decodes the config items from
     * its data and sets the result code; a file that cannot be decoded gives
     * [ResultCode.UNSUPPORTED_FORMAT].
     *
     * @param deviceFile A DeviceFile object representing the file stored on the device.
     */
    override fun onFileRead(deviceFile: DeviceFile) {
        // The base handling runs first. The code set below then replaces the result's code and
        // keeps its other fields.
        super.onFileRead(deviceFile)

        val resultCode = try {
            // If decoding throws, _configItems keeps its earlier value, which is null on a first
            // read, so configItems returns an empty map. Only FileException is caught here; any
            // other exception propagates.
            _configItems = DeviceConfigCodec.decode(deviceFile.data)

            ResultCode.SUCCESS
        } catch (e: FileException) {
            SdkEventLogger.logException(e)
            ResultCode.UNSUPPORTED_FORMAT
        }

        result = result.copy(resultCode = resultCode)
    }

    /**
     * Called when the files have been listed on the device.
     *
     * @param filesData The files listed on the device
     */
    override fun onFilesListed(filesData: ArrayList<DeviceFile>) {
        // The listed files are not inspected. The phase ends with the result set when the file was
        // read.
        completeWithResult(result)
    }

    /**
     * Never null: this is an empty map when nothing was decoded.
     */
    override fun getDefaultResult(): Any = configItems

    override fun getResultData(): JSONObject {
        // Unlike configItems, the value passed here is null when nothing was decoded.
        return super.getResultData().putLoggable(
                BleDataField.CONFIGS,
                _configItems?.values?.toTypedArray()?.toJSONArray()
        )
    }
}
