/*
 * Turns a finished Phase into an outcome on a String ProgressTask, with callback calls going
 * through the device's handler. Success with a String default result sets that string, success
 * with another type sets UNKNOWN_ERROR, and failure sets a FeatureError built from the phase
 * result.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class StringPhaseHandler(private val callback: ProgressTask<String>,
                                  private val device: DeviceImplementation,
                                  private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            when (result) {
                is String -> {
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
            // isMaintainingHidConnection is read when the posted block runs, not when the failure
            // is seen, and it fills the HAS_SERVICE_CHANGED option.
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
