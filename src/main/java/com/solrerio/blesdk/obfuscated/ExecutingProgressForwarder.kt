/*
 * Serves as a (Phase, Float) callback. It hands each progress value to the device's handler, whose
 * queued task logs it at DEBUG under the phase's log name and then reports it to progressTask.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressForwarder(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = forwardProgressUpdate(executingPhase, progress)

    fun forwardProgressUpdate(
        executingPhase: Phase,
        progress: Float
    ) {
        // The value is captured by the posted task. A call with 0.5f later logs "Progress: 0.5"
        // and notifies progressTask with 0.5.
        DeviceImplementation.getHandler(device).post(object : Runnable {
            public override fun run() {
                device.log(
                    LogLevel.DEBUG,
                    executingPhase.phaseId.logName,
                    "Progress: $progress"
                )
                progressTask.notifyProgress(progress)
            }
        })
    }
}
