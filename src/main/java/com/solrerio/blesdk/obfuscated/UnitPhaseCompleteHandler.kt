/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, posting every setResult and
 * setError to the device's handler. A failed phase gets a FeatureError built by
 * FeatureError.FACTORY from its result and is also passed to DeviceImplementation.onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseCompleteHandler(private val callback: ProgressTask<Unit>,
                                        private val device: DeviceImplementation,
                                        private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // Only a default result that is Unit counts as success; any other value, or null,
            // becomes UNKNOWN_ERROR without calling onPhaseError.
            when (result) {
                is Unit -> {
                    device.handler.post {
                        callback.setResult(result)
                    }
                }
                else -> {
                    device.handler.post {
                        callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                }
            }
        } else {
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
