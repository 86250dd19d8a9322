package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class PhaseProgressRelay(
        val task: ProgressTask<*>,
        val device: DeviceImplementation,
        val phase: Phase) : Function2<Phase, Float, Unit> {
    override fun invoke(phase: Phase, arg2: Float): Unit = onProgress(phase, arg2)
    fun onProgress(executingPhase: Phase, progress: Float) {
        // Logging and the task.notifyProgress call share one posted block, so each value is logged just before
        // task receives it.
        device.handler.post {
            device.log(LogLevel.DEBUG, executingPhase.phaseId.logName, "Progress: $progress")
            task.notifyProgress(progress)
        }
    }
}
