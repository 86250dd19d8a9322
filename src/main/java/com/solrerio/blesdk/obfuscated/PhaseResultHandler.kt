/*
 * Turns a finished phase into the outcome of a Unit progress task. A SUCCESS code with a Unit
 * default result completes the task with that result. Any other success value, and any non-success
 * code, completes it with an error instead. Every completion is posted to the device's handler
 * rather than run on the caller's thread.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class PhaseResultHandler(
    val progressTask: ProgressTask<Unit>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(executedPhase: Phase) = onPhaseExecuted(executedPhase)

    fun onPhaseExecuted(executedPhase: Phase) {
        if (executedPhase.result.resultCode == ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // Only a Unit result is reported as success; anything else is unexpected here
            if (result is Unit) {
                DeviceImplementation.getHandler(device).post(object : Runnable {
                    public override fun run() {
                        progressTask.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(device).post(object : Runnable {
                    public override fun run() {
                        progressTask.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            // The error is built from the phase result. HAS_SERVICE_CHANGED is set to whether the
            // device is maintaining its HID connection.
            DeviceImplementation.getHandler(device).post(object : Runnable {
                public override fun run() {
                    progressTask.setError(
                        FeatureError.FACTORY.fromPhaseResult(
                            executedPhase.result,
                            mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())
                        )
                    )
                }
            })
            // Called directly, not posted, so the device learns of the error without waiting for
            // the queued setError task.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
