/*
 * Represents a ring-my-phone reply that has no payload of its own, only the
 * RING_MY_PHONE_MICRO_APP event id passed to the superclass. Its SDK data is built solely from the
 * incoming request and version.
 */
package com.evlaria.frameworks.buttonservice.model.microapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.device.event.request.RingMyPhoneMicroAppRequest;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.solrerio.blesdk.model.devicedata.RingMyPhoneMicroAppData;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import kotlin.jvm.internal.Intrinsics;

public final class RingMyPhoneMicroAppResponse extends DeviceAppResponse {
    public RingMyPhoneMicroAppResponse() {
        super(DeviceEventId.RING_MY_PHONE_MICRO_APP);
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceData() {
        // Gives no standalone data; only a matching request produces a result.
        return null;
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        // Returns null unless the request is a RingMyPhoneMicroAppRequest and a version is given;
        // the new data object is built from those two alone.
        return !(deviceRequest instanceof RingMyPhoneMicroAppRequest) || version == null ? null : new RingMyPhoneMicroAppData(((RingMyPhoneMicroAppRequest)deviceRequest), version);
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Writes only superclass state, since this class declares no fields.
        super.writeToParcel(parcel, flags);
    }
}
