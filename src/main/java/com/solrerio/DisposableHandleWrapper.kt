package com.solrerio

/**
 * Handle to a registration that can be released.
 */
interface DisposableHandleWrapper {
    fun dispose()
}
