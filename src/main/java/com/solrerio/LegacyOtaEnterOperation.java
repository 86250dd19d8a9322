/*
 * A device request for the legacy OTA enter command, built on MeasurementRequest with that command
 * and its request id; parsing a response defers to the superclass and then marks the request
 * finished.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import org.json.JSONObject;

public final class LegacyOtaEnterOperation extends MeasurementRequest {
    public boolean isEntered;

    public LegacyOtaEnterOperation(Peripheral peripheral) {
        super(DeviceCommandRequest.LEGACY_OTA_ENTER, RequestId.LEGACY_OTA_ENTER, peripheral, 0, 8, null);
    }

    public boolean isEntered() {
        return isEntered;
    }

    @Override
    public JSONObject parseResponse(byte[] responseData) {
        JSONObject response = super.parseResponse(responseData);
        // Marks the request finished whatever the parsed response contains.
        setFinished(true);
        return response;
    }
}
