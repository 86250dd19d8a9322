/*
 * Declares one call: moveHands takes a HandMovingType and an array of HandMovingConfig and returns
 * an Observable of Unit.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.calibration.HandMovingConfig
import com.solrerio.blesdk.device.data.calibration.HandMovingType

/** Moves the watch hands. */
interface HandMovingFeature {
    fun moveHands(handMovingType: HandMovingType, handMovingConfigs: Array<HandMovingConfig>): Observable<Unit>
}
