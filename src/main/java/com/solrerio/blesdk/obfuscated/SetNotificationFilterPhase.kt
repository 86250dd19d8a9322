/*
 * Writes notification filters to the device in two uploads. First, icons named by the filters'
 * icon configs are encoded and uploaded. Then the filters themselves are encoded into the
 * notification filter file and uploaded. The filter upload starts only after the icon upload
 * succeeds, or at once when there are no icons, and both uploads share this phase's uuid. A failed
 * upload ends the phase with its result under this phase's id, while encoding errors end it with
 * INCOMPATIBLE_FIRMWARE for icons or UNSUPPORTED_FORMAT for filters.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BleConstants
import com.solrerio.FileDataEncoder
import com.solrerio.JsonArrayConverter
import com.solrerio.SdkEventLogger
import com.solrerio.NotificationFilterEncoder
import com.solrerio.PutFileDataPhase
import com.solrerio.PhaseTimeouts
import com.solrerio.putLoggable
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.notification.NotificationFilter
import com.solrerio.blesdk.model.file.NotificationIcon
import org.json.JSONObject
import java.util.UUID

class SetNotificationFilterPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate, val notificationFilters: Array<NotificationFilter>, phaseUuid: String = UUID.randomUUID().toString()) : Phase(peripheral, delegate, RequestType.SET_NOTIFICATION_FILTER, phaseUuid) {

    private companion object {

        @Throws(FileException::class)
        private fun encode(notificationIcons: Array<NotificationIcon>, fileHandle: Short, version: Version): ByteArray {
            // Removes icons that are equal, since the collected list may repeat one icon across
            // several filters.
            val icons = notificationIcons.distinct().toTypedArray()
            return if (icons.isEmpty()) ByteArray(0) else FileDataEncoder.encode(fileHandle, version, icons)
        }
    }

    override fun startExecution() {
        sendNotificationIcons()
    }

    private fun sendNotificationIcons() {
        val notificationIcons = collectNotificationIcons()
        if (notificationIcons.isNotEmpty()) {
            val encodedData = try {
                val version = delegate.deviceInformation.currentFilesVersion.getOrElse(
                        DeviceFileType.NOTIFICATION.shortId,
                        { BleConstants.defaultVersion })
                // This file handle must match the one passed to PutFileDataPhase below, or the
                // icon data lands in a different file.
                encode(notificationIcons, 1793.toShort(), version)
            } catch (e: FileException) {
                SdkEventLogger.logException(e)
                // Icon encoding errors report INCOMPATIBLE_FIRMWARE, unlike the filter step, which
                // reports UNSUPPORTED_FORMAT.
                completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.INCOMPATIBLE_FIRMWARE))
                return
            }
            // On success the filters are sent next, a failure is reported under this phase's id,
            // and icon upload progress becomes this phase's progress.
            executeSubPhase(PutFileDataPhase(
                    peripheral,
                    delegate,
                    RequestType.PUT_NOTIFICATION_ICON,
                    true,
                    1793.toShort(),
                    encodedData,
                    phaseUuid = phaseUuid
            ), { sendNotificationFilters() }, {
                completeWithResult(it.result.copy(phaseId = phaseId))
            }, { _, progress ->
                notifyProgress(progress)
            })
        } else {
            sendNotificationFilters()
        }
    }

    private fun sendNotificationFilters() {
        // Unlike the fixed icon handle, this handle is looked up from the peripheral's device
        // information, while the file version below comes from the delegate's.
        val fileHandle = PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.NOTIFICATION_FILTER)
        val data = try {
            val fileVersion = delegate.deviceInformation.currentFilesVersion.getOrElse(
                    DeviceFileType.NOTIFICATION_FILTER.shortId,
                    { BleConstants.defaultVersion })
            NotificationFilterEncoder.encode(fileHandle, fileVersion, notificationFilters)
        } catch (e: FileException) {
            SdkEventLogger.logException(e)
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT))
            return
        }
        // Success ends the whole phase; no progress callback is passed for this upload.
        executeSubPhase(PutFileDataPhase(
                peripheral,
                delegate,
                RequestType.PUT_NOTIFICATION_FILTER_RULE,
                true,
                fileHandle,
                data,
                phaseUuid = phaseUuid
        ), { completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS)) },
                { completeWithResult(it.result.copy(phaseId = phaseId)) })
    }

    private fun collectNotificationIcons(): Array<NotificationIcon> {
        // A list rather than a set, because repeats are removed later in encode.
        val notificationIcons = mutableListOf<NotificationIcon>()
        for (filter in notificationFilters) {
            val config = filter.iconConfig
            // Filters without an icon config contribute no icons.
            config?.let {
                notificationIcons.addAll(it.getIcons())
            }
        }
        return notificationIcons.toTypedArray()
    }

    override fun getOptionJson(): JSONObject {
        // Adds the filters as a JSON array to the phase options under NOTIFICATION_FILTERS.
        return super.getOptionJson().putLoggable(BleDataField.NOTIFICATION_FILTERS, JsonArrayConverter.toJsonArray(notificationFilters))
    }
}
