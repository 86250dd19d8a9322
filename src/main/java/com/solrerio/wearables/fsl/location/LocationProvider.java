package com.solrerio.wearables.fsl.location;

import com.solrerio.wearables.fsl.BaseProvider;

/** The last known place of each device. */
public interface LocationProvider extends BaseProvider {
    /** The device's last known location, or null. */
    DeviceLocation getDeviceLocation(String deviceSerial);

    void saveDeviceLocation(DeviceLocation deviceLocation);
}
