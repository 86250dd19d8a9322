/*
 * Holds a ring-phone state as a parcelable device app response and converts it into the device
 * SDK's RingPhoneData. getSDKDeviceData wraps the state alone, while getSDKDeviceResponse pairs it
 * with a RingPhoneRequest and returns null for any other request. The state travels through a
 * parcel as its enum ordinal, after the base class fields.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.device.event.request.RingPhoneRequest;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.solrerio.blesdk.model.devicedata.RingPhoneData;
import com.solrerio.blesdk.model.enumerate.RingPhoneState;
import kotlin.jvm.internal.Intrinsics;

public final class RingPhoneComplicationAppInfo extends DeviceAppResponse {

    public RingPhoneState mRingPhoneState = RingPhoneState.OFF;

    @Override
    public DeviceData getSDKDeviceData() {
        return new RingPhoneData(mRingPhoneState);
    }

    public RingPhoneComplicationAppInfo(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Decodes the ordinal written by writeToParcel, so the RingPhoneState constant order must
        // match on both ends; an out-of-range int throws ArrayIndexOutOfBoundsException.
        mRingPhoneState = RingPhoneState.values()[parcel.readInt()];
    }

    @Override
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        if (deviceRequest instanceof RingPhoneRequest) {
            RingPhoneRequest request = (RingPhoneRequest) deviceRequest;
            return new RingPhoneData(request, mRingPhoneState);
        }
        return null;
    }

    public final RingPhoneState getMRingPhoneState() {
        return this.mRingPhoneState;
    }

    public final void setMRingPhoneState(RingPhoneState mRingPhoneState) {
        // The Kotlin intrinsic rejects a null state, so this setter never stores null.
        Intrinsics.checkParameterIsNotNull(mRingPhoneState, "<set-?>");
        this.mRingPhoneState = mRingPhoneState;
    }

    public RingPhoneComplicationAppInfo(RingPhoneState ringPhoneState) {
        super(DeviceEventId.RING_PHONE);
        Intrinsics.checkParameterIsNotNull(ringPhoneState, "ringPhoneState");
        this.mRingPhoneState = ringPhoneState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        // Stores the position, not the name, so the reading side decodes it through values() by
        // index.
        parcel.writeInt(mRingPhoneState.ordinal());
    }
}
