/*
 * Device command request that reads its response and raw payload from data using the fixed keys
 * 137 and 132.
 */
package com.solrerio;

public class DataRequest extends DeviceCommandRequest {
    public DataRequest(DeviceConnection deviceConnection, DeviceRequestInfo deviceRequestInfo) {
        super(deviceConnection, deviceRequestInfo);
    }

    @Override // com.solrerio.DeviceCommandRequest
    public DeviceResponse getResponse() {
        return data.readResponse(137);
    }

    public byte[] getPayload() {
        return data.readBytes(132);
    }
}
