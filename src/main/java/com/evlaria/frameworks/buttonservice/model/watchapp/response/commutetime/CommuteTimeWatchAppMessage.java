/*
 * Carries a text message and its message type for the commute time watch app, converted into SDK
 * device data or passed between processes as a parcel. getSDKDeviceData always wraps the message
 * without a request. getSDKDeviceResponse answers only a CommuteTimeWatchAppRequest, and whether
 * that request is attached depends on the message type. Parceling writes the superclass state,
 * then the message, then the type's ordinal, and the parcel constructor reads them back in that
 * same order.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.commutetime;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.CommuteTimeWatchAppRequest;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.model.devicedata.CommuteTimeWatchAppData;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.solrerio.blesdk.model.devicedata.DeviceMessage;
import com.solrerio.blesdk.model.enumerate.DeviceMessageType;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;

import kotlin.NoWhenBranchMatchedException;

public final class CommuteTimeWatchAppMessage extends DeviceAppResponse {
    public String message;
    public DeviceMessageType deviceMessageType;

    public CommuteTimeWatchAppMessage(String message, DeviceMessageType deviceMessageType) {
        super(DeviceEventId.COMMUTE_TIME_WATCH_APP);
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(deviceMessageType, "deviceMessageType");
        this.message = "";
        this.deviceMessageType = DeviceMessageType.END;
        this.message = message;
        this.deviceMessageType = deviceMessageType;
    }

    @Override
    public DeviceData getSDKDeviceData() {
        return new CommuteTimeWatchAppData(new DeviceMessage(message, deviceMessageType));
    }

    @Override
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        if (deviceRequest instanceof CommuteTimeWatchAppRequest) {
            // IN_PROGRESS builds the data without the request and END attaches the request; an
            // enum value other than these two throws NoWhenBranchMatchedException.
            switch (deviceMessageType) {
                case IN_PROGRESS:
                    return new CommuteTimeWatchAppData(new DeviceMessage(message, deviceMessageType));
                case END:
                    return new CommuteTimeWatchAppData((CommuteTimeWatchAppRequest) deviceRequest, new DeviceMessage(message, deviceMessageType));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Requests of any other type get no response and yield null.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeString(message);
        // The type is stored as its ordinal, so reordering the DeviceMessageType constants would
        // change how parcels are read back.
        parcel.writeInt(deviceMessageType.ordinal());
    }

    public CommuteTimeWatchAppMessage(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        message = "";
        deviceMessageType = DeviceMessageType.END;
        String str = parcel.readString();
        if (str == null) {
            str = "";
        }
        message = str;
        // The ordinal is used as an index into values(); a number outside that array's range
        // throws ArrayIndexOutOfBoundsException.
        deviceMessageType = DeviceMessageType.values()[parcel.readInt()];
    }
}
