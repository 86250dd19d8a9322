/*
 * Completes a ProgressTask of Unit from a finished Phase by posting to the device handler. A
 * SUCCESS whose default result is Unit is delivered, and any other value, null included, gives
 * UNKNOWN_ERROR. Other result codes post a FeatureError built from the phase result and then call
 * DeviceImplementation.onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class UnitResultRetryCallback(
    private val callback: ProgressTask<in Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            if (f is Unit) {
                device.handler.post { callback.setResult(f) }
                return
            }
            device.handler.post {
                callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
            }
        } else {
            device.handler.post {
                val factory = FeatureError.FACTORY
                val activeResults = executedPhase.result
                // Evaluated inside the posted block, so the flag reflects the connection when the
                // handler runs it.
                val options = mapOf(
                    FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection()
                )
                callback.setError(
                    factory.fromPhaseResult(
                        activeResults,
                        options
                    )
                )
            }
            // Not posted, so it can run before the error reaches the callback.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
