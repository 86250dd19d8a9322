package com.portfolio.platform.data.model.room.sleep

/** Minutes of a sleep spent awake, in light sleep and in deep sleep. */
data class SleepDistribution(var awake: Int = 0, var light: Int = 0, var deep: Int = 0) {
    val total: Int
        get() = awake + light + deep

    /** The three counts as [awake, light, deep], the order the server uses. */
    val arrayDistribution: IntArray
        get() = intArrayOf(awake, light, deep)
}
