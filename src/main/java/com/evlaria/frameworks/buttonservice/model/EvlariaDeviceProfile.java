/*
 * Immutable snapshot of a watch's state. cloneFrom copies each getter of a BleAdapter at the
 * moment of the call, so later changes on the adapter are not reflected. writeToParcel and the
 * parcel constructor must keep the same field order and types.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlaria.frameworks.buttonservice.communite.ble.BleAdapter;
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode;
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj;

/**
 * A snapshot of what the service knows about a watch, handed to the app in result bundles
 * under "device".
 */
public final class EvlariaDeviceProfile implements Parcelable {
    /**
     * A static Companion instance, so callers can use either
     * EvlariaDeviceProfile.Companion.cloneFrom or the static cloneFrom.
     */
    public static final Companion Companion = new Companion();
    public static final Creator<EvlariaDeviceProfile> CREATOR = new Creator<EvlariaDeviceProfile>() {
        @Override
        public EvlariaDeviceProfile createFromParcel(Parcel parcel) {
            return new EvlariaDeviceProfile(parcel);
        }

        @Override
        public EvlariaDeviceProfile[] newArray(int size) {
            return new EvlariaDeviceProfile[size];
        }
    };

    private final String deviceSerial;
    private final String address;
    private final String deviceModel;
    private final String firmwareVersion;
    private final int batteryLevel;
    private final String locale;
    private final String localeVersion;
    private final short microAppMajorVersion;
    private final short microAppMinorVersion;
    private final String currentWatchParamVersion;
    private final String supportedWatchParamVersion;
    private final HeartRateMode heartRateMode;
    private final VibrationStrengthObj vibrationStrength;

    public static final class Companion {
        public EvlariaDeviceProfile cloneFrom(BleAdapter bleAdapter) {
            // Each adapter getter is called once, in constructor order.
            return new EvlariaDeviceProfile(bleAdapter.getSerial(), bleAdapter.getMacAddress(), bleAdapter.getDeviceModel(),
                    bleAdapter.getFirmwareVersion(), bleAdapter.getBatteryLevel(), bleAdapter.getLocale(), bleAdapter.getLocaleVersion(),
                    bleAdapter.getMicroAppMajorVersion(), bleAdapter.getMicroAppMinorVersion(), bleAdapter.getCurrentWatchParamVersion(),
                    bleAdapter.getSupportedWatchParamVersion(), bleAdapter.getHeartRateMode(), bleAdapter.getVibrationStrength());
        }
    }

    public static EvlariaDeviceProfile cloneFrom(BleAdapter bleAdapter) {
        return Companion.cloneFrom(bleAdapter);
    }

    public EvlariaDeviceProfile(String deviceSerial, String address, String deviceModel, String firmwareVersion, int batteryLevel,
                                String locale, String localeVersion, short microAppMajorVersion, short microAppMinorVersion,
                                String currentWatchParamVersion, String supportedWatchParamVersion, HeartRateMode heartRateMode,
                                VibrationStrengthObj vibrationStrength) {
        this.deviceSerial = deviceSerial;
        this.address = address;
        this.deviceModel = deviceModel;
        this.firmwareVersion = firmwareVersion;
        this.batteryLevel = batteryLevel;
        this.locale = locale;
        this.localeVersion = localeVersion;
        this.microAppMajorVersion = microAppMajorVersion;
        this.microAppMinorVersion = microAppMinorVersion;
        this.currentWatchParamVersion = currentWatchParamVersion;
        this.supportedWatchParamVersion = supportedWatchParamVersion;
        this.heartRateMode = heartRateMode;
        this.vibrationStrength = vibrationStrength;
    }

    private EvlariaDeviceProfile(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads follow writeToParcel's order. The
        // shorts come back as ints and are narrowed, and the heart-rate mode is restored from its
        // name, so an unknown name throws IllegalArgumentException.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readString(), parcel.readString(), (short) parcel.readInt(), (short) parcel.readInt(), parcel.readString(),
                parcel.readString(), HeartRateMode.valueOf(parcel.readString()),
                (VibrationStrengthObj) parcel.readParcelable(VibrationStrengthObj.class.getClassLoader()));
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getLocale() {
        return locale;
    }

    public String getLocaleVersion() {
        return localeVersion;
    }

    public short getMicroAppMajorVersion() {
        return microAppMajorVersion;
    }

    public short getMicroAppMinorVersion() {
        return microAppMinorVersion;
    }

    public String getCurrentWatchParamVersion() {
        return currentWatchParamVersion;
    }

    public String getSupportedWatchParamVersion() {
        return supportedWatchParamVersion;
    }

    public HeartRateMode getHeartRateMode() {
        return heartRateMode;
    }

    public VibrationStrengthObj getVibrationStrength() {
        return vibrationStrength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(deviceSerial);
        parcel.writeString(address);
        parcel.writeString(deviceModel);
        parcel.writeString(firmwareVersion);
        parcel.writeInt(batteryLevel);
        parcel.writeString(locale);
        parcel.writeString(localeVersion);
        // Each short is widened to int here and narrowed back in the parcel constructor.
        parcel.writeInt(microAppMajorVersion);
        parcel.writeInt(microAppMinorVersion);
        parcel.writeString(currentWatchParamVersion);
        parcel.writeString(supportedWatchParamVersion);
        // Written by name, not ordinal, so reordering HeartRateMode keeps old parcels readable,
        // but renaming a constant does not. heartRateMode must be non-null here.
        parcel.writeString(heartRateMode.name());
        // Read back with VibrationStrengthObj's class loader. A null value is written as a null
        // marker and read back as null.
        parcel.writeParcelable(vibrationStrength, flags);
    }

    @Override
    public String toString() {
        // Shows only serial, address, model, firmware and battery; the other fields stay out of
        // log lines.
        return "EvlariaDeviceProfile(serial=" + deviceSerial + ", address=" + address + ", model=" + deviceModel + ", firmware=" + firmwareVersion + ", battery=" + batteryLevel + ")";
    }
}
