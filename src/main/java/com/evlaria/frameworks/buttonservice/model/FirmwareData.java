/*
 * The three strings are fixed at construction; only the embedded flag can change afterwards.
 * writeToParcel and the parcel constructor use the same order: version, model, checksum, flag as
 * int.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A firmware file for one device model: its version, its checksum, and whether it ships inside
 * the app (bundled files are not checked against the checksum).
 */
public class FirmwareData implements Parcelable {
    public static final Creator<FirmwareData> CREATOR = new Creator<FirmwareData>() {
        @Override
        public FirmwareData createFromParcel(Parcel parcel) {
            return new FirmwareData(parcel);
        }

        @Override
        public FirmwareData[] newArray(int size) {
            return new FirmwareData[size];
        }
    };

    private final String firmwareVersion;
    private final String deviceModel;
    private final String checkSum;
    /**
     * False unless setEmbedded is called or a parcel carried 1.
     */
    private boolean isEmbedded;

    public FirmwareData() {
        // Every string field starts empty, not null.
        this("", "", "");
    }

    public FirmwareData(String firmwareVersion, String deviceModel, String checkSum) {
        this.firmwareVersion = firmwareVersion;
        this.deviceModel = deviceModel;
        this.checkSum = checkSum;
    }

    public FirmwareData(Parcel parcel) {
        this.firmwareVersion = parcel.readString();
        this.deviceModel = parcel.readString();
        this.checkSum = parcel.readString();
        // Only 1 means true; any other int reads as false.
        this.isEmbedded = parcel.readInt() == 1;
    }

    public final String getFirmwareVersion() {
        return firmwareVersion;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getCheckSum() {
        return checkSum;
    }

    public final boolean isEmbedded() {
        return isEmbedded;
    }

    public final void setEmbedded(boolean embedded) {
        this.isEmbedded = embedded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(firmwareVersion);
        parcel.writeString(deviceModel);
        parcel.writeString(checkSum);
        // The boolean travels as 1 or 0, to match the read in the parcel constructor.
        parcel.writeInt(isEmbedded ? 1 : 0);
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass prints its own name.
        return getClass().getSimpleName() + "[version=" + firmwareVersion + ", model=" + deviceModel + ", checksum=" + checkSum + ", embedded=" + isEmbedded + "]";
    }
}
