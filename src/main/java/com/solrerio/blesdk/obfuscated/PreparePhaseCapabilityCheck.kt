package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Checks capability for a phase callback. The device's information and targetPhase go to
 * SessionConfig.isOperationSupported. A false answer stops the phase given to the callback with
 * REQUEST_UNSUPPORTED, and a true answer changes nothing.
 */
class PreparePhaseCapabilityCheck(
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
