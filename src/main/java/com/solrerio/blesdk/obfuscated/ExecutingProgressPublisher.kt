/*
 * Publishes phase progress to a progress task via the device's handler. Each call queues one task
 * that logs the value at DEBUG, using the phase's log name as tag, before notifying progressTask.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressPublisher(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = publishProgress(executingPhase, progress)

    fun publishProgress(
        executingPhase: Phase,
        progress: Float
    ) {
        // Nothing is done synchronously. A call with 0.75f queues a task that logs "Progress:
        // 0.75" and then notifies progressTask with 0.75.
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
