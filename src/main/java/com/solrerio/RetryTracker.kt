package com.solrerio

/**
 * Exponential back-off per tag: each increaseBackOff doubles the tag's delay, from
 * INITIAL_DELAY_MS up to MAX_DELAY_MS. A tag never increased has no delay.
 */
class RetryTracker private constructor() {
    private val attempts = HashMap<String, Int>()

    @Synchronized
    fun increaseBackOff(tag: String) {
        attempts[tag] = (attempts[tag] ?: 0) + 1
    }

    @Synchronized
    fun getBackOffDelay(tag: String): Long {
        val count = attempts[tag] ?: return 0L
        return (INITIAL_DELAY_MS shl minOf(count - 1, 16)).coerceAtMost(MAX_DELAY_MS)
    }

    companion object {
        private const val INITIAL_DELAY_MS = 1000L
        private const val MAX_DELAY_MS = 5 * 60 * 1000L

        @JvmField
        val instance = RetryTracker()
    }
}
