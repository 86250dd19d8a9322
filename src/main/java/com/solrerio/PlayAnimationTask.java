package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request that sends the play-animation command to a peripheral.
 */
public final class PlayAnimationTask extends MeasurementRequest {
    public PlayAnimationTask(Peripheral peripheral) {
        super(DeviceCommandRequest.PLAY_ANIMATION, RequestId.PLAY_ANIMATION, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        // The request is flagged as not expecting a response from the device.
        setResponseExpected(false);
    }
}
