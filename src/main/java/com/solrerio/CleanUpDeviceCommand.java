/*
 * Builds the clean-up-device request for a peripheral as a MeasurementRequest, marked as expecting
 * a reply from the device.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.Intrinsics;

public final class CleanUpDeviceCommand extends MeasurementRequest {
    public CleanUpDeviceCommand(Peripheral peripheral) {
        // Every instance expects the device's response.
        super(DeviceCommandRequest.CLEAN_UP_DEVICE, RequestId.CLEAN_UP_DEVICE, peripheral, 0, 8, null);
        // The null check runs only after the superclass constructor has already received the
        // peripheral.
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        setResponseExpected(true);
    }
}
