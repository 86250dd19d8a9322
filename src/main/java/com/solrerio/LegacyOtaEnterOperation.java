package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import org.json.JSONObject;

public final class LegacyOtaEnterOperation extends DeviceRequest2 {
    public boolean isEntered;

    public LegacyOtaEnterOperation(Peripheral peripheral) {
        super(DeviceRequest.LEGACY_OTA_ENTER, RequestId.LEGACY_OTA_ENTER, peripheral, 0, 8, null);
    }

    @Override
    public boolean isEntered() {
        return isEntered;
    }

    @Override
    public JSONObject parseResponse(byte[] responseData) {
        JSONObject response = super.parseResponse(responseData);
        setCompleted(true);
        return response;
    }
}
