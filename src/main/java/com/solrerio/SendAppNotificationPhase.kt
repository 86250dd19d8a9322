/*
 * Sends one app notification to the device as a file, under the notification file handle looked up
 * from the device's information and tagged SEND_APP_NOTIFICATION; a random UUID names the phase
 * unless one is given.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.notification.AppNotification
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts one app notification on the device as a notification file. */
internal class SendAppNotificationPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val appNotification: AppNotification,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.SEND_APP_NOTIFICATION, true,
    PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.NOTIFICATION), phaseUuid = phaseUuid) {

    /**
     * Wraps the notification's bytes with that handle and the notification file version the device
     * reports, falling back to BleConstants.defaultVersion when none is reported.
     */
    @Throws(FileException::class)
    override fun loadFileData(): ByteArray = ByteArrayTransformer.INSTANCE.encode(handle,
        delegate.deviceInformation.currentFilesVersion.getOrElse(DeviceFileType.NOTIFICATION.shortId) { BleConstants.defaultVersion },
        appNotification.toByteArray())
}
