package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceRequest2;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

/** Tells the watch to stop the workout session it is running. */
public final class StopWorkoutSessionRequest extends MeasurementRequest {
    public StopWorkoutSessionRequest(Peripheral peripheral) {
        super(DeviceRequest2.STOP_CURRENT_WORKOUT_SESSION, RequestId.STOP_CURRENT_WORKOUT_SESSION, peripheral, 0, 8, null);
    }
}
