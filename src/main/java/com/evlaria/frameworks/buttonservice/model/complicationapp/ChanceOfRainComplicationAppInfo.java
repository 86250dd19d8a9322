/*
 * Carries a chance-of-rain value, a probability plus an expiry, as a parcelable device app
 * response and turns it into the device SDK's chance-of-rain complication data. getSDKDeviceData
 * builds that data on its own, while getSDKDeviceResponse builds it only as the answer to a
 * matching ChanceOfRainComplicationRequest. The parcel constructor reads the fields back in the
 * order writeToParcel writes them, after the base class part.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.weather.ChanceOfRainInfo;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.ChanceOfRainComplicationRequest;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.model.devicedata.ChanceOfRainComplicationData;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represent a Chance of Rain Complication App Information
 */
public final class ChanceOfRainComplicationAppInfo extends DeviceAppResponse {

    /**
     * Mutable, unlike expiredAt, and passed to the SDK as given; this class does not bound its
     * range.
     */
    public int probability;
    public final long expiredAt;


    public ChanceOfRainComplicationAppInfo(int probability, long expiredAt) {
        super(DeviceEventId.CHANCE_OF_RAIN_COMPLICATION);
        this.probability = probability;
        this.expiredAt = expiredAt;
    }

    @Override
    public DeviceData getSDKDeviceData() {
        // ChanceOfRainInfo takes the expiry first and the probability second, the reverse of the
        // field order here.
        return  new ChanceOfRainComplicationData(new ChanceOfRainInfo(expiredAt, probability));
    }

    public ChanceOfRainComplicationAppInfo(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reads follow the base class's own fields and must keep writeToParcel's order: the int
        // first, then the long.
        probability = parcel.readInt();
        expiredAt = parcel.readLong();
    }

    @Override
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        // Any other request type yields null rather than data, so callers must handle a null
        // result.
        if (deviceRequest instanceof ChanceOfRainComplicationRequest) {
            ChanceOfRainInfo specificWeatherInfo = new ChanceOfRainInfo(expiredAt, probability);
            ChanceOfRainComplicationRequest chanceOfRainComplicationRequest = (ChanceOfRainComplicationRequest) deviceRequest;
            return new ChanceOfRainComplicationData(chanceOfRainComplicationRequest, specificWeatherInfo);
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        parcel.writeInt(probability);
        parcel.writeLong(expiredAt);
    }
}
