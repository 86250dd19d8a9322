/*
 * Holds a device message text and its DeviceMessageType, and carries them across Android parcels
 * and into JSON for logging. writeToParcel writes the string and then the type's ordinal. The
 * parcel constructor, reached through the nested creator, reads them back in that same order, so
 * the two must change together. toJSONObject keys the message and the type's log name with
 * BleDataField constants.
 */
package com.solrerio.blesdk.model.devicedata;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.model.enumerate.DeviceMessageType;
import com.solrerio.blesdk.obfuscated.BleDataField;

import org.json.JSONObject;

public final class DeviceMessage extends JSONAbleObject implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * parcel.
     */
    public static final DeviceMessageCreator CREATOR = new DeviceMessageCreator(null);
    public final String message;
    public final DeviceMessageType type;

    public static final class DeviceMessageCreator implements Parcelable.Creator<DeviceMessage> {
        public DeviceMessageCreator() {
        }

        public DeviceMessageCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public DeviceMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new DeviceMessage(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public DeviceMessage[] newArray(int i) {
            return new DeviceMessage[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.solrerio.blesdk.contract.JSONAbleObject
    public JSONObject toJSONObject() {
        // Each putLoggable call receives the object returned by the previous one, so both fields
        // end up in one JSONObject.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.MESSAGE, this.message), BleDataField.TYPE, this.type.getLogName());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.message);
        // The type is stored by its ordinal, so reordering the DeviceMessageType constants changes
        // what an existing parcel decodes to.
        parcel.writeInt(this.type.ordinal());
    }

    public DeviceMessage(String str, DeviceMessageType deviceMessageType) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        Intrinsics.checkParameterIsNotNull(deviceMessageType, "type");
        this.message = str;
        this.type = deviceMessageType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final DeviceMessageType getType() {
        return this.type;
    }

    public DeviceMessage(Parcel parcel) {
        // Java evaluates arguments left to right, so the string is read before the int, matching
        // writeToParcel. An ordinal outside values() throws ArrayIndexOutOfBoundsException.
        this(readNonNullString(parcel), DeviceMessageType.values()[parcel.readInt()]);
    }

    public DeviceMessage(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    // Reads the message string, failing with an NPE if the parcel holds null.
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        if (readString == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return readString;
    }
}
