package com.portfolio.platform.data.source

/**
 * Captures the workout sessions and device serial once; every upload() call sends that same list
 * again.
 */
class GFitWorkoutUpload(private val repository: ThirdPartyRepository,
                        private val gFitWorkoutSessionList: List<GFitWorkout>,
                        private val activeDeviceSerial: String) {

    suspend fun upload(): Any = repository.saveGFitWorkoutSessionToGoogleFit(gFitWorkoutSessionList, activeDeviceSerial)
}
