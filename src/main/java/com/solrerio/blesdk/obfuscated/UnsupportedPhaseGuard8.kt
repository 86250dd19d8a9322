/*
 * Preparation hook that stops the incoming phase with REQUEST_UNSUPPORTED when SessionConfig
 * reports the held phase unsupported for this device's information.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig

internal class UnsupportedPhaseGuard8(val device: DeviceImplementation,
                                      val phase: Phase) : (Phase) -> Unit {
    override fun invoke(preparingPhase: Phase) {
        if (!SessionConfig.isOperationSupported(device.deviceInformation, phase)) {
            preparingPhase.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
