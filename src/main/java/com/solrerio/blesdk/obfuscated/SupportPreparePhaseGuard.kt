package com.solrerio.blesdk.obfuscated

import com.solrerio.SessionConfig
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

/**
 * Guards a phase callback on support. Only when SessionConfig reports targetPhase's operation as
 * unsupported for the device's information is the phase passed in stopped, with result code
 * REQUEST_UNSUPPORTED.
 */
class SupportPreparePhaseGuard(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(prepareChecker: Phase) = checkPhaseSupport(prepareChecker)

    fun checkPhaseSupport(prepareChecker: Phase) {
        if (!SessionConfig.isOperationSupported(
                device.deviceInformation,
                targetPhase
            )
        ) {
            prepareChecker.stopWithResultCode(ResultCode.REQUEST_UNSUPPORTED)
        }
    }
}
