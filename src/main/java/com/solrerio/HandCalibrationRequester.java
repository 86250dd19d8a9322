/*
 * Contract for starting a calibration of the given hand movement type with an array of movement
 * configs, answered through an Observable of Unit.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.calibration.HandMovingConfig;
import com.solrerio.blesdk.device.data.calibration.HandMovingType;

public interface HandCalibrationRequester {
    Observable<kotlin.Unit> startCalibration(HandMovingType handMovingType, HandMovingConfig[] handMovingConfigs);
}
