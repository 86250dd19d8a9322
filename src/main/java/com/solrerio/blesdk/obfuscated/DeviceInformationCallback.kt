/*
 * Reports a finished Phase to a ProgressTask waiting for DeviceInformation, always by posting to
 * the device handler. A SUCCESS result is passed on when its default result is DeviceInformation
 * and otherwise becomes UNKNOWN_ERROR. Other result codes post a FeatureError derived from the
 * phase result.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class DeviceInformationCallback(
    private val callback: ProgressTask<in DeviceInformation>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            // A null default result fails this check and ends in UNKNOWN_ERROR, while subclass
            // instances pass.
            if (f is DeviceInformation) {
                device.handler.post {
                    callback.setResult(f)
                }
                return
            }
            device.handler.post {
                callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
            }
            return
        }
        device.handler.post {
            callback.setError(
                FeatureError.FACTORY.fromPhaseResult(
                    executedPhase.result,
                    mapOf(
                        FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection()
                    )
                )
            )
        }
        // Called directly rather than posted, so it may run before the posted setError.
        DeviceImplementation.onPhaseError(device, executedPhase.result)
    }
}
