package com.solrerio

/**
 * One heart-rate reading of a sleep session, as the sleep-session heart-rate chart draws it:
 * the reading, its offset in minutes from the session start and the sleep state it fell in.
 */
class HeartRatePoint {
    var heartRate: Int = 0
    var timeOffset: Int = 0
    var sleepState: Int = -1

    /** The state the session begins in; the chart reads it from the first point. */
    val initialSleepState: Int
        get() = sleepState
}
