package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

/** Tells the watch to stop the workout session it is running. */
public final class StopWorkoutSessionRequest extends MeasurementRequest {
    public StopWorkoutSessionRequest(Peripheral peripheral) {
        super(DeviceCommandRequest.STOP_CURRENT_WORKOUT_SESSION, RequestId.STOP_CURRENT_WORKOUT_SESSION, peripheral, 0, 8, null);
    }
}
