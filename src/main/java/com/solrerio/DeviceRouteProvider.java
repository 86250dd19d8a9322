/*
 * Supplies BaseRouteProvider's response by sending request 137 over the inherited connection.
 */
package com.solrerio;

public class DeviceRouteProvider extends BaseRouteProvider {
    public DeviceRouteProvider(DeviceConnection deviceConnection) {
        super(deviceConnection);
    }

    @Override
    public DeviceResponse createResponse() {
        return connection.request(137);
    }
}
