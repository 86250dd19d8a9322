/*
 * Defines the set-calibration-position command for a peripheral. The constructor passes fixed
 * arguments 0, 8 and null to MeasurementRequest and marks the request finished straight away.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

public final class SetCalibrationPositionRequest extends MeasurementRequest {
    public SetCalibrationPositionRequest(Peripheral peripheral) {
        super(DeviceCommandRequest.SET_CALIBRATION_POSITION, RequestId.SET_CALIBRATION_POSITION, peripheral, 0, 8, null);
        setFinished(true);
    }
}
