/*
 * Holds the device's report that the connection parameters changed, keeping the new interval,
 * latency and timeout. When unparceling, BaseDeviceEvent's CREATOR reads the type name, rewinds
 * and hands the parcel to this class's CREATOR. This class's constructor first lets the base read
 * the type name and sequence byte, then reads the three ints in the order writeToParcel wrote
 * them.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;

import org.json.JSONObject;

/**
 * Sent by the device when the connection parameters changed; carries the parameters now in use.
 */
public final class ConnectionParamChangeEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);
    public final ConnectionParameters connectionParameters;

    public static final class Creator implements Parcelable.Creator<ConnectionParamChangeEvent> {
        public Creator() {
        }

        @Override
        public ConnectionParamChangeEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ConnectionParamChangeEvent(parcel);
        }

        @Override
        public ConnectionParamChangeEvent[] newArray(int i) {
            return new ConnectionParamChangeEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ConnectionParamChangeEvent(byte sequence, ConnectionParameters connectionParameters) {
        super(EventType.CONNECTION_PARAM_CHANGE_EVENT, sequence);
        // A null connectionParameters throws before the field is set, so the field is never null.
        Intrinsics.checkParameterIsNotNull(connectionParameters, "connectionParameters");
        this.connectionParameters = connectionParameters;
    }

    @Override
    public JSONObject toJSONObject() {
        // Adds the parameters as a nested object beside the base event's name and sequence.
        return JsonObjectExtKt.putLoggable(super.toJSONObject(), BleDataField.CONNECTION_PARAMS, this.connectionParameters.toJSONObject());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Base fields (type name, sequence), then interval, latency and timeout; the parcel
        // constructor reads them back in this order.
        super.writeToParcel(parcel, i);
        if (parcel != null) {
            parcel.writeInt(this.connectionParameters.getInterval());
            parcel.writeInt(this.connectionParameters.getLatency());
            parcel.writeInt(this.connectionParameters.getTimeout());
        }
    }

    public ConnectionParamChangeEvent(Parcel parcel) {
        // Must come first: the base constructor consumes the type name and sequence byte that
        // writeToParcel put ahead of the ints.
        super(parcel);
        int interval = parcel.readInt();
        int latency = parcel.readInt();
        this.connectionParameters = new ConnectionParameters(interval, latency, parcel.readInt());
    }
}
