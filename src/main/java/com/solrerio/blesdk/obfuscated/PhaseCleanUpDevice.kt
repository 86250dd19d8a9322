/*
 * Clears device data and stored file records, retrying through a different request when the reset
 * command fails. requestDeviceReset sends CleanUpDeviceCommand; each failure goes to retryCleanUp,
 * which picks the legacy biometric file sync or an activity file delete based on the device
 * information. Every path ends in finishSuccess, which deletes this device's database rows and
 * reports SUCCESS.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.CleanUpDeviceCommand
import com.solrerio.DeleteFileRequest
import com.solrerio.SessionConfig
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.combine

class PhaseCleanUpDevice(peripheral: Peripheral, delegate: PhaseDelegate) :
    Phase(peripheral, delegate, RequestType.CLEAN_UP_DEVICE) {

    override fun getRequiredResources() = combine(super.getRequiredResources(), arrayListOf(RequestCategory.DEVICE_CONFIG, RequestCategory.FILE_CONFIG))

    override fun isSkipped(): Boolean = keepAlive
    override fun startExecution() {
        this.requestDeviceReset()
    }

    private fun requestDeviceReset() {

        this.executeRequest(CleanUpDeviceCommand(peripheral),
            onSuccess = { finishSuccess() },
            onError = { retryCleanUp() }
        )
    }

    private val keepAlive: Boolean = true
    /**
     * Fixed profile handed to LegacyBiometricFileSync on the OTA-required retry path.
     */
    private val userProfile = BiometricProfile(26, BiometricProfile.Gender.MALE, 170, 65, BiometricProfile.WearingPosition.LEFT_WRIST)
    /**
     * Counts retries: at most two after the first attempt, and it is never reset.
     */
    private var retryCount3 = 0

    private fun retryCleanUp() {

        // 3 times
        if (retryCount3 < 2) {
            retryCount3++

            val deviceInformation = this.delegate.deviceInformation

            if (SessionConfig.isOtaUpdateRequired(deviceInformation)) {
                // Progress from the sub-phase is forwarded as this phase's progress, and its
                // failure leads back here for the next retry.
                this.executeSubPhase(LegacyBiometricFileSync(this.peripheral, this.delegate, userProfile, true, false, phaseUuid = this.phaseUuid),
                    onSuccess = { finishSuccess() },
                    onError = { retryCleanUp() },
                    onProgressChanged = { _, progress -> this.notifyProgress(progress) })

                return
            } else {
                executeRequest(DeleteFileRequest(FileType.ACTIVITY_FILE.fileId, this.peripheral, 3),
                    onSuccess = { finishSuccess() },
                    onError = { retryCleanUp() })
                return
            }
        }
        // Reached once retries are used up, so the phase still reports SUCCESS after every attempt
        // has failed.
        finishSuccess()
    }

    private fun finishSuccess() {
        // Local file records for this MAC address are deleted before completing, on every path.
        SdkDatabaseWrapper.deleteFileByDeviceMacAddress(this.peripheral.macAddress)
        this.completeWithResult(this.result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
    }

    companion object
}
