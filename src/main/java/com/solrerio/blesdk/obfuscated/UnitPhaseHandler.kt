/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, with every callback call posted
 * to the device's handler rather than made on the calling thread.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseHandler(private val callback: ProgressTask<Unit>,
                                private val device: DeviceImplementation,
                                private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A Unit default result is delivered as Unit; any other value, or null, becomes
            // UNKNOWN_ERROR.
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
            // A failed phase yields a FeatureError from its result, and onPhaseError below is told
            // of the same result.
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
