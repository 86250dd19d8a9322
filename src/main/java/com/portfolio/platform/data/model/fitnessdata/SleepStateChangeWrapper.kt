/*
 * Wraps a sleep state change, storing the state as its enum ordinal alongside its minute index.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.SleepStateChange

data class SleepStateChangeWrapper(var state: Int, var indexInMinute: Int) {
    constructor(stateChange: SleepStateChange) : this(stateChange.state.ordinal, stateChange.indexInMinute)
}
