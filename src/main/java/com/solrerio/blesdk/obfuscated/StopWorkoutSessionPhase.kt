/*
 * Stops the device's current workout session by sending one StopWorkoutSessionRequest when the
 * phase starts and passing that request's result to onRequestResult. The phase claims
 * DEVICE_CONFIG on top of whatever categories the base Phase requires.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.StopWorkoutSessionRequest
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.combine
import java.util.UUID

class StopWorkoutSessionPhase(peripheral: Peripheral, delegate: PhaseDelegate, phaseUuid: String = UUID.randomUUID().toString()) : Phase(peripheral, delegate, RequestType.STOP_CURRENT_WORKOUT_SESSION, phaseUuid) {

    /**
     * Built once at construction, so getRequiredResources returns this same list instance on every
     * call.
     */
    private val requiredFileTypes = super.getRequiredResources().combine(arrayListOf(RequestCategory.DEVICE_CONFIG))

    override fun getRequiredResources(): ArrayList<RequestCategory> = requiredFileTypes

    override fun startExecution() {
        sendStopWorkoutRequest()
    }

    private fun sendStopWorkoutRequest() {
        // Success and failure callbacks are empty, so the phase result always comes from the
        // request's own result in onDone.
        executeRequest(StopWorkoutSessionRequest(peripheral), {}, {},
                onDone = { executedRequest ->
                    onRequestResult(executedRequest.result)
                }
        )
    }
}
