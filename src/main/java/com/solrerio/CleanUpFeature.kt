package com.solrerio

/** Cleans up the device's files. */
interface CleanUpFeature {
    fun cleanUp(): ProgressTask<Unit>
}
