package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

/**
 * Forward phase's progress to DeviceImplementation logger and the caller callback.
 *
 * @param deviceImpl the device to report phase's progress to.
 * @param progressCallback the callback to report phase's progress.
 */
internal class PhaseProgressForwarder6(
        private val deviceImpl: DeviceImplementation,
        private val progressCallback: ProgressTask<*>) : (Phase, Float) -> Unit {

    /**
     * The log line and the caller's progress notification run together in one posted task on the
     * device handler, not inside this call.
     */
    override fun invoke(p1: Phase, p2: Float) {
        DeviceImplementation.getHandler(deviceImpl).post {
            deviceImpl.log(LogLevel.DEBUG, p1.phaseId.logName, "Progress: $p2")
            progressCallback.notifyProgress(p2)
        }
    }
}
