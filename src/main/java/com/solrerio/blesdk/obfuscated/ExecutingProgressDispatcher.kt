/*
 * Relays phase progress to a progress task, off the caller's thread. Each invocation queues one
 * task on the device's handler. That task first logs the value at DEBUG, tagged with the phase's
 * log name, then calls notifyProgress.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressDispatcher(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = notifyProgressChanged(executingPhase, progress)

    fun notifyProgressChanged(
        executingPhase: Phase,
        progress: Float
    ) {
        // Logging and notification happen together inside one posted task. The log line therefore
        // always comes right before its notifyProgress call.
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
