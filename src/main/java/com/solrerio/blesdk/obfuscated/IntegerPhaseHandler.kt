/*
 * Turns a finished Phase into an outcome on an Int ProgressTask, with every callback call posted
 * to the device's handler. Success with an Int default result sets that result, and a failed phase
 * sets a FeatureError built from its result and is also reported to
 * DeviceImplementation.onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class IntegerPhaseHandler(private val callback: ProgressTask<Int>,
                                   private val device: DeviceImplementation,
                                   private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A default result of 42 is delivered as 42, while a String or null goes to
            // UNKNOWN_ERROR without calling onPhaseError.
            when (result) {
                is Int -> {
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
