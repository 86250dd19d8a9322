/*
 * Runs a firmware update over a maintained connection. PrepareFirmwareState reads and checks the
 * firmware and stores the bytes in firmwareBytes. OTASubFlow then passes those bytes to the base
 * OTA flow through its constructor, so it can only be created after they are stored. The
 * sub-flow's stop code is reported to the callback as success or failure and then ends the
 * session, whose result carries the adapter's firmware version.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseOTASubFlow
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.utils.FirmwareUtils

/**
 * Updates the watch's firmware: reads and checks the file, then runs the OTA sub-flow.
 */
class OtaSession(
    private val firmwareData: FirmwareData,
    private val userProfile: UserProfile,
    bleAdapter: BleAdapterImpl,
    callback: BleSession.BleSessionCallback?,
    private val communicationResultCallback: BleCommunicator.CommunicationResultCallback?
) : EnableMaintainingSession(SessionType.SPECIAL, CommunicateMode.OTA, bleAdapter, callback) {

    /**
     * Null until PrepareFirmwareState accepts the file. OTASubFlow's constructor reads it with !!,
     * so creating that state earlier throws.
     */
    private var firmwareBytes: ByteArray? = null

    init {
        // Tags this session's log output under the OTA log session.
        logSession = FLogger.Session.OTA
    }

    override fun buildExtraInfoReturned() {
        // The version comes from the adapter at the time the result is built, not from
        // firmwareData.
        extraInfoReturned.putString("firmware_version", bleAdapter.firmwareVersion)
    }

    override fun copyObject(): BleSession {
        val session = OtaSession(firmwareData, userProfile, bleAdapter, bleSessionCallback, communicationResultCallback)
        session.device = device
        return session
    }

    override fun getStateAfterEnableMaintainingConnection(): BleState =
        createConcreteState(BleSessionAbs.SessionState.READ_FIRMWARE_VERSION_AFTER_OTA_STATE)

    override fun initStateMap() {
        super.initStateMap()
        // The READ_FIRMWARE_VERSION_AFTER_OTA_STATE key is the first state after connection; here
        // it runs PrepareFirmwareState.
        sessionStateMap[BleSessionAbs.SessionState.READ_FIRMWARE_VERSION_AFTER_OTA_STATE] = PrepareFirmwareState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.OTA_STATE] = OTASubFlow::class.java.name
    }

    /**
     * Reads the firmware file; a downloaded one must match its checksum (1403 when it does not).
     */
    inner class PrepareFirmwareState : BleStateAbs(TAG) {
        override fun onEnter(): Boolean {
            super.onEnter()
            val fwBytes = FirmwareUtils.readFirmware(firmwareData, context)
            log("Verifying firmware ${firmwareData.firmwareVersion}, length=${fwBytes.size}, bundled=${firmwareData.isEmbedded}")
            // Embedded firmware skips the checksum, while an empty read fails either way. Example:
            // a downloaded file whose checksum does not match stops with 1403, and OTA never
            // starts.
            if (fwBytes.isEmpty() || (!firmwareData.isEmbedded && !FirmwareUtils.verifyFirmware(fwBytes, firmwareData.checkSum))) {
                log("Verified: FAILED. OTA: FAILED")
                stop(1403)
                return true
            }
            // Stored before the next state is created, because OTASubFlow's constructor needs it.
            firmwareBytes = fwBytes
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.OTA_STATE))
            return true
        }
    }

    inner class OTASubFlow : BaseOTASubFlow(
        TAG, this@OtaSession, mfLog, logSession, serial, bleAdapter, firmwareData, firmwareBytes!!,
        bleSessionCallback, communicationResultCallback
    ) {
        override fun onStop(code: Int) {
            // Only code 0 counts as success; every other code reports failure before the session
            // stops with that same code.
            if (code == 0) {
                bleSessionCallback?.onUpdateFirmwareSuccess()
            } else {
                bleSessionCallback?.onUpdateFirmwareFailed()
            }
            stop(code)
        }
    }
}
