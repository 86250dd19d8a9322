package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Runs a support check on a phase callback. SessionConfig decides from the device's information
 * whether targetPhase's operation is supported. If not, the phase passed in is stopped with
 * REQUEST_UNSUPPORTED.
 */
class RequestPreparePhaseCheck(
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
