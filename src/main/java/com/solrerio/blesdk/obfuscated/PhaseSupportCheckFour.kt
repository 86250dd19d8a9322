/*
 * Asks SessionConfig whether the device's information supports the constructor's phase. If it does
 * not, the preparing phase is stopped with REQUEST_UNSUPPORTED, and otherwise nothing changes.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig

internal class PhaseSupportCheckFour(private val device: DeviceImplementation, private val phase: Phase) :
    Function1<Phase, Unit> {
    override fun invoke(preparingPhase: Phase) {
        if (SessionConfig.isOperationSupported(device.deviceInformation, phase)) {
            return
        } else {
            preparingPhase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
            return
        }
    }
}
