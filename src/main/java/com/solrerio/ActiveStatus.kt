package com.solrerio

/**
 * State of a job that has not completed yet: whether it is active and the list of its handlers.
 */
internal interface ActiveStatus {
    val isActive: Boolean

    val list: ListHead?
}
