/*
 * Pairing callbacks: authorize within a timeout, report server linking with a status, and apply
 * firmware data.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import com.evlaria.frameworks.buttonservice.model.FirmwareData;

public interface IPairDeviceSession {
    void onAuthorizeDevice(long timeout);

    void onLinkServerSuccess(boolean isLinked, int status);

    void updateFirmware(FirmwareData firmwareData);
}
