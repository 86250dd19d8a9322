package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Serves as a phase callback guarding on support. If SessionConfig finds targetPhase's operation
 * unsupported for this device's information, the received phase is stopped with result code
 * REQUEST_UNSUPPORTED. Otherwise it is left running.
 */
class PreparePhaseSupportCheck(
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
