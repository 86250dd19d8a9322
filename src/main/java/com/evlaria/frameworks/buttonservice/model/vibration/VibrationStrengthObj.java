/*
 * Keeps a vibration strength in the app's three-level form and converts it to and from the SDK's
 * VibeStrengthLevel. A Parcel holds the level, then the default flag as 1 or 0. The conversion is
 * not a full round trip: an SDK OFF becomes LIGHT on the way in and LOW on the way back.
 */
package com.evlaria.frameworks.buttonservice.model.vibration;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.config.VibeStrengthConfig;

/**
 * The watch's vibration strength as a BleVibrationStrengthLevel; isDefaultValue marks a value the
 * watch did not report.
 */
public final class VibrationStrengthObj implements Parcelable {
    public static final Creator<VibrationStrengthObj> CREATOR = new Creator<VibrationStrengthObj>() {
        @Override
        public VibrationStrengthObj createFromParcel(Parcel parcel) {
            // Reads the level before the flag, the order writeToParcel writes them; only 1 counts
            // as true.
            return new VibrationStrengthObj(parcel.readInt(), parcel.readInt() == 1);
        }

        @Override
        public VibrationStrengthObj[] newArray(int size) {
            return new VibrationStrengthObj[size];
        }
    };

    private final int vibrationStrengthLevel;
    private final boolean isDefaultValue;

    public VibrationStrengthObj(int vibrationStrengthLevel, boolean isDefaultValue) {
        this.vibrationStrengthLevel = vibrationStrengthLevel;
        this.isDefaultValue = isDefaultValue;
    }

    public static VibrationStrengthObj consumeSDKVibrationStrengthLevel(VibeStrengthConfig.VibeStrengthLevel level) {
        // The level came from the watch, so it is not flagged as a default.
        return consumeSDKVibrationStrengthLevel(level, false);
    }

    public static VibrationStrengthObj consumeSDKVibrationStrengthLevel(VibeStrengthConfig.VibeStrengthLevel level, boolean isDefaultValue) {
        int bleLevel;
        // OFF and LOW both map to LIGHT, HIGH maps to STRONG, and every other level, MEDIUM among
        // them, maps to MEDIUM. A null level makes the switch throw NullPointerException.
        switch (level) {
            case OFF:
            case LOW:
                bleLevel = BleVibrationStrengthLevel.LIGHT;
                break;
            case HIGH:
                bleLevel = BleVibrationStrengthLevel.STRONG;
                break;
            default:
                bleLevel = BleVibrationStrengthLevel.MEDIUM;
        }
        return new VibrationStrengthObj(bleLevel, isDefaultValue);
    }

    public int getVibrationStrengthLevel() {
        return vibrationStrengthLevel;
    }

    public boolean isDefaultValue() {
        return isDefaultValue;
    }

    public VibeStrengthConfig.VibeStrengthLevel toSDKVibrationStrengthLevel() {
        // Any stored level other than LIGHT or STRONG comes back as MEDIUM, including an unknown
        // value read from a Parcel.
        switch (vibrationStrengthLevel) {
            case BleVibrationStrengthLevel.LIGHT:
                return VibeStrengthConfig.VibeStrengthLevel.LOW;
            case BleVibrationStrengthLevel.STRONG:
                return VibeStrengthConfig.VibeStrengthLevel.HIGH;
            default:
                return VibeStrengthConfig.VibeStrengthLevel.MEDIUM;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(vibrationStrengthLevel);
        parcel.writeInt(isDefaultValue ? 1 : 0);
    }

    @Override
    public String toString() {
        return "VibrationStrengthObj(level=" + vibrationStrengthLevel + ", isDefaultValue=" + isDefaultValue + ")";
    }
}
