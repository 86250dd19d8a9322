/*
 * Represents a commute-time ETA micro-app request as a parcelable MicroAppRequest event. The
 * byte-and-MicroAppEvent constructor fixes the id to COMMUTE_TIME_ETA_MICRO_APP and passes
 * everything up. A parcel is rebuilt through Creator, which goes from createFromParcel to
 * fromParcel to the marker constructor and ends in MicroAppRequest(Parcel). That parent therefore
 * decides which fields are read and in what order.
 */
package com.solrerio.blesdk.device.event.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class CommuteTimeETAMicroAppRequest extends MicroAppRequest {

    public final static class Creator implements Parcelable.Creator<CommuteTimeETAMicroAppRequest> {
        public CommuteTimeETAMicroAppRequest fromParcel(Parcel parcel) {
            return new CommuteTimeETAMicroAppRequest(parcel, null);
        }

        public CommuteTimeETAMicroAppRequest[] newTypedArray(int i) {
            return new CommuteTimeETAMicroAppRequest[i];
        }

        @Override
        public CommuteTimeETAMicroAppRequest createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public CommuteTimeETAMicroAppRequest[] newArray(int i) {
            return newTypedArray(i);
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android finds this field when unparcelling the class. The constructor's marker argument is
     * ignored.
     */
    public static final Creator CREATOR = new Creator(null);

    /**
     * The MicroAppEvent and byte go straight to MicroAppRequest, and this class stores nothing
     * itself.
     */
    public CommuteTimeETAMicroAppRequest(byte b, MicroAppEvent microAppEvent) {
        super(DeviceEventId.COMMUTE_TIME_ETA_MICRO_APP, b, microAppEvent);
    }

    public CommuteTimeETAMicroAppRequest(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public CommuteTimeETAMicroAppRequest(Parcel parcel) {
        super(parcel);
    }
}
