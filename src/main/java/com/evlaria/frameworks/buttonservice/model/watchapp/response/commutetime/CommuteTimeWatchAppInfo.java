/*
 * Holds one commute result (a destination, a travel time in minutes and a traffic text) for the
 * commute time watch app. It turns that result into SDK device data and can be passed between
 * processes as a parcel. getSDKDeviceData wraps the three fields on its own. getSDKDeviceResponse
 * builds the same data only as a reply to a CommuteTimeWatchAppRequest. The parcel constructor
 * must read the fields back in exactly the order writeToParcel writes them, after the superclass
 * state.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.commutetime;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.commutetime.CommuteTimeInfo;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.CommuteTimeWatchAppRequest;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.model.devicedata.CommuteTimeWatchAppData;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;

public final class CommuteTimeWatchAppInfo extends DeviceAppResponse {
    public String destination;
    public int commuteTimeInMinute;
    public String traffic;

    public CommuteTimeWatchAppInfo(String destination, int commuteTimeInMinute, String traffic) {
        super(DeviceEventId.COMMUTE_TIME_WATCH_APP);
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(traffic, "traffic");
        this.destination = "";
        this.traffic = "";
        this.destination = destination;
        this.commuteTimeInMinute = commuteTimeInMinute;
        this.traffic = traffic;
    }

    @Override
    public DeviceData getSDKDeviceData() {
        return new CommuteTimeWatchAppData(new CommuteTimeInfo(destination, commuteTimeInMinute, traffic));
    }

    @Override
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        // Any other request type gives null, so callers must expect a null response.
        if (deviceRequest instanceof CommuteTimeWatchAppRequest) {
            return new CommuteTimeWatchAppData((CommuteTimeWatchAppRequest) deviceRequest, new CommuteTimeInfo(destination, commuteTimeInMinute, traffic));
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Superclass state goes first because the parcel constructor's super(parcel) reads it
        // first. Then come destination, the minutes and traffic, in that order.
        super.writeToParcel(parcel, flags);
        parcel.writeString(destination);
        parcel.writeInt(commuteTimeInMinute);
        parcel.writeString(traffic);
    }

    public CommuteTimeWatchAppInfo(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        destination = "";
        traffic = "";
        destination = parcel.readString();
        // A null string read from the parcel becomes empty, so destination and traffic stay
        // non-null, as the main constructor requires of its arguments.
        if (destination == null) {
            destination = "";
        }
        commuteTimeInMinute = parcel.readInt();
        traffic = parcel.readString();
        if (traffic == null) {
            traffic = "";
        }
    }
}
