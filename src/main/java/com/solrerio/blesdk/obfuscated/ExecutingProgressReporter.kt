/*
 * Reports executing-phase progress to a progress task. Each invocation posts a task to the
 * device's handler, which logs the progress at DEBUG, tagged with the phase's log name, and then
 * calls notifyProgress.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressReporter(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = onPhaseProgressChanged(executingPhase, progress)

    fun onPhaseProgressChanged(
        executingPhase: Phase,
        progress: Float
    ) {
        // Deferred via the handler. For example, 0.1f leads the queued task to log "Progress: 0.1"
        // before notifyProgress(0.1f) runs.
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
