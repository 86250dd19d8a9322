/*
 * Holds one commute estimate: a destination, a travel time in minutes and a short traffic text,
 * shared as loggable JSON and through Parcel. Both the field constructor and the Parcel
 * constructor end in validateTraffic, so an instance whose traffic exceeds MAXIMUM_TRAFFIC_LENGTH
 * characters is never returned. The fields are final, so the check made at construction still
 * holds later.
 */
package com.solrerio.blesdk.device.data.commutetime;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.JsonObjectExtKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class CommuteTimeInfo extends JSONAbleObject implements Parcelable, Serializable {
    public static final Creator CREATOR = new Creator(null);
    @Keep
    public static final int MAXIMUM_TRAFFIC_LENGTH = 10;
    /**
     * No range check is made, so zero or negative minutes are stored as given.
     */
    public final int commuteTimeInMinute;
    public final String destination;
    public final String traffic;

    public static final class Creator implements Parcelable.Creator<CommuteTimeInfo> {
        public Creator() {
        }

        public CommuteTimeInfo[] createArray(int i) {
            return new CommuteTimeInfo[i];
        }

        public CommuteTimeInfo fromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CommuteTimeInfo(parcel, null);
        }

        @Override
        public CommuteTimeInfo createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public CommuteTimeInfo[] newArray(int i) {
            return createArray(i);
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * All fields are assigned before validation because validateTraffic reads this.traffic.
     */
    public CommuteTimeInfo(String str, int i, String str2) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(str, "destination");
        Intrinsics.checkParameterIsNotNull(str2, "traffic");
        this.destination = str;
        this.commuteTimeInMinute = i;
        this.traffic = str2;
        validateTraffic();
    }

    public int describeContents() {
        return 0;
    }

    public final int getCommuteTimeInMinute() {
        return this.commuteTimeInMinute;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getTraffic() {
        return this.traffic;
    }

    @Override
    public JSONObject toJSONObject() {
        // The putLoggable calls are nested, so the innermost runs first and the keys are added in
        // the order destination, commute time, then traffic, each under a BleDataField key.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.DESTINATION, this.destination), BleDataField.COMMUTE_TIME_IN_MINUTE, this.commuteTimeInMinute), BleDataField.TRAFFIC, this.traffic);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Same order as read by the Parcel constructor
        parcel.writeString(this.destination);
        parcel.writeInt(this.commuteTimeInMinute);
        parcel.writeString(this.traffic);
    }

    public CommuteTimeInfo(Parcel parcel) {
        // The destination is checked for null before the int is read. A null destination or
        // traffic string ends in a NullPointerException, and validation runs only once all three
        // fields are set.
        String readString = parcel.readString();
        if (readString != null) {
            int readInt = parcel.readInt();
            String readString2 = parcel.readString();
            if (readString2 != null) {
                this.destination = readString;
                this.commuteTimeInMinute = readInt;
                this.traffic = readString2;
                validateTraffic();
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void validateTraffic() throws IllegalArgumentException {
        // Length counts UTF-16 chars. For example, a 12-char traffic string fails 12 <= 10 and
        // throws a message naming that value and the limit 10.
        if (!(this.traffic.length() <= MAXIMUM_TRAFFIC_LENGTH)) {
            StringBuilder sb = new StringBuilder();
            sb.append("traffic(");
            sb.append(this.traffic);
            sb.append(") length must be less than or equal to ");
            sb.append(MAXIMUM_TRAFFIC_LENGTH);
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    public CommuteTimeInfo(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
