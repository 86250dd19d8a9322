package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Acts as a phase callback that checks availability. If SessionConfig rejects targetPhase's
 * operation for this device's information, the received phase is stopped with REQUEST_UNSUPPORTED.
 * When the operation is supported, the callback does nothing.
 */
class PreparePhaseAvailabilityCheck(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(preparingPhase: Phase) = onPhaseSuccess(preparingPhase)

    fun onPhaseSuccess(preparingPhase: Phase) {
        if (!SessionConfig.isOperationSupported(
                device.deviceInformation,
                targetPhase
            )
        ) {
            preparingPhase.stopWithResultCode(ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
