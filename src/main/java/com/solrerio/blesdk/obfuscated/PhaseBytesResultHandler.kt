/*
 * Delivers an executed Phase's outcome to a ProgressTask of ByteArray. A SUCCESS result code with
 * a ByteArray default result becomes the task's result, and any other default result becomes
 * UNKNOWN_ERROR. A failed phase becomes a FeatureError built by the factory from the phase result.
 * Each outcome reaches the task through a Runnable posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseBytesResultHandler(
    private val callback: ProgressTask<ByteArray>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // An empty array still passes, but null fails this check and ends in UNKNOWN_ERROR, a
            // path that never calls onPhaseError.
            if (result is ByteArray) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseBytesResultHandler.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseBytesResultHandler.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseBytesResultHandler.callback.setError(FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseBytesResultHandler.device.isMaintainingHidConnection())))
                }
            })
            // Called directly rather than posted, so it does not wait for the task to receive the
            // error; the HID flag above is read only when the posted Runnable runs.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
