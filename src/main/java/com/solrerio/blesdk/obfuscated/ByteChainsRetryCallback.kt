/*
 * Delivers a finished Phase to a ProgressTask that expects an array of byte arrays, always by
 * posting to the device handler. A SUCCESS result with the right type is passed on, and a wrong
 * type yields UNKNOWN_ERROR. Any other result code posts a FeatureError and then calls
 * DeviceImplementation.onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class ByteChainsRetryCallback(
    private val callback: ProgressTask<in Array<ByteArray>>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            // isArrayOf checks the array's runtime component type, so an Array<Any> holding only
            // byte arrays still ends in UNKNOWN_ERROR.
            if (f is Array<*> && f.isArrayOf<ByteArray>()) {
                device.handler.post { callback.setResult(f as Array<ByteArray>) }
                return
            }
            device.handler.post { callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR)) }
        } else {
            // isMaintainingHidConnection is read when the posted block runs, not when invoke is
            // called.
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
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
