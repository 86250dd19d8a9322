/*
 * Carries an hour and a minute as the reply to a CommuteTimeETAMicroAppRequest, tagged with the
 * COMMUTE_TIME_ETA_MICRO_APP event id. It crosses Android Parcels as two ints after the superclass
 * data. It becomes SDK device data only when paired with the matching request type and a non-null
 * Version.
 */
package com.evlaria.frameworks.buttonservice.model.microapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.CommuteTimeETAMicroAppRequest;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.model.devicedata.CommuteTimeETAMicroAppData;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteTimeETAMicroAppResponse extends DeviceAppResponse {
    /**
     * Stored as given with no range check, so any value passes unchanged into the SDK data.
     */
    public int mHour;
    public int mMinute;

    public CommuteTimeETAMicroAppResponse(int mHour, int mMinute) {
        super(DeviceEventId.COMMUTE_TIME_ETA_MICRO_APP);
        this.mHour = mHour;
        this.mMinute = mMinute;
    }

    public CommuteTimeETAMicroAppResponse(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Must match the order in writeToParcel: hour, then minute.
        this.mHour = parcel.readInt();
        this.mMinute = parcel.readInt();
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceData() {
        // Yields no standalone data; getSDKDeviceResponse is the only path to SDK data.
        return null;
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        // Returns null for any other request type or a null version, so callers must handle null.
        // Otherwise the request, the version and both time fields go into a new
        // CommuteTimeETAMicroAppData.
        return !(deviceRequest instanceof CommuteTimeETAMicroAppRequest) || version == null ? null : new CommuteTimeETAMicroAppData(((CommuteTimeETAMicroAppRequest)deviceRequest), version, this.mHour, this.mMinute);
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.mHour);
        parcel.writeInt(this.mMinute);
    }
}
