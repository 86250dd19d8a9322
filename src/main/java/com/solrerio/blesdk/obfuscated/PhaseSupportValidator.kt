package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Checks support before a phase proceeds. When SessionConfig reports targetPhase's operation as
 * unsupported for the device's information, the phase passed in is stopped with
 * REQUEST_UNSUPPORTED. A supported operation leaves it untouched.
 */
class PhaseSupportValidator(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(preparingPhase: Phase) = checkSupport(preparingPhase)

    fun checkSupport(preparingPhase: Phase) {
        if (!SessionConfig.isOperationSupported(
                device.deviceInformation,
                targetPhase
            )
        ) {
            preparingPhase.stopWithResultCode(ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
