/*
 * Gates a phase on support. If SessionConfig says targetPhase's operation is unsupported for this
 * device's information, the phase passed in, not targetPhase, is stopped with REQUEST_UNSUPPORTED.
 * Otherwise nothing happens.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class PhaseSupportGate2(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(checkPhase: Phase) = validateSupport(checkPhase)

    fun validateSupport(checkPhase: Phase) {
        if (!SessionConfig.isOperationSupported(device.deviceInformation, targetPhase)) {
            checkPhase.stopWithResultCode(ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
