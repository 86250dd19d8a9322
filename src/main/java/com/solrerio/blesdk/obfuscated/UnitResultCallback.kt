/*
 * Completes a ProgressTask of Unit from a finished Phase, always posting to the device handler.
 * SUCCESS passes Unit on when the default result is Unit and otherwise becomes UNKNOWN_ERROR.
 * Other codes post a FeatureError built from the phase result, then call onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class UnitResultCallback(
    private val callback: ProgressTask<in Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            // Only the Unit object passes this check, so a null default result gets UNKNOWN_ERROR.
            if (f is Unit) {
                device.handler.post { callback.setResult(f) }
                return
            }
            device.handler.post { callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR)) }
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
        // Runs synchronously after the post and may precede the callback's error.
        DeviceImplementation.onPhaseError(device, executedPhase.result)
    }
}
