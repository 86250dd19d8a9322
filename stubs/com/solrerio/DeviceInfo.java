// Stands in for the fitness SDK's Device (com.google.android.gms.fitness.data.Device; the SDK is
// not served by any registry): the device that recorded fitness data.
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable record of the device that recorded fitness data, holding its manufacturer, model,
 * uid and type, which are written to and read from a parcel in that same order.
 */
public final class DeviceInfo implements Parcelable {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_WATCH = 3;

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            return new DeviceInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    private final String manufacturer;
    private final String model;
    private final String uid;
    private final int type;

    public DeviceInfo(String manufacturer, String model, String uid, int type) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Device{" + manufacturer + ":" + model + ":" + uid + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(manufacturer);
        parcel.writeString(model);
        parcel.writeString(uid);
        parcel.writeInt(type);
    }
}
