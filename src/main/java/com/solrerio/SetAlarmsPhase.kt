/*
 * Sends the whole alarm list to the device as one alarm file, under the ALARM file handle looked
 * up from the device's information.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.alarm.Alarm
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts the alarm file on the device, encoded in the device's alarm file version. */
internal class SetAlarmsPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val alarms: Array<Alarm>,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.SET_ALARMS, false,
    PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.ALARM), phaseUuid = phaseUuid) {

    /**
     * AlarmArrayCodec encodes all alarms with the handle and the alarm file version the device
     * reports, or BleConstants.defaultVersion when it reports none.
     */
    @Throws(FileException::class)
    override fun loadFileData(): ByteArray = AlarmArrayCodec.encode(handle,
        delegate.deviceInformation.currentFilesVersion.getOrElse(DeviceFileType.ALARM.shortId) { BleConstants.defaultVersion },
        alarms)
}
