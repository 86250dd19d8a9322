/*
 * Request that asks the given Peripheral for service discovery, built with the
 * REQUEST_DISCOVER_SERVICE command and id, and marked as expecting a response.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

public final class DiscoverServiceRequest extends MeasurementRequest {
    public DiscoverServiceRequest(Peripheral peripheral) {
        super(DeviceCommandRequest.REQUEST_DISCOVER_SERVICE, RequestId.REQUEST_DISCOVER_SERVICE, peripheral, 0, 8, null);
        setResponseExpected(true);
    }
}
