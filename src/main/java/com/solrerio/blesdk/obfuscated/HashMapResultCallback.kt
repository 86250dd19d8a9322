/*
 * Hands a finished Phase's outcome to a ProgressTask that expects a HashMap, posting each outcome
 * to the device handler. On SUCCESS the default result is delivered if it is a HashMap and
 * otherwise becomes UNKNOWN_ERROR. Failures post a FeatureError and then call
 * DeviceImplementation.onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class HashMapResultCallback(
    private val callback: ProgressTask<in HashMap<*, *>>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            // LinkedHashMap and other HashMap subclasses pass, whereas other Map types or null end
            // in UNKNOWN_ERROR.
            if (f is HashMap<*, *>) {
                device.handler.post {
                    callback.setResult(f)
                }
                return
            }
            device.handler.post {
                callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
            }
        } else {
            device.handler.post {
                callback.setError(
                    FeatureError.FACTORY.fromPhaseResult(
                        executedPhase.result,
                        mapOf(
                            FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection()
                        )
                    ))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
