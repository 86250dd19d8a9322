package com.solrerio

/** Clears what the SDK keeps of the device. */
interface CacheFeature {
    fun clearCache(): Observable<Unit>
}
