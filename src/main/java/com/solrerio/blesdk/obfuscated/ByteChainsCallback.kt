/*
 * Turns a finished Phase into the outcome of a ProgressTask that expects an array of byte arrays,
 * posting every outcome to the device handler. On SUCCESS, only a ByteArray-typed array is passed
 * on; anything else becomes UNKNOWN_ERROR. Other result codes become a FeatureError built from the
 * phase result.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class ByteChainsCallback(
    private val callback: ProgressTask<in Array<ByteArray>>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            if (f is Array<*> && f.isArrayOf<ByteArray>()) {
                device.handler.post { callback.setResult(f as Array<ByteArray>) }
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
        // Runs on the calling thread right after the post, so it can run before the callback
        // receives the error.
        DeviceImplementation.onPhaseError(device, executedPhase.result)
    }
}
