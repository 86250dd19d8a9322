/*
 * Carries the active device's serial, model and firmware version across Android Parcels. Values
 * enter through the three-string constructor, which rejects nulls, or through the Parcel
 * constructor that CREATOR calls. writeToParcel and that constructor use the same field order,
 * serial then model then firmware, and any change must keep the two in step. Serial and firmware
 * can be replaced later, while the model is fixed.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveDeviceInfo implements Parcelable {
    /**
     * Static CREATOR field that Android reads to rebuild instances from a Parcel; it is built
     * through the marker constructor with null.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public final String deviceModel;
    public String deviceSerial;
    public String fwVersion;

    public int describeContents() {
        return 0;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceSerial() {
        return this.deviceSerial;
    }

    public final String getFwVersion() {
        return this.fwVersion;
    }

    public final void setDeviceSerial(String deviceSerial) {
        // Null is rejected with an exception, keeping the field non-null just as the constructor
        // does.
        Intrinsics.checkParameterIsNotNull(deviceSerial, "<set-?>");
        this.deviceSerial = deviceSerial;
    }

    public final void setFwVersion(String fwVersion) {
        Intrinsics.checkParameterIsNotNull(fwVersion, "<set-?>");
        this.fwVersion = fwVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order must match the reads in ActiveDeviceInfo(Parcel): serial, model, firmware.
        parcel.writeString(this.deviceSerial);
        parcel.writeString(this.deviceModel);
        parcel.writeString(this.fwVersion);
    }

    public ActiveDeviceInfo(String deviceSerial, String deviceModel, String fwVersion) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        Intrinsics.checkParameterIsNotNull(deviceModel, "deviceModel");
        Intrinsics.checkParameterIsNotNull(fwVersion, "fwVersion");
        this.deviceSerial = deviceSerial;
        this.deviceModel = deviceModel;
        this.fwVersion = fwVersion;
    }

    public ActiveDeviceInfo(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // A null string in the parcel becomes the empty string, so the fields stay non-null even
        // for parcels that hold null.
        String str = "";
        this.deviceSerial = readString == null ? str : readString;
        String readString2 = parcel.readString();
        this.deviceModel = readString2 == null ? str : readString2;
        String readString3 = parcel.readString();
        this.fwVersion = readString3 != null ? readString3 : str;
    }

    public static final class CREATOR implements Parcelable.Creator<ActiveDeviceInfo> {
        public CREATOR() {
        }

        /**
         * Marker overload reached from the static CREATOR initializer; it only delegates to the
         * no-argument constructor.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ActiveDeviceInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ActiveDeviceInfo(parcel);
        }

        @Override
        public ActiveDeviceInfo[] newArray(int size) {
            return new ActiveDeviceInfo[size];
        }
    }
}
