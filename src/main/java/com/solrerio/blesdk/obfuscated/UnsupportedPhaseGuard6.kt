package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig

/**
 * Guarding phase's execution: if the device does not support the phase, stop the prepared phase with the resultCode
 * REQUEST_UNSUPPORTED.
 *
 * @param deviceImpl the handler to handle device events.
 * @param phase the phase which guard applies to.
 */
internal class UnsupportedPhaseGuard6(private val deviceImpl: DeviceImplementation, private val phase: Phase) :
        (Phase) -> Unit {

    override fun invoke(p1: Phase) {
        // Only an unsupported operation, judged from the device information, stops the phase; when
        // supported, this guard leaves the phase unchanged.
        if (!SessionConfig.isOperationSupported(deviceImpl.deviceInformation, phase)) {
            p1.stopWithResultCode(Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
