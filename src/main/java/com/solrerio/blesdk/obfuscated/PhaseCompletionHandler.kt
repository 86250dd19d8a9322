package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

/**
 * This handler handles the phase's completion: on success it notifies the phase's result to the caller callback,
 * otherwise it notifies the failure to the caller callback and reports the phase's result to the device.
 *
 * @param deviceImpl the handler to handle device events.
 * @param progressCallback the callback to notify the caller about interruption and completion.
 */
internal class PhaseCompletionHandler(
        private val deviceImpl: DeviceImplementation,
        private val progressCallback: ProgressTask<Unit>,
        private val phase: Phase
) : (Phase) -> Unit {

    override fun invoke(p1: Phase) {
        // Only a SUCCESS result code reaches the caller as success; every other code becomes a
        // failure and is also reported to the device.
        if (p1.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = p1.getDefaultResult()
            // A successful phase whose default result is not Unit still reaches the caller as an
            // UNKNOWN_ERROR failure.
            if (result is Unit) {
                DeviceImplementation.getHandler(deviceImpl).post { progressCallback.setResult(result) }
            } else {
                DeviceImplementation.getHandler(deviceImpl).post {
                    progressCallback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                }
            }
        } else {
            DeviceImplementation.getHandler(deviceImpl).post {
                progressCallback.setError(
                        FeatureError.FACTORY.create(p1.result,
                                mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to deviceImpl.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(deviceImpl, p1.result)
        }
    }
}
