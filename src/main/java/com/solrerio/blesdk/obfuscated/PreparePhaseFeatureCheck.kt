package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Verifies support when called with a phase. Support is judged for targetPhase against the
 * device's information. If it is unsupported, the argument phase is stopped with
 * REQUEST_UNSUPPORTED, and otherwise no action is taken.
 */
class PreparePhaseFeatureCheck(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(preparePhase: Phase) = verifySupport(preparePhase)

    fun verifySupport(preparePhase: Phase) {
        if (!SessionConfig.isOperationSupported(
                device.deviceInformation,
                targetPhase
            )
        ) {
            preparePhase.stopWithResultCode(ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
