package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig

class PhaseSupportVerifier(
        val device: DeviceImplementation,
        val phase: Phase) : (Phase) -> Unit {
    override fun invoke(phase: Phase): Unit = checkSupported(phase)
    // Stops the preparing phase when the device does not support the operation.
    fun checkSupported(preparingPhase: Phase) {
        // Support is checked for the constructor's phase, while the phase passed in is the one
        // stopped.
        if (!SessionConfig.isOperationSupported(device.deviceInformation, phase)) {
            preparingPhase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
