package com.solrerio.blesdk.device.data.workoutsession

/** Where the workout session on the watch stands: still going, paused, or over. */
enum class SessionState {
    RUNNING,
    PAUSED,
    COMPLETED
}
