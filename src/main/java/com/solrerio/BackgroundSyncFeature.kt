package com.solrerio

/** Synchronizing while the app is in the background. */
interface BackgroundSyncFeature {
    fun setBackgroundSyncEnabled(isBackgroundSyncEnabled: Boolean)
    fun syncInBackground(): Observable<Unit>
}
