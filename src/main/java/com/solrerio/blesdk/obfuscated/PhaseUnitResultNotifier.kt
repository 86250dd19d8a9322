/*
 * Sends an executed Phase's outcome to a ProgressTask of Unit. On SUCCESS the result is set when
 * the default result is Unit, and UNKNOWN_ERROR is set for any other value. On failure the task
 * gets a factory-built FeatureError and onPhaseError is called for the device. Every task update
 * is queued on the device's handler through a Runnable.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultNotifier(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // Because null is not Unit, a phase whose default result is null ends here in
            // UNKNOWN_ERROR.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultNotifier.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultNotifier.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseUnitResultNotifier.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultNotifier.device.isMaintainingHidConnection())))
                }
            })
            // Runs at once on the calling thread, while the error for the task is still queued.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
