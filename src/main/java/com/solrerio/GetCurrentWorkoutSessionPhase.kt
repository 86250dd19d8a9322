/*
 * Runs GetCurrentWorkoutSessionRequest as a request phase of type GET_CURRENT_WORKOUT_SESSION and
 * keeps the session that the request parsed.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.obfuscated.BaseRequest
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestPhase
import com.solrerio.blesdk.obfuscated.RequestType

/** Reads the workout session running on the watch; workoutSession holds it once read. */
internal class GetCurrentWorkoutSessionPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate) :
    RequestPhase(peripheral, delegate, RequestType.GET_CURRENT_WORKOUT_SESSION, GetCurrentWorkoutSessionRequest(peripheral)) {

    var workoutSession: WorkoutSession? = null
        private set

    override fun onRequestExecuted(request: BaseRequest) {
        // The cast holds because the phase is built with this request; the value is null when the
        // reply did not parse.
        workoutSession = (request as GetCurrentWorkoutSessionRequest).workoutSession
    }
}
