/*
 * Forwards progress from an executing phase to a progress task. Every call posts a task on the
 * device's handler that writes a DEBUG log tagged with the phase's log name, then notifies
 * progressTask.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressLogger(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = reportProgress(executingPhase, progress)

    fun reportProgress(executingPhase: Phase, progress: Float) {
        // Posting defers both steps to the handler. Work done here returns to the caller at once,
        // before anything is logged.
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
