/*
 * Runs a firmware update as a file-transfer phase, then reconnects to the device and reports the
 * firmware version before and after, plus how long reconnection took. onStart does one of two
 * things: if SessionConfig says an OTA update is required, it hands the transfer to a
 * LegacyFileTransferPhase sub-phase; otherwise it runs the inherited transfer. finishSuccess is
 * overridden so that a successful transfer does not end the phase. On legacy Android it first
 * removes the bond, and then connectWithRetry runs MakeDeviceReadyPhase up to two times.
 * retryCount, the timing fields and the version fields are shared across these steps and feed
 * getResultData.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BaseFileOperation
import com.solrerio.SessionConfig
import com.solrerio.PhaseTimeouts
import com.solrerio.RemoveBondCommand
import com.solrerio.VerifyFileCommand
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.putLoggable
import kotlin.math.max
import org.json.JSONObject

/**
 * Phase timeouts are chosen by the peripheral's serial number prefix with DeviceFileType.OTA.
 */
class OtaPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    private val firmwareData: ByteArray
) : FileTransferPhase(
    peripheral,
    delegate,
    RequestType.OTA,
    false,
    PhaseTimeouts.timeoutsFor(peripheral.macAddress, DeviceFileType.OTA)) {

    /**
     * The inherited transfer sends exactly the bytes given to the constructor, and runUpgradePhase
     * passes the same array to its sub-phase.
     */
    override fun loadFileData(): ByteArray = firmwareData

    private var startTimeMs = 0L
    /**
     * Both times stay 0 until connectWithRetry runs; the first attempt sets the start, and every
     * attempt overwrites the end.
     */
    private var endTimeMs = 0L
    /**
     * An empty version from the delegate is stored as "unknown" here; onStart reads the delegate's
     * value again when the phase starts.
     */
    private var oldFirmwareVersion: String = delegate.deviceInformation.firmwareVersion.run {
        if (isEmpty()) "unknown"
        else this
    }
    /**
     * Stays "unknown" unless a reconnect succeeds.
     */
    private var newFirmwareVersion: String = "unknown"

    /**
     * Counts reconnect attempts; connectWithRetry gives up once this reaches 2.
     */
    private var retryCount = 0
    /**
     * Empty until a reconnect succeeds, because deviceInformation starts with empty version
     * fields.
     */
    override fun getDefaultResult(): Any? = currentFirmwareVersion()

    fun currentFirmwareVersion(): String = deviceInformation.firmwareVersion

    override fun getResultData(): JSONObject {
        // Example: start 1000 and end 4500 give 3500 ms; the clamp keeps the value at 0 when no
        // reconnect ran and both are still 0.
        return super.getResultData()
            .putLoggable(BleDataField.RECONNECT_DURATION_IN_MS, max(endTimeMs - startTimeMs, 0L))
            .putLoggable(BleDataField.OLD_FIRMWARE, oldFirmwareVersion)
            .putLoggable(BleDataField.NEW_FIRMWARE, newFirmwareVersion)
    }

    /**
     * Holds the peripheral's name and MAC with empty strings until a successful
     * MakeDeviceReadyPhase replaces it with the information it read.
     */
    var deviceInformation: DeviceInformation =
        DeviceInformation(peripheral.name, peripheral.macAddress, "", "", "")
        private set

    override fun createVerifyRequest(): BaseFileOperation {
        return VerifyFileCommand(handle, peripheral)
    }

    override fun onStart() {
        oldFirmwareVersion = delegate.deviceInformation.firmwareVersion
        // On legacy Android, auto-connect is on for the whole phase and is switched off again when
        // the phase is done, whatever the outcome.
        if (SessionConfig.isLegacyAndroid()) {
            peripheral.setAutoConnect(true)
            onPhaseDone {
                peripheral.setAutoConnect(false)
            }
        }

        if (SessionConfig.isOtaUpdateRequired(delegate.deviceInformation)) {
            // The upgrade sub-phase calls finishSuccess when it completes.
            runUpgradePhase()
        } else {
            super.onStart()
        }
    }

    /**
     * Reached after a successful transfer, this leads to reconnection instead of completion; the
     * phase completes from connectWithRetry.
     */
    override fun finishSuccess() {
        if (SessionConfig.isLegacyAndroid()) {
            runSetupPhase()
        } else {
            connectWithRetry()
        }
    }

    override fun onPeripheralStateChanged(newState: Peripheral.ConnectionState) {
        when (newState) {
            Peripheral.ConnectionState.DISCONNECTED -> {
                // A null or finished request, together with a null or completed sub-phase, both
                // pass this check. So a disconnect only ends the phase when nothing is in flight;
                // disconnects during the transfer, bond removal or reconnect are left to those
                // steps.
                if (currentRequest?.isFinished != false) {
                    if (subPhase?.isCompleted != false) stopWithResultCode(Phase.PhaseResult.ResultCode.CONNECTION_DROPPED)
                }
            }
            else -> {}
        }
    }

    private fun runSetupPhase() {
        val setupPhase =
            RemoveBondCommand(peripheral)
        // Both success and error continue to the reconnect through completion. Only a
        // BLUETOOTH_OFF result ends the phase at once.
        executeRequest(
            request = setupPhase,
            onSuccess = { },
            onError = { },
            onDone = { connectWithRetry() },
            isTerminatedRequestError = { requestResult ->
                requestResult.resultCode == BaseRequest.RequestResult.ResultCode.BLUETOOTH_OFF
            }
        )
    }

    private fun runUpgradePhase() {
        val upgradePhase = LegacyFileTransferPhase(peripheral, delegate, firmwareData, false, phaseUuid = phaseUuid)
        // Sub-phase progress is forwarded unchanged, and a failed sub-phase's result is reported
        // under this phase's phaseId.
        executeSubPhase(upgradePhase,
            onSuccess = { finishSuccess() },
            onError = { executedPhase ->
                completeWithResult(executedPhase.result.copy(phaseId = this.phaseId))
            },
            onProgressChanged = { _, subPhaseProgress ->
                notifyProgress(subPhaseProgress)
            }
        )
    }

    // Reconnects to the device after the upgrade, at most twice.
    private fun connectWithRetry() {
        // Example: the first call raises retryCount from 0 to 1, a failure calls again and raises
        // it to 2, and a further failure reaches the else branch.
        if (retryCount < 2) {
            retryCount++
            val options = hashMapOf<MakeDeviceReadyPhase.Option, Any?>(
                MakeDeviceReadyPhase.Option.AUTO_CONNECT to SessionConfig.isDisabled(true),
                MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to 55000L
            )
            // Set only on the first attempt, so the reported duration spans all attempts.
            if(startTimeMs == 0L) startTimeMs = System.currentTimeMillis()
            // No error ends this early, because isTerminatedPhaseError is false. Each error saves
            // the failed result, reports progress 1.0 and tries again. Success stores the new
            // device information and firmware version and completes with SUCCESS.
            executeSubPhase(MakeDeviceReadyPhase(peripheral, delegate, options, phaseUuid = phaseUuid),
                onSuccess = {
                    endTimeMs = System.currentTimeMillis()
                    deviceInformation = (it as MakeDeviceReadyPhase).getCurrentDeviceInformation()
                    newFirmwareVersion = deviceInformation.firmwareVersion
                    completeWithResult(this.result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
                },
                onError = { completedPhase ->
                    endTimeMs = System.currentTimeMillis()
                    result = completedPhase.result.copy(phaseId = this.result.phaseId)
                    notifyProgress(1.0f)
                    connectWithRetry()
                },
                isTerminatedPhaseError = { false }
            )
        } else {
            // Reached only after two failed attempts, so this.result is the second failure's
            // result, copied in onError.
            completeWithResult(this.result)
        }
    }

    companion object
}
