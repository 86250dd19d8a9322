/*
 * A Device that Android can pass through a Parcel and that orders itself by signal strength.
 * writeToParcel and the Parcel constructor move serial, name, macAddress and rssi in one fixed
 * order, and CREATOR rebuilds instances from that stream through the Parcel constructor. compareTo
 * ranks a stronger rssi ahead of a weaker one, and Companion.clone turns a ScannedDevice into a
 * new ShineDevice.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShineDevice extends Device implements Parcelable, Comparable<Object> {
    public static final Creator<ShineDevice> CREATOR = new Creator<ShineDevice>() {
        @Override
        public ShineDevice createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ShineDevice(parcel);
        }

        @Override
        public ShineDevice[] newArray(int size) {
            return new ShineDevice[size];
        }
    };
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Nothing special such as a file descriptor is written, so the contents flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Fills the inherited fields directly instead of going through the four-argument constructor,
     * so the non-null checks on the strings do not run for values read from the Parcel.
     */
    public ShineDevice(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        serial = parcel.readString();
        name = parcel.readString();
        macAddress = parcel.readString();
        rssi = parcel.readInt();
    }

    public ShineDevice(String serial, String name, String macAddress, int rssi) {
        super(serial, name, macAddress, rssi);
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
    }

    /**
     * The write order must stay identical to the read order in the Parcel constructor, or every
     * later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(serial);
        dest.writeString(name);
        dest.writeString(macAddress);
        dest.writeInt(rssi);
    }

    @Override
    public int compareTo(Object other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        if (other instanceof ShineDevice) {
            ShineDevice device = (ShineDevice) other;
            if (device.getRssi() == getRssi()) {
                return 0;
            }
            // Stronger signal sorts first
            return device.getRssi() > getRssi() ? 1 : -1;
        }
        return 1;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Copies serial, name, MAC address and rssi; the ScannedDevice's sighting time is not
         * passed along.
         */
        public final ShineDevice clone(ScannedDevice device) {
            Intrinsics.checkParameterIsNotNull(device, "device");
            String deviceSerial = device.getDeviceSerial();
            String deviceName = device.getDeviceName();
            String deviceMACAddress = device.getDeviceMACAddress();
            return new ShineDevice(deviceSerial, deviceName, deviceMACAddress, device.getRssi());
        }
    }
}
