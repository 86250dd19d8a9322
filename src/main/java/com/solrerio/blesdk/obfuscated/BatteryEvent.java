/*
 * Device event reporting battery state and charge percentage under the BATTERY_EVENT type. After
 * the base type name and sequence, it writes the state as its one-byte value and then the
 * percentage byte to the parcel. It rebuilds both in that same order.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.blesdk.model.enumerate.BatteryState;

import org.json.JSONObject;

public final class BatteryEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);
    public final BatteryState batteryState;
    /**
     * Held as a signed Java byte: values up to 127 store as they are, while a raw 200 would read
     * back as -56.
     */
    public final byte batteryPercentage;

    public static final class Creator implements Parcelable.Creator<BatteryEvent> {
        public Creator() {
        }

        @Override
        public BatteryEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new BatteryEvent(parcel);
        }

        @Override
        public BatteryEvent[] newArray(int i) {
            return new BatteryEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BatteryEvent(byte sequence, BatteryState batteryState, byte batteryPercentage) {
        super(EventType.BATTERY_EVENT, sequence);
        Intrinsics.checkParameterIsNotNull(batteryState, "batteryState");
        this.batteryState = batteryState;
        this.batteryPercentage = batteryPercentage;
    }

    public final byte getBatteryPercentage() {
        return this.batteryPercentage;
    }

    public final BatteryState getBatteryState() {
        return this.batteryState;
    }

    @Override
    public JSONObject toJSONObject() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.toJSONObject(), BleDataField.STATE, this.batteryState.getLogName()), BleDataField.PERCENTAGE, this.batteryPercentage);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        if (parcel != null) {
            // The state is written as its byte value, not its name, so reading goes through
            // BatteryState.Finder.findByValue.
            parcel.writeByte(this.batteryState.getValue());
        }
        if (parcel != null) {
            parcel.writeByte(this.batteryPercentage);
        }
    }

    public BatteryEvent(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        BatteryState state = BatteryState.Finder.findByValue(parcel.readByte());
        // A byte with no matching state falls back to LOW instead of failing the read.
        if (state == null) {
            state = BatteryState.LOW;
        }
        this.batteryState = state;
        this.batteryPercentage = parcel.readByte();
    }
}
