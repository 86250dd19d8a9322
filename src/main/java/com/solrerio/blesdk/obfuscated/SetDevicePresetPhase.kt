/*
 * Sends a device preset in two steps. First, background images named by the preset's
 * BackgroundImageConfig items are encoded and uploaded as file data. Then every preset item is
 * turned into one JSON script under push.set and sent through a UiScriptPhase. Each sub-phase's
 * success callback starts the next step, and any sub-phase failure ends this phase with that
 * sub-phase's result relabelled with this phase's id. Encoding or JSON errors end the phase with
 * UNSUPPORTED_FORMAT, an empty preset succeeds at once, and both sub-phases share this phase's
 * uuid.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BleConstants
import com.solrerio.FileDataEncoder
import com.solrerio.JsonMerger
import com.solrerio.SdkEventLogger
import com.solrerio.PutFileDataPhase
import com.solrerio.UiScriptPhase
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.background.BackgroundImage
import com.solrerio.blesdk.device.data.background.BackgroundImageConfig
import com.solrerio.blesdk.model.preset.DevicePreset
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class SetDevicePresetPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate, val devicePreset: DevicePreset, phaseUuid: String = UUID.randomUUID().toString()) : Phase(peripheral, delegate, RequestType.SET_DEVICE_PRESET, phaseUuid) {

    private companion object {

        @Throws(FileException::class)
        private fun encode(backgroundImages: Array<BackgroundImage>, fileHandle: Short, version: Version): ByteArray {
            // distinct drops images that are equal, so each is encoded only once.
            val images = backgroundImages.distinct().toTypedArray()
            return if (images.isEmpty()) ByteArray(0) else FileDataEncoder.encode(fileHandle, version, images)
        }
    }

    private fun sendBackgroundImages() {
        val backgroundImages = collectBackgroundImages()
        if (backgroundImages.isNotEmpty()) {
            val backgroundImageData = try {
                // The device's reported asset file version decides the encoding, with
                // BleConstants.defaultVersion used when the device lists none for that file type.
                val assetFileVersion = delegate.deviceInformation.currentFilesVersion.getOrElse(
                        DeviceFileType.ASSET.shortId,
                        { BleConstants.defaultVersion })
                // This file handle must match the one given to PutFileDataPhase below, or the uploaded data
                // will not match its target.
                encode(backgroundImages, 1792.toShort(), assetFileVersion)
            } catch (e: FileException) {
                SdkEventLogger.logException(e)
                // Ends the phase before anything is uploaded or any preset config is sent.
                completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT))
                return
            }
            // On success the preset config follows. On failure the sub-phase's result is reported
            // under this phase's id, and upload progress is forwarded as this phase's own
            // progress.
            executeSubPhase(PutFileDataPhase(
                    peripheral,
                    delegate,
                    RequestType.PUT_BACKGROUND_IMAGE_DATA,
                    true,
                    1792.toShort(),
                    backgroundImageData,
                    phaseUuid = phaseUuid
            ), { sendPresetConfig() }, {
                completeWithResult(it.result.copy(phaseId = phaseId))
            }, { _, progress ->
                notifyProgress(progress)
            })
        } else {
            sendPresetConfig()
        }
    }

    private fun sendPresetConfig() {
        val presetJson = buildPresetJson()
        // buildPresetJson returns an empty object when building fails, so a missing push key means
        // there is nothing valid to send.
        if (!presetJson.has("push")) {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT))
            return
        }
        // Success here is the last step, so the phase ends with SUCCESS; a failure reports the
        // script sub-phase's result under this phase's id.
        executeSubPhase(UiScriptPhase(peripheral, delegate, RequestType.PUT_PRESET_CONFIG, presetJson, phaseUuid = phaseUuid), {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
        }, { completeWithResult(it.result.copy(phaseId = phaseId)) })
    }

    private fun collectBackgroundImages(): Array<BackgroundImage> {
        // A set, so an image used by several BackgroundImageConfig items is collected once.
        val backgrounds = mutableSetOf<BackgroundImage>()
        var index = 0
        while (index < devicePreset.presetItems.size) {
            if (devicePreset.presetItems[index] is BackgroundImageConfig) {
                val item = devicePreset.presetItems[index] as BackgroundImageConfig
                backgrounds.addAll(item.backgroundImages)
            }
            index++
        }
        return backgrounds.toTypedArray()
    }

    private fun buildPresetJson(): JSONObject {
        return try {
            // Looked up the same way as in sendBackgroundImages, so items are versioned to match
            // the encoded images.
            val assetFileVersion = delegate.deviceInformation.currentFilesVersion.getOrElse(
                    DeviceFileType.ASSET.shortId,
                    { BleConstants.defaultVersion })
            val items = devicePreset.presetItems
            var presetSetJson = JSONObject()

            items.forEach {
                it.applyVersion(assetFileVersion)
                val itemJson = it.toAssignmentJson()
                // Items are merged one by one into a single set object; for example, items giving
                // {a:1} and {b:2} yield {a:1,b:2}.
                presetSetJson = JsonMerger.merge(presetSetJson, itemJson)
            }
            // Builds the shape {push:{set:{...}}} that sendPresetConfig checks for.
            JSONObject()
                    .put("push", JSONObject()
                            .put("set", presetSetJson))
        } catch (e: JSONException) {
            // If building the JSON fails, an empty object is returned and the phase ends without sending it.
            SdkEventLogger.logException(e)
            JSONObject()
        }
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson().putLoggable(BleDataField.PRESET, devicePreset.toJSONObject())
    }

    override fun startExecution() {
        // With no items there are neither images nor config to send, so the phase succeeds without
        // contacting the device.
        if (devicePreset.presetItems.isNotEmpty()) {
            sendBackgroundImages()
        } else {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
        }
    }
}
