/*
 * Pairs an IFTTTWatchAppRequest with the DeviceMessage that answers it and turns that pair into
 * bytes for the device. encodeData takes the request id from the inherited request, or null if
 * there is none. It hands that id, together with the JSON built by toQueryResponseJson, to
 * DeviceResponseSerializer. The parcel constructor reads the request and then the message, and
 * passes both to the main constructor.
 */
package com.solrerio.blesdk.model.devicedata;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.DeviceResponseSerializer;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.SdkEventLogger;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.device.event.request.IFTTTWatchAppRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class IFTTTWatchAppData extends DeviceData {
    public static final IFTTTWatchAppDataCreator CREATOR = new IFTTTWatchAppDataCreator(null);

    public static final class IFTTTWatchAppDataCreator implements Parcelable.Creator<IFTTTWatchAppData> {
        public IFTTTWatchAppDataCreator() {
        }

        public IFTTTWatchAppDataCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public IFTTTWatchAppData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new IFTTTWatchAppData(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public IFTTTWatchAppData[] newArray(int i) {
            return new IFTTTWatchAppData[i];
        }
    }

    @Override // com.solrerio.blesdk.model.devicedata.DeviceData
    public byte[] encodeData(short s, Version version) {
        Intrinsics.checkParameterIsNotNull(version, "version");
        DeviceResponseSerializer deviceResponseSerializer = DeviceResponseSerializer.INSTANCE;
        DeviceRequest deviceRequest = getDeviceRequest();
        return deviceResponseSerializer.serialize(deviceRequest != null ? deviceRequest.getRequestId() : null, toQueryResponseJson());
    }

    public final JSONObject toQueryResponseJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Nests the message text and the type's wire name as one inner object under a single
            // dotted key. This is the wire name, not the log name that DeviceMessage.toJSONObject
            // uses.
            jSONObject.put("iftttApp._.config.query_res_msg", new JSONObject().put("message", getDeviceMessage().getMessage()).put("type", getDeviceMessage().getType().getWireName()));
        } catch (JSONException e) {
            // If a JSONException is thrown, the outer put has not happened, so the caller gets an
            // object without the key instead of an exception.
            SdkEventLogger.instance.logException(e);
        }
        return jSONObject;
    }

    public IFTTTWatchAppData(Parcel parcel) {
        // The two reads run in this order and must match the order the parcel was written in. A
        // null from either read fails with an NPE.
        this((IFTTTWatchAppRequest) readNonNullParcelable(parcel, IFTTTWatchAppRequest.class.getClassLoader()), (DeviceMessage) readNonNullParcelable(parcel, DeviceMessage.class.getClassLoader()));
    }

    public IFTTTWatchAppData(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public IFTTTWatchAppData(IFTTTWatchAppRequest iFTTTWatchAppRequest, DeviceMessage deviceMessage) {
        // Java requires the super call to come first, so these null checks run only after
        // DeviceData has already received both arguments.
        super(iFTTTWatchAppRequest, deviceMessage);
        Intrinsics.checkParameterIsNotNull(iFTTTWatchAppRequest, "iftttWatchAppRequest");
        Intrinsics.checkParameterIsNotNull(deviceMessage, "deviceMessage");
    }

    // Reads a parcelable, failing with an NPE if the parcel holds null.
    private static Parcelable readNonNullParcelable(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        if (parcelable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return parcelable;
    }
}
