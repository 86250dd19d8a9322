package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceRequest2;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

public final class SetCalibrationPositionRequest extends MeasurementRequest {
    public SetCalibrationPositionRequest(Peripheral peripheral) {
        super(DeviceRequest2.SET_CALIBRATION_POSITION, RequestId.SET_CALIBRATION_POSITION, peripheral, 0, 8, null);
        // Marked finished as soon as it is built, before any response has arrived.
        setFinished(true);
    }
}
