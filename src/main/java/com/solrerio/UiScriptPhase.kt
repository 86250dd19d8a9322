/*
 * Builds a file-upload phase for a device UI script. The JSON is turned into bytes by the
 * companion's helper and handed to PutFileDataPhase, along with the timeout PhaseTimeouts picks
 * for the UI_SCRIPT file type on this peripheral.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.FileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import org.json.JSONObject
import java.util.UUID

/**
 * The JSON is serialized once, during construction, so changes made to the JSONObject afterwards
 * do not reach the bytes that are uploaded.
 */
open class UiScriptPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    phaseId: RequestType,
    jsonFileContent: JSONObject,
    flag: Boolean = true,
    priority: Float = 1.0f,
    phaseUuid: String = UUID.randomUUID().toString(),
) : PutFileDataPhase(peripheral, delegate, phaseId, flag, PhaseTimeouts.forFileType(peripheral.deviceInfo, DeviceFileType.UI_SCRIPT), toBytes(jsonFileContent), priority, phaseUuid) {

    companion object JsonFileEncoder {
        // Serializes the script JSON into the bytes sent to the device.
        private fun toBytes(jsonFileContent: JSONObject): ByteArray {
            // toString() without arguments gives compact JSON with no indentation, and the key
            // order is not fixed.
            return jsonFileContent.toString().toByteArray(BleConstants.instance.utf8Charset)
        }
    }
}
