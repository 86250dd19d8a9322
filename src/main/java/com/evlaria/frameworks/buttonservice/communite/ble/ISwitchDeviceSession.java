/*
 * Single callback reporting a server-link result and its status code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

public interface ISwitchDeviceSession {
    void onLinkServerSuccess(boolean isLinked, int status);
}
