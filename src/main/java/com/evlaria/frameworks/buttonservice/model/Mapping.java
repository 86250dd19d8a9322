/*
 * Carries one button mapping both as a Gson record, whose JSON keys the SerializedName annotations
 * fix, and as a Parcel. The Parcel constructor reads the fields back in the order writeToParcel
 * writes them, so the two must change together.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlaria.frameworks.common.enums.Gesture;
import com.google.gson.annotations.SerializedName;

/**
 * One stored button mapping of a favorite mapping set, read from the same JSON record that
 * LegacyMappingList writes. A gesture name of no known Gesture reads as null.
 */
public class Mapping implements Parcelable {
    public static final Creator<Mapping> CREATOR = new Creator<Mapping>() {
        @Override
        public Mapping createFromParcel(Parcel in) {
            return new Mapping(in);
        }

        @Override
        public Mapping[] newArray(int size) {
            return new Mapping[size];
        }
    };

    @SerializedName("action")
    public int action;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("extraInfo")
    public String extraInfo;
    @SerializedName("gesture")
    public Gesture gesture;
    @SerializedName("isServiceCommand")
    public boolean isServiceCommand;
    /**
     * The JSON key keeps its prefixed name while the field does not, so records written under this
     * key only fill the field while the annotation names it.
     */
    @SerializedName("mDeviceFamily")
    public String deviceFamily;
    @SerializedName("updatedAt")
    public String updatedAt;

    public Mapping(Parcel in) {
        action = in.readInt();
        deviceId = in.readString();
        extraInfo = in.readString();
        String gestureName = in.readString();
        // A null written for a missing gesture comes back as null. Any other string goes through
        // Gesture.valueOf, which throws for a name with no matching constant.
        gesture = gestureName == null ? null : Gesture.valueOf(gestureName);
        isServiceCommand = in.readByte() != 0;
        deviceFamily = in.readString();
        updatedAt = in.readString();
    }

    public final Gesture getGesture() {
        return gesture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(deviceId);
        dest.writeString(extraInfo);
        // Stores the enum by name, so the Parcel stays readable only while the constant keeps that
        // name.
        dest.writeString(gesture == null ? null : gesture.name());
        dest.writeByte((byte) (isServiceCommand ? 1 : 0));
        dest.writeString(deviceFamily);
        dest.writeString(updatedAt);
    }
}
