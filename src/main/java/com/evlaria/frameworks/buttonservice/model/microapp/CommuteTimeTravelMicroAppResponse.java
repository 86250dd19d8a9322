/*
 * Carries a travel time in minutes as the reply to a CommuteTimeTravelMicroAppRequest, tagged with
 * the COMMUTE_TIME_TRAVEL_MICRO_APP event id. The value crosses Android Parcels as a single int
 * after the superclass data. It becomes SDK device data only when the matching request type and a
 * non-null Version are supplied together.
 */
package com.evlaria.frameworks.buttonservice.model.microapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.CommuteTimeTravelMicroAppRequest;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.model.devicedata.CommuteTimeTravelMicroAppData;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteTimeTravelMicroAppResponse extends DeviceAppResponse {
    /**
     * Passed on unchecked, so a zero or negative minute count is carried as is.
     */
    public int mTravelTimeInMinute;

    public CommuteTimeTravelMicroAppResponse(int mTravelTimeInMinute) {
        super(DeviceEventId.COMMUTE_TIME_TRAVEL_MICRO_APP);
        this.mTravelTimeInMinute = mTravelTimeInMinute;
    }

    public CommuteTimeTravelMicroAppResponse(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // One int following the superclass data, matching what writeToParcel writes.
        this.mTravelTimeInMinute = parcel.readInt();
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceData() {
        // Gives no standalone data; results come only through getSDKDeviceResponse.
        return null;
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        // Any other request type or a missing version yields null. A match wraps the request, the
        // version and the minute count in a new CommuteTimeTravelMicroAppData.
        return !(deviceRequest instanceof CommuteTimeTravelMicroAppRequest) || version == null ? null : new CommuteTimeTravelMicroAppData(((CommuteTimeTravelMicroAppRequest)deviceRequest), version, this.mTravelTimeInMinute);
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.mTravelTimeInMinute);
    }
}
