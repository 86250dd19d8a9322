/*
 * Pairs a Status with an optional message that defaults to null, so the shared success and running
 * instances carry none.
 */
package com.portfolio.platform.data

data class NetworkState(
    val status: com.portfolio.platform.data.Status,
    val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(com.portfolio.platform.data.Status.SUCCESS)
        val LOADING = NetworkState(com.portfolio.platform.data.Status.RUNNING)

        /**
         * A failed state keeps the given message, which may itself be null.
         */
        fun error(msg: String?): NetworkState =
            NetworkState(com.portfolio.platform.data.Status.FAILED, msg)
    }
}
