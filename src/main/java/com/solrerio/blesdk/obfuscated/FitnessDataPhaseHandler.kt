/*
 * Turns a finished phase into the outcome of a task that awaits an array of FitnessData. On
 * SUCCESS the phase's default result is type-checked and handed to the task; otherwise the task
 * gets a FeatureError built from the phase result. Every task update is posted to device.handler
 * instead of being made on the calling thread.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.fitness.FitnessData

class FitnessDataPhaseHandler(
        val task: ProgressTask<Array<FitnessData>>,
        val device: DeviceImplementation,
        val phase: Phase) : (Phase) -> Unit {
    override fun invoke(phase: Phase): Unit = onPhaseExecuted(phase)
    fun onPhaseExecuted(executingPhase: Phase) {
        if (executingPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executingPhase.getDefaultResult()
            // A successful phase with a result of another type is reported as an unknown error.
            if (result is Array<*> && result.isArrayOf<FitnessData>()) {
                // The cast is unchecked for the compiler, but isArrayOf has already confirmed the
                // element type at runtime.
                device.handler.post { task.setResult(result as Array<FitnessData>) }
            } else {
                device.handler.post { task.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR)) }
            }
        } else {
            device.handler.post {
                // HAS_SERVICE_CHANGED is read from isMaintainingHidConnection when the posted
                // block runs, not when the phase failed.
                task.setError(FeatureError.FACTORY.create(
                        executingPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())
                ))
            }
            // This runs on the calling thread right after the error is queued, so it is not
            // ordered after task.setError.
            DeviceImplementation.onPhaseError(device, executingPhase.result)
        }
    }
}
